// A small working replacement for LitePal, written for this app: models are stored in SQLite through
// android.database.sqlite, configured by assets/litepal.xml (dbname, mapping).
package org.litepal

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.util.Xml
import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport
import org.xmlpull.v1.XmlPullParser
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap

/**
 * A query built by [LitePal.where]: `conditions[0]` is the where-clause with ? placeholders, the
 * rest are its arguments, bound as parameters.
 */
class FluentQuery internal constructor(internal val conditions: Array<out String?>) {
    internal var order: String? = null
    internal var limit: Int? = null
    internal var offset: Int? = null

    fun order(column: String?): FluentQuery = apply { order = column }
    fun limit(value: Int): FluentQuery = apply { limit = value }
    fun offset(value: Int): FluentQuery = apply { offset = value }

    fun <T : LitePalSupport> find(modelClass: Class<T>): MutableList<T> = LitePal.select(modelClass, this, limit)

    /** The first row in [order] (by id when no order is given), or null. */
    fun <T : LitePalSupport> findFirst(modelClass: Class<T>): T? = LitePal.select(modelClass, this, 1).firstOrNull()

    fun count(modelClass: Class<*>): Int =
        LitePal.rawQuery(modelClass, "SELECT COUNT(*) FROM ${modelClass.simpleName}${LitePal.whereSql(conditions)}", conditions)
            .use { if (it.moveToFirst()) it.getInt(0) else 0 }
}

object LitePal {
    private var context: Context? = null
    private var dbName = "litepal"
    private val mapping = mutableListOf<String>()
    private var database: SQLiteDatabase? = null
    private val ready = HashSet<Class<*>>()
    private val fields = ConcurrentHashMap<Class<*>, List<Field>>()

    /** Reads assets/litepal.xml; the database opens on first use. Calling it again starts afresh. */
    @JvmStatic
    @Synchronized
    fun initialize(context: Context) {
        database?.close()
        database = null
        ready.clear()
        mapping.clear()
        this.context = context.applicationContext ?: context
        context.assets.open("litepal.xml").use { input ->
            val p = Xml.newPullParser()
            p.setInput(input, "UTF-8")
            while (p.next() != XmlPullParser.END_DOCUMENT) {
                if (p.eventType != XmlPullParser.START_TAG) continue
                // Only dbname and mapping are read. A version element and other settings of
                // litepal.xml are ignored here, although LitePal acts on them.
                val value = p.getAttributeValue(null, if (p.name == "mapping") "class" else "value") ?: continue
                when (p.name) {
                    "dbname" -> dbName = value.removeSuffix(".db")
                    "mapping" -> mapping += value.trim()
                }
            }
        }
    }

    @JvmStatic
    fun where(vararg conditions: String?): FluentQuery = FluentQuery(conditions)

    @JvmStatic
    fun <T : LitePalSupport> findAll(modelClass: Class<T>): MutableList<T> = select(modelClass, FluentQuery(emptyArray()), null)

    /** Deletes the rows matching [conditions] (all rows when none); returns how many. */
    @JvmStatic
    fun deleteAll(modelClass: Class<*>, vararg conditions: String?): Int =
        db(modelClass).delete(modelClass.simpleName, conditions.firstOrNull()?.takeIf { it.isNotBlank() }, args(conditions))

    // ---- storage ----

    @Synchronized
    private fun db(model: Class<*>): SQLiteDatabase {
        val d = database ?: checkNotNull(context) { "LitePal.initialize(context) was not called" }
            .openOrCreateDatabase("$dbName.db", Context.MODE_PRIVATE, null).also { opened ->
                database = opened
                mapping.forEach { db(Class.forName(it)) }
            }
        // Any model gets its table on first use, whether it is listed in mapping or not. LitePal
        // creates tables only for the mapped classes.
        if (ready.add(model)) create(d, model)
        return d
    }

    /** Creates the table from the model's fields. */
    private fun create(d: SQLiteDatabase, model: Class<*>) {
        // An existing table is never altered, so a field added to a model later gets no column and
        // is not stored. LitePal upgrades the schema when the version in litepal.xml rises.
        d.execSQL("CREATE TABLE IF NOT EXISTS ${model.simpleName} (id INTEGER PRIMARY KEY AUTOINCREMENT${columns(model).joinToString("") { ", " + columnDef(it) }})")
    }

    private fun columnDef(f: Field): String {
        val type = sqlType(f.type)
        // Of @Column only defaultValue is read. LitePal also honours its nullable, unique and
        // ignore settings, and none of these affects the columns here.
        val def = f.getAnnotation(Column::class.java)?.defaultValue.orEmpty()
        val literal = when {
            def.isEmpty() -> return "${f.name} $type"
            type != "TEXT" && def.toDoubleOrNull() != null -> def
            type == "INTEGER" && def.equals("true", true) -> "1"
            type == "INTEGER" && def.equals("false", true) -> "0"
            else -> "'" + def.replace("'", "''") + "'"
        }
        return "${f.name} $type DEFAULT $literal"
    }

    /**
     * Fields of any other type, such as Date, get no column and are silently not stored, whereas
     * LitePal maps Date fields to a column.
     */
    private fun sqlType(t: Class<*>): String? = when (t.kotlin.javaObjectType) {
        String::class.java -> "TEXT"
        Int::class.javaObjectType, Long::class.javaObjectType, Boolean::class.javaObjectType, Short::class.javaObjectType -> "INTEGER"
        Float::class.javaObjectType, Double::class.javaObjectType -> "REAL"
        else -> null
    }

    /** The stored fields: those of the model and its superclasses below LitePalSupport, of a column type. */
    private fun columns(model: Class<*>): List<Field> = fields.getOrPut(model) {
        generateSequence(model) { it.superclass }
            .takeWhile { it != LitePalSupport::class.java && it != Any::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { f ->
                val m = f.modifiers
                !Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic &&
                    !f.name.equals("id", true) && sqlType(f.type) != null
            }
            .onEach { it.isAccessible = true }
            .toList()
    }

    private fun values(model: LitePalSupport, insert: Boolean) = ContentValues().apply {
        columns(model.javaClass).forEach { f ->
            when (val v = f.get(model)) {
                null -> if (!insert) putNull(f.name) // on insert the column's default applies
                is String -> put(f.name, v)
                is Int -> put(f.name, v)
                is Long -> put(f.name, v)
                is Short -> put(f.name, v)
                is Boolean -> put(f.name, if (v) 1 else 0)
                is Float -> put(f.name, v)
                is Double -> put(f.name, v)
            }
        }
    }

    private fun <T : LitePalSupport> load(model: Class<T>, c: Cursor): T {
        val obj = model.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        obj.baseObjId = c.getLong(c.getColumnIndexOrThrow("id"))
        columns(model).forEach { f ->
            val i = c.getColumnIndex(f.name)
            if (i < 0 || c.isNull(i)) return@forEach
            f.set(obj, when (f.type.kotlin.javaObjectType) {
                String::class.java -> c.getString(i)
                Int::class.javaObjectType -> c.getInt(i)
                Long::class.javaObjectType -> c.getLong(i)
                Short::class.javaObjectType -> c.getShort(i)
                Boolean::class.javaObjectType -> c.getInt(i) != 0
                Float::class.javaObjectType -> c.getFloat(i)
                else -> c.getDouble(i)
            })
        }
        return obj
    }

    internal fun whereSql(conditions: Array<out String?>): String =
        conditions.firstOrNull()?.takeIf { it.isNotBlank() }?.let { " WHERE $it" } ?: ""

    private fun args(conditions: Array<out String?>): Array<String?> = conditions.drop(1).toTypedArray()

    /** Runs [sql] with the arguments of [conditions] bound as parameters (a null binds NULL). */
    internal fun rawQuery(model: Class<*>, sql: String, conditions: Array<out String?>): Cursor {
        val bound = args(conditions)
        return db(model).rawQueryWithFactory({ _, driver, table, query ->
            bound.forEachIndexed { i, a -> if (a == null) query.bindNull(i + 1) else query.bindString(i + 1, a) }
            SQLiteCursor(driver, table, query)
        }, sql, null, model.simpleName)
    }

    internal fun <T : LitePalSupport> select(model: Class<T>, q: FluentQuery, limit: Int?): MutableList<T> {
        val sql = StringBuilder("SELECT * FROM ${model.simpleName}").append(whereSql(q.conditions))
        sql.append(" ORDER BY ").append(q.order?.takeIf { it.isNotBlank() } ?: "id")
        if (limit != null || q.offset != null) sql.append(" LIMIT ").append(limit ?: -1)
        q.offset?.let { sql.append(" OFFSET ").append(it) }
        return rawQuery(model, sql.toString(), q.conditions).use { c ->
            MutableList(c.count) { c.moveToPosition(it); load(model, c) }
        }
    }

    internal fun store(model: LitePalSupport) {
        val d = db(model.javaClass)
        val table = model.javaClass.simpleName
        if (model.isSaved && d.update(table, values(model, false), "id=?", arrayOf(model.baseObjId.toString())) > 0) return
        model.baseObjId = d.insertOrThrow(table, "id", values(model, true))
    }

    internal fun saveOrUpdate(model: LitePalSupport, conditions: Array<out String?>) {
        if (conditions.isEmpty()) return store(model)
        val firstId = rawQuery(model.javaClass, "SELECT id FROM ${model.javaClass.simpleName}${whereSql(conditions)} ORDER BY id LIMIT 1", conditions)
            .use { if (it.moveToFirst()) it.getLong(0) else 0L }
        if (firstId == 0L) return store(model)
        db(model.javaClass).update(model.javaClass.simpleName, values(model, false), conditions[0], args(conditions))
        model.baseObjId = firstId
    }

    internal fun deleteRow(model: LitePalSupport): Int {
        if (!model.isSaved) return 0
        return db(model.javaClass).delete(model.javaClass.simpleName, "id=?", arrayOf(model.baseObjId.toString()))
            .also { model.baseObjId = 0 }
    }
}
