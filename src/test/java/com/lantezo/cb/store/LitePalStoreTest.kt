/*
 * Checks, against a real LitePal database under Robolectric, the two storage behaviours the
 * screens depend on. First, saveOrUpdate with a condition rewrites the matching row instead of
 * adding a second one. Second, a where/order/limit/offset query pages the browse history. Every
 * test starts from an empty database, because freshDatabase initialises LitePal and then deletes
 * the database file. The recipe helper gives browseTime and collectTime the same value, so
 * ordering by browseTime follows the time argument.
 */
package com.lantezo.cb.store

import android.app.Application
import android.content.Context
import com.lantezo.cb.common.bean.CookListDataBean
import com.lantezo.cb.common.bean.CookPlanDetailBean
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The storage rules (LitePal replacement) that the history, collect and plan screens rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LitePalStoreTest {
    private lateinit var context: Context

    @Before
    fun freshDatabase() {
        context = RuntimeEnvironment.getApplication()
        // LitePal is bound to this test's application before any model call, then the file is
        // removed so no rows carry over from another test.
        LitePal.initialize(context)
        context.deleteDatabase("cookbook.db") // dbname from assets/litepal.xml
    }

    /**
     * The defaults make a row that is neither browsed nor collected, with time 0 and source 0. The
     * name is derived from fid, so fid "7" gives "dish7".
     */
    private fun recipe(fid: String, browse: Int = 0, collect: Int = 0, time: Long = 0, source: Int = 0) =
        CookListDataBean().apply {
            this.fid = fid; name = "dish$fid"; cover = ""; isBrowse = browse; isCollect = collect
            browseTime = time; collectTime = time; this.source = source
        }

    @Test
    fun saveOrUpdateByConditionRewritesTheMatchingRow() {
        recipe("7", browse = 1, time = 5).saveOrUpdate("fid=?", "7")
        // The detail screen saves a fresh bean (from the intent JSON) under the same fid.
        recipe("7", browse = 1, collect = 1, time = 9).saveOrUpdate("fid=?", "7")
        // Two saves under fid 7 leave a single row, which holds the second bean's collect flag and
        // its time of 9.
        val rows = LitePal.where("fid=?", "7").find(CookListDataBean::class.java)
        assertEquals(1, rows.size)
        assertEquals(1, rows[0].isCollect)
        assertEquals(9L, rows[0].collectTime)

        // A plan dish is keyed by fid + meal type: another weekday overwrites, another meal adds.
        fun plan(type: Int, ctime: String) = CookPlanDetailBean().apply {
            fid = "9"; name = "soup"; cover = ""; this.type = type; this.ctime = ctime
        }
        plan(1, "2").saveOrUpdate("fid=? and type=?", "9", "1")
        plan(1, "5").saveOrUpdate("fid=? and type=?", "9", "1")
        plan(2, "5").saveOrUpdate("fid=? and type=?", "9", "2")
        // The second save with fid 9 and type 1 overwrote the ctime "2" row. The type 2 save added
        // its own row, so two rows now carry ctime "5".
        assertEquals(0, LitePal.where("ctime=?", "2").count(CookPlanDetailBean::class.java))
        assertEquals(2, LitePal.where("ctime=?", "5").count(CookPlanDetailBean::class.java))
    }

    @Test
    fun historyPagesByWhereOrderLimitOffset() {
        (0 until 25).forEach { recipe("b$it", browse = 1, time = it.toLong()).saveThrows() }
        recipe("x1", collect = 1, time = 100).saveThrows() // not browsed
        recipe("x2", browse = 1, time = 200, source = 1).saveThrows() // other source
        // The filter drops x1 (isBrowse 0) and x2 (source 1), leaving 25 rows. Offset 0 gives b24
        // down to b5, offset 20 gives the last five, and offset 25 is past the end and returns
        // nothing.
        fun page(offset: Int) = LitePal.where("isBrowse= ? AND source=?", "1", "0")
            .order("browseTime desc").limit(20).offset(offset).find(CookListDataBean::class.java)
        val first = page(0)
        val second = page(first.size)
        assertEquals((24 downTo 5).map { "b$it" }, first.map { it.fid })
        assertEquals((4 downTo 0).map { "b$it" }, second.map { it.fid })
        assertEquals(0, page(25).size)
    }
}
