/*
 * Covers the DIY menu, the week meal plan with its add, custom, delete and edit flows, the
 * shopping list and sharing, with activities run under Robolectric against the test API. setUp
 * resets the database, the static planAddList, the saved DIY date and the plan hint flag so that
 * no state leaks between tests. Plan rows are read back by meal type and weekday string through
 * rows. holder waits until a list position is bound, either with real data or, when asked, with
 * its empty view. Screens that a click starts are usually opened by passing the recorded next
 * intent to Ui.start.
 */
package com.lantezo.cb.ui

import ads.SpUtils
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.ActivityNavigator
import com.lantezo.cb.R
import com.lantezo.cb.common.bean.CookPlanDetailBean
import com.lantezo.cb.common.bean.PlanFoodBean
import com.lantezo.cb.net.ApiClientTest
import com.lantezo.cb.net.HttpMain
import com.lantezo.cb.ui.activity.AddPlanActivity
import com.lantezo.cb.ui.activity.AddPlanSearchActivity
import com.lantezo.cb.ui.activity.CookPlanActivity
import com.lantezo.cb.ui.activity.DiyResultActivity
import com.lantezo.cb.ui.activity.DiySelActivity
import com.lantezo.cb.ui.activity.DiyStartActivity
import com.lantezo.cb.ui.activity.EditPlanActivity
import com.lantezo.cb.ui.activity.PlanInventoryActivity
import com.lantezo.cb.ui.activity.ShareCookPlanActivity
import com.lantezo.cb.ui.adapter.PopTextAdapter
import com.lantezo.cb.ui.dialog.AddCookPlanDialog
import com.lantezo.cb.ui.dialog.AddCustomCookDialog
import com.lantezo.cb.ui.dialog.ConfirmHintDialog
import com.lantezo.cb.ui.dialog.SelCookImgDialog
import com.lantezo.cb.ui.dialog.ShowHintDialog
import com.lantezo.cb.ui.fragment.PlanCookSelFragment
import com.lantezo.cb.ui.fragment.SharePlanDayFragment
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.After
import org.junit.Before
import org.junit.Test
import com.lantezo.cb.ui.Ui.shown
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration

/** J31–J40: the DIY menu, the week plan with its add / custom / delete / edit, the shopping list and sharing. */
@RunWith(RobolectricTestRunner::class)
class PlanDiyTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val today = LocalDate()
    /**
     * Uses Joda's dayOfWeek, from 1 for Monday to 7 for Sunday, as a string, in the form the ctime
     * column is queried with.
     */
    private val weekday = today.dayOfWeek.toString()
    /**
     * The following weekday, with Sunday wrapping to Monday: 7 gives 7 % 7 + 1 = 1, and 3 gives 4.
     * It always differs from weekday.
     */
    private val otherDay = (today.dayOfWeek % 7 + 1).toString()

    @After
    fun tearDown() = Ui.closeAll()

    @Before
    fun setUp() {
        Ui.freshDb()
        // Read for its side effect on the test API before any screen calls it.
        ApiClientTest.TestApi.url
        // planAddList is static and outlives each activity, so it is cleared before every test.
        AddPlanActivity.planAddList.clear()
        SpUtils.putString("DiySaveDate", "")
        // Set to true so the plan screen skips its hint dialog. The week-view test sets it to
        // false to see the dialog once.
        SpUtils.putBoolean("COOK_PLAN_HINT", true)
    }

    /**
     * type is the meal slot and ctime the weekday string. Only the given day's rows are returned.
     */
    private fun rows(type: Int, day: String = weekday) = LitePal.where("type=? and ctime=?", type.toString(), day)
        .find(CookPlanDetailBean::class.java)

    /** The row at [position]; until its data arrives, a list shows its empty view there, which [empty] asks for. */
    private fun holder(list: RecyclerView, position: Int, empty: Boolean = false): View {
        // itemViewType is null until the position is bound. The wait ends only when the position
        // is bound and its EMPTY_VIEW status matches empty, so a placeholder is never taken for a
        // data row.
        Ui.waitUntil { list.findViewHolderForAdapterPosition(position)?.itemViewType.let { it != null && (it == BaseQuickAdapter.EMPTY_VIEW) == empty } }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * A null date leaves the extra out.
     */
    private fun plan(extra: String, date: LocalDate?, cls: Class<out Activity>) =
        Intent(app, cls).also { if (date != null) it.putExtra(extra, date) }

    @Test
    fun diyEntryOpensIntroThenTheSavedResult() { // J31
        val host = Ui.start(Activity::class.java)
        // With no plan saved for today, the DIY entry opens the intro screen. After saveTodayPlan
        // it goes straight to the result screen.
        ActivityNavigator.openDiy(host)
        assertEquals(DiyStartActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        DiySelActivity.saveTodayPlan(PlanFoodBean())
        ActivityNavigator.openDiy(host)
        assertEquals(DiyResultActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun diyCommitNeedsAMealPeriod() { // J32
        val act = Ui.start(DiySelActivity::class.java)
        // No meal period has been chosen yet, so commit only shows a toast.
        act.baseBind.commit.performClick()
        assertEquals("还未选择用餐时段!", ShadowToast.getTextOfLatestToast())
        holder(act.baseBind.recView1, 0).performClick() // 早餐
        holder(act.baseBind.recView2, 1).performClick() // 双人餐
        // Idles past the commit button's one-second click guard, which the first commit click
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        act.baseBind.commit.performClick()
        @Suppress("UNCHECKED_CAST")
        val map = shadowOf(act).nextStartedActivity.getSerializableExtra("map") as HashMap<String, String>
        // Position 0 of the first list yields times "0", and position 1 of the second list yields
        // num "1".
        assertEquals("0", map["times"])
        assertEquals("1", map["num"])
        assertEquals("", map["style"])
    }

    @Test
    fun diyResultAddsSelectedDishesToTodaysPlan() { // J33
        val map = hashMapOf("times" to "1", "num" to "3", "people" to "", "spicy" to "", "style" to "", "allergy" to "", "other" to "")
        val act = Ui.start(DiyResultActivity::class.java,
            Intent(app, DiyResultActivity::class.java).putExtra("map", map))
        val list = act.baseBind.recView
        // The result depends on the network, hence the longer 15-second wait for the result layout
        // and at least two dishes.
        Ui.waitUntil(15_000) { act.baseBind.layResult.visibility == View.VISIBLE && (list.adapter?.itemCount ?: 0) >= 2 }
        // A dish of the lunch list, below the screen, is already in today's lunch.
        val dishes = (list.adapter as DiyResultActivity.CookAdapter).data
        // Picks the last dish that has no bound view holder, which is one that is off screen.
        val below = dishes.indices.last { list.findViewHolderForAdapterPosition(it) == null }
        Ui.plan(dishes[below].fid, dishes[below].name, 2, weekday)
        holder(list, 0).findViewById<View>(R.id.sel)!!.performClick()
        holder(list, 1).findViewById<View>(R.id.sel)!!.performClick()
        act.baseBind.addPlan.performClick()
        Ui.waitUntil { shadowOf(act).peekNextStartedActivity() != null }
        assertEquals(CookPlanActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        // Adding puts the two selected dishes into today's lunch, and the dish planned beforehand
        // is still there.
        assertEquals(setOf(dishes[0].fid, dishes[1].fid, dishes[below].fid), rows(2).map { it.fid }.toSet())
        // Adding also saves today's DIY result, so the DIY entry would now open the result screen.
        assertTrue(DiySelActivity.loadTodayPlan() != null)
    }

    @Test
    fun weekViewShowsTheDaysSlotsAndTheHintOnce() { // J34
        // False here, so the first opening shows the hint dialog.
        SpUtils.putBoolean("COOK_PLAN_HINT", false)
        Ui.plan("1001", "番茄炒蛋", 1, weekday)
        Ui.plan("1002", "红烧肉", 2, weekday)
        val act = Ui.start(CookPlanActivity::class.java)
        Ui.dialog<ShowHintDialog>(act)
        assertEquals(listOf("番茄炒蛋"), act.cookAdapter1.data.map { it.name })
        assertEquals(listOf("红烧肉"), act.cookAdapter2.data.map { it.name })
        // numView appears only once its count has loaded, and it must show a positive number.
        Ui.waitUntil { act.numView!!.visibility == View.VISIBLE }
        assertTrue(act.numView!!.text.toString().toInt() > 0)
        val again = Ui.start(CookPlanActivity::class.java)
        // Runs pending work so a late hint dialog would already be attached. A reopened plan
        // screen must not show the hint again.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(again.supportFragmentManager.fragments.none { it is ShowHintDialog })

        // Opened on a day of next week: the strip shows that week, with the day selected.
        val nextWeek = today.plusWeeks(1)
        val later = Ui.start(CookPlanActivity::class.java, plan("localDate", nextWeek, CookPlanActivity::class.java))
        val week = later.baseBind.recView.adapter as CookPlanActivity.WeekAdapter
        // getSelectedIndex finds the selected day's cell in the strip, and that cell must show
        // next week's day of the month.
        val cell = holder(later.baseBind.recView, week.getSelectedIndex()).findViewById<TextView>(R.id.day)!!
        assertEquals(nextWeek.dayOfMonth.toString(), shown(cell).text.toString())
    }

    @Test
    fun addPickerStoresTwoRecipesInTheSlot() { // J35
        val act = Ui.start(CookPlanActivity::class.java)
        // The lunch list is empty, so position 0 is its empty view, whose rel_bk opens the picker.
        shown(holder(act.baseBind.recView2, 0, empty = true).findViewById<View>(R.id.rel_bk)).performClick() // the empty slot
        val add = Ui.start(AddPlanActivity::class.java, shadowOf(act).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idle()
        // The title bar's right text opens the search screen.
        shown(add.titleBar.rightTextView).performClick() // 搜索
        assertEquals(AddPlanSearchActivity::class.java.name, shadowOf(add).nextStartedActivity.component!!.className)
        val page = add.supportFragmentManager.fragments.filterIsInstance<PlanCookSelFragment>().first { it.sourceType == 1 }
        shown(holder(page.binding.recView, 0)).performClick()
        shown(holder(page.binding.recView, 1)).performClick()
        // Two taps select two dishes, and num shows the count.
        assertEquals("2", add.baseBind.num.text.toString())
        // Another day's lunch already holds the first of them.
        val first = (page.binding.recView.adapter as PlanCookSelFragment.PlanSelAdapter).data[0]
        Ui.plan(first.fid, first.name, 2, otherDay)
        shown(add.baseBind.commit).performClick()
        assertTrue(add.isFinishing)
        assertEquals(2, rows(2).size)
        // Today's lunch receives both dishes, while the other day keeps exactly its one row,
        // untouched.
        assertEquals(listOf(first.fid), rows(2, otherDay).map { it.fid })
        val again = Ui.start(CookPlanActivity::class.java)
        // A reopened plan screen reads both dishes back from the database.
        assertEquals(2, again.cookAdapter2.data.size)
    }

    @Test
    fun pickerKeepsItsHistoryPageWhenRecreated() { // J35
        Ui.recipe("h1", "昨天看过的菜", browse = 1, time = 1)
        val picker = Robolectric.buildActivity(AddPlanActivity::class.java,
            Intent(app, AddPlanActivity::class.java).putExtra("type", 2)).setup()
        // Recreation rebuilds the picker's fragments, and the history page must still list the
        // browsed recipe.
        picker.recreate() // e.g. turned sideways
        val history = picker.get().supportFragmentManager.fragments.filterIsInstance<PlanCookSelFragment>()
            .first { it.tag!!.endsWith(":1") } // the 最近浏览 page
        val row = holder(history.binding.recView, 0).findViewById<TextView>(R.id.name)!!
        assertEquals("昨天看过的菜", row.text.toString())
        // The activity was built directly rather than through Ui.start, so the test takes it down
        // itself.
        picker.pause().stop().destroy()
    }

    @Test
    fun pickerSearchShowsOnlyTheLatestQuery() { // J35
        val act = Ui.start(AddPlanSearchActivity::class.java)
        val adapter = act.baseBind.recView.adapter as PlanCookSelFragment.PlanSelAdapter
        act.baseBind.edSearch.setText("盐")
        shown(act.baseBind.search).performClick()
        // The first page of results for the first query holds ten dishes.
        Ui.waitUntil { adapter.data.size == 10 }
        adapter.loadMoreModule.loadMoreToLoading() // scrolled to the end: the next page is asked for
        shadowOf(Looper.getMainLooper()).idle()
        act.baseBind.edSearch.setText("番茄") // and a new search goes out before it answers
        shown(act.baseBind.search).performClick()
        // The expected list is fetched straight from the API for page 0 of the new query.
        val expected = HttpMain.search_food("番茄", 0).blockingFirst().data.map { it.fid }
        Ui.waitUntil { adapter.data.map { it.fid } == expected }
        Thread.sleep(300) // time for a late reply of the old query
        shadowOf(Looper.getMainLooper()).idle()
        // The list must still show only the new query's results, with no page from the old query
        // appended.
        assertEquals(expected, adapter.data.map { it.fid })
    }

    @Test
    fun customDishIsAddedWithAPhotoAndEdited() { // J36
        val act = Ui.start(CookPlanActivity::class.java)
        act.baseBind.custom3.performClick()
        val dialog = Ui.dialog<AddCustomCookDialog>(act)
        Ui.click(dialog, R.id.commit)
        assertEquals("请输入菜谱名称", ShadowToast.getTextOfLatestToast())
        val photo = Uri.parse("content://photos/1")
        // The resolver serves three bytes for this uri, so the saved cover file must be three
        // bytes long.
        shadowOf(app.contentResolver).registerInputStream(photo, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        Ui.click(dialog, R.id.img)
        Ui.click(Ui.dialog<SelCookImgDialog>(act), R.id.text2) // album
        // Choosing the album starts an activity for result, and the result carrying the photo uri
        // is delivered back to the plan activity.
        val pick = shadowOf(act).nextStartedActivityForResult
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        dialog.requireView().requireViewById<EditText>(R.id.edName).setText("私房菜")
        Ui.click(dialog, R.id.commit)
        // Slot 3 holds exactly one row, which is marked custom and has its cover copied to a local
        // file.
        val saved = rows(3).single()
        assertTrue(saved.isCustom)
        assertEquals(3, File(saved.cover).length())
        assertEquals(listOf("私房菜"), act.cookAdapter3.data.map { it.name })
        // Tapping the custom dish reopens the same dialog for editing, and committing renames the
        // row instead of adding another.
        holder(act.baseBind.recView3, 0).performClick()
        val edit = Ui.dialog<AddCustomCookDialog>(act)
        edit.requireView().requireViewById<EditText>(R.id.edName).setText("家常菜")
        Ui.click(edit, R.id.commit)
        assertEquals(listOf("家常菜"), rows(3).map { it.name })

        // A dish without a photo: the slot's picker opens with it selected.
        shown(act.baseBind.custom2).performClick()
        val plain = Ui.dialog<AddCustomCookDialog>(act)
        plain.requireView().requireViewById<EditText>(R.id.edName).setText("白粥")
        Ui.click(plain, R.id.commit)
        // Adding to slot 2 while its custom dish is present opens the picker with planAddList
        // already holding that dish.
        shown(act.baseBind.add2).performClick()
        Ui.click(Ui.dialog<AddCookPlanDialog>(act), R.id.add)
        assertEquals(AddPlanActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        assertEquals(listOf("白粥"), AddPlanActivity.planAddList.map { it.name })
    }

    @Test
    fun deleteAsksThenRemovesTheRow() { // J37
        Ui.plan("1001", "番茄炒蛋", 1, weekday)
        val act = Ui.start(CookPlanActivity::class.java)
        holder(act.baseBind.recView1, 0).findViewById<View>(R.id.del)!!.performClick()
        val confirm = Ui.dialog<ConfirmHintDialog>(act)
        assertEquals("确定删除该道菜谱吗？", confirm.requireView().requireViewById<TextView>(R.id.title).text.toString())
        Ui.click(confirm, R.id.commit)
        // Confirming removes both the stored row and the adapter entry.
        assertTrue(rows(1).isEmpty())
        assertTrue(act.cookAdapter1.data.isEmpty())
    }

    @Test
    fun editWithUnsavedChangesAsksBeforeLeaving() { // J38
        Ui.plan("1001", "番茄炒蛋", 1, weekday)
        Ui.plan("1002", "红烧肉", 1, weekday)
        val act = Ui.start(EditPlanActivity::class.java,
            plan("localDate", today, EditPlanActivity::class.java).putExtra("type", 1))
        // The deletion in the edit screen is not saved yet, so going back asks before leaving, and
        // cancel keeps the screen open.
        holder(act.baseBind.recView, 0).findViewById<View>(R.id.del)!!.performClick()
        Ui.click(Ui.dialog<ConfirmHintDialog>(act), R.id.commit)
        act.onBackPressed()
        val ask = Ui.dialog<ConfirmHintDialog>(act)
        assertEquals("当前菜谱未保存，确定退出吗？", ask.requireView().requireViewById<TextView>(R.id.title).text.toString())
        Ui.click(ask, R.id.cancel)
        // Saving writes the edit, leaving only 红烧肉 in today's breakfast.
        act.baseBind.save.performClick()
        assertTrue(act.isFinishing)
        assertEquals(listOf("红烧肉"), rows(1).map { it.name })
    }

    @Test
    fun editSavesNewDishesForItsOwnDay() { // J38
        val edit = plan("localDate", today, EditPlanActivity::class.java).putExtra("type", 1)
        val act = Ui.start(EditPlanActivity::class.java, edit)
        shown(act.baseBind.custom).performClick()
        val custom = Ui.dialog<AddCustomCookDialog>(act)
        custom.requireView().requireViewById<EditText>(R.id.edName).setText("白粥")
        Ui.click(custom, R.id.commit)
        shown(act.baseBind.save).performClick()
        assertTrue(act.isFinishing)
        assertEquals(listOf("白粥"), rows(1).map { it.name })
        Ui.closeAll() // the finished screen goes

        // A recipe that another day's breakfast already holds is added here too.
        val again = Ui.start(EditPlanActivity::class.java, edit)
        shown(again.baseBind.add).performClick()
        val add = Ui.start(AddPlanActivity::class.java, shadowOf(again).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idle()
        val page = add.supportFragmentManager.fragments.filterIsInstance<PlanCookSelFragment>().first { it.sourceType == 1 }
        val dish = holder(page.binding.recView, 0)
        val bean = (page.binding.recView.adapter as PlanCookSelFragment.PlanSelAdapter).data[0]
        // Planned for another day before it is selected. Saving must add it to today as well and
        // leave the other day's row in place.
        Ui.plan(bean.fid, bean.name, 1, otherDay)
        shown(dish).performClick()
        shown(add.baseBind.commit).performClick()
        shown(again.baseBind.save).performClick()
        assertEquals(setOf("白粥", bean.name), rows(1).map { it.name }.toSet())
        assertEquals(listOf(bean.fid), rows(1, otherDay).map { it.fid })
    }

    @Test
    fun shareShowsBothPagesAndSavesTheImage() { // J39
        Ui.plan("1001", "番茄炒蛋", 1, weekday)
        val act = Ui.start(ShareCookPlanActivity::class.java,
            plan("localDate", today, ShareCookPlanActivity::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        // The share screen holds a single day page, which lists today's one planned dish under the
        // app's name.
        val day = act.supportFragmentManager.fragments.filterIsInstance<SharePlanDayFragment>().single()
        assertEquals(1, day.binding.recView.adapter!!.itemCount)
        assertEquals(app.getString(R.string.app_name), day.binding.appName.text.toString())
        act.baseBind.weixin.performClick()
        // The test device has no such client installed, so sharing there only shows a toast.
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast())
        act.baseBind.download.performClick()
        assertEquals("图片已保存至本地图库", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun inventoryListsIngredientsPerMealAndCopiesThem() { // J40
        Ui.plan("1001", "番茄炒蛋", 1, weekday)
        val act = Ui.start(PlanInventoryActivity::class.java,
            plan("localDate", today, PlanInventoryActivity::class.java))
        // num1 reaches "1" once the breakfast ingredients have loaded for the single planned dish.
        Ui.waitUntil { act.baseBind.num1.text.toString() == "1" }
        holder(act.baseBind.recView, 0).findViewById<View>(R.id.more)!!.performClick()
        // The more button opens a popup window whose list serves as the menu.
        val menu = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rec_view)!!
        val items = menu.adapter as PopTextAdapter
        items.getOnItemClickListener()!!.onItemClick(items, menu, 1) // 复制食材
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The copied text starts with the 食材： prefix, and the toast names the dish.
        assertTrue(clip.getItemAt(0).text.startsWith("食材："))
        assertEquals("已复制番茄炒蛋食材清单", ShadowToast.getTextOfLatestToast())
    }
}
