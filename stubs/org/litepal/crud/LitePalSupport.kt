// A small working replacement for LitePal, written for this app: the base class of its stored models.
package org.litepal.crud

import org.litepal.LitePal

/** A row of the table named after the subclass; its fields (String, numbers, booleans) are the columns. */
open class LitePalSupport {
    /** The row id; 0 while the object is not stored. Transient, so Gson leaves it out. */
    @Transient
    var baseObjId: Long = 0
        internal set

    val isSaved: Boolean
        get() = baseObjId > 0

    /** Inserts the object, or rewrites its own row when it is already stored. */
    fun saveThrows() = LitePal.store(this)

    /**
     * [conditions]: a where-clause with ? placeholders, then its arguments. Rows matching it are
     * rewritten with this object's values; with no match the object is inserted.
     */
    fun saveOrUpdate(vararg conditions: String?): Boolean = runCatching { LitePal.saveOrUpdate(this, conditions) }.isSuccess

    /** Deletes this object's row; returns the number of rows deleted. */
    fun delete(): Int = LitePal.deleteRow(this)
}
