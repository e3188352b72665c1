/*
 * Exercises the history, collection and group screens under Robolectric on a fresh database seeded
 * through Ui.recipe and direct bean saves. Each test opens a screen and drives edit mode,
 * selection and the confirm dialogs by clicks. It then waits for the adapter to change and checks
 * the stored rows through LitePal. The test instance subscribes to EventBus only around the batch
 * un-collect, and records each CollectMsg's id map in posted so the broadcast can be compared.
 */
package com.lantezo.cb.ui

import android.view.View
import com.lantezo.cb.R
import com.lantezo.cb.common.bean.CollectGroupBean
import com.lantezo.cb.common.bean.CollectMsg
import com.lantezo.cb.common.bean.CookListDataBean
import com.lantezo.cb.common.bean.CookToGroupBean
import com.lantezo.cb.ui.activity.CollectActivity
import com.lantezo.cb.ui.activity.CollectGroupListActivity
import com.lantezo.cb.ui.activity.HistoryActivity
import com.lantezo.cb.ui.adapter.CookEditAdapter
import com.lantezo.cb.ui.dialog.AddToGroupDialog
import com.lantezo.cb.ui.dialog.ConfirmHintDialog
import com.lantezo.cb.ui.dialog.CreateGroupDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J25–J30: history, collections, un-collect, groups. */
@RunWith(RobolectricTestRunner::class)
class HistoryCollectTest {
    @After
    fun tearDown() = Ui.closeAll()

    /**
     * Filled only while this instance is registered with EventBus, with one entry per CollectMsg
     * received.
     */
    private val posted = mutableListOf<Map<String, Int>>()

    /** What the other screens hear of an un-collect. */
    @Subscribe
    fun onCollect(msg: CollectMsg) {
        // Keeps the message's map from fid to value. After the batch un-collect, every fid maps to
        // 0.
        posted.add(msg.cookIdList)
    }

    @Before
    fun setUp() {
        Ui.freshDb()
    }

    /**
     * Returns null when no row has that fid, which is how the tests detect a deleted row.
     */
    private fun row(fid: String) = LitePal.where("fid=?", fid).findFirst(CookListDataBean::class.java)

    @Test
    fun historyDeleteKeepsCollectedRows() { // J25
        Ui.recipe("a", "番茄炒蛋", browse = 1, time = 1)
        Ui.recipe("b", "红烧肉", browse = 1, collect = 1, time = 2)
        val act = Ui.start(HistoryActivity::class.java)
        val adapter = act.mAdapter as CookEditAdapter
        // The list loads asynchronously, so the test waits for both seeded rows.
        Ui.waitUntil { adapter.data.size == 2 }
        assertEquals(listOf("b", "a"), adapter.data.map { it.fid }) // newest first
        act.baseBind.edit.performClick()
        // Selecting all and then cancelling checks that the next edit session starts with nothing
        // selected, as the 全选 label confirms.
        act.baseBind.allSel.performClick()
        act.baseBind.cancel.performClick() // leaves edit mode with nothing selected
        act.baseBind.edit.performClick()
        assertEquals("全选", act.baseBind.allSel.text.toString())
        act.baseBind.allSel.performClick()
        assertEquals("取消全选", act.baseBind.allSel.text.toString())
        act.baseBind.commit.performClick()
        Ui.click(Ui.dialog<ConfirmHintDialog>(act), R.id.commit)
        Ui.waitUntil { adapter.data.isEmpty() }
        // A row that was only browsed is deleted outright. A row that is also collected stays,
        // with isBrowse cleared.
        assertNull(row("a"))
        assertEquals(0, row("b")!!.isBrowse)
        assertEquals(1, row("b")!!.isCollect)
    }

    @Test
    fun collectListAndLocalSearch() { // J26
        Ui.recipe("a", "番茄炒蛋", collect = 1, time = 1)
        Ui.recipe("b", "红烧肉", collect = 1, time = 2)
        val act = Ui.start(CollectActivity::class.java)
        Ui.waitUntil { act.mAdapter.data.size == 2 }
        // Setting the text alone filters the collected list locally, with no search click needed
        // for laySearch and recSearch to show the match.
        act.baseBind.edSearch.setText("番茄")
        assertEquals(View.VISIBLE, act.baseBind.laySearch.visibility)
        assertEquals(listOf("a"), (act.baseBind.recSearch.adapter as CookEditAdapter).data.map { it.fid })
    }

    @Test
    fun batchUncollectAsksAndKeepsHistory() { // J27
        Ui.recipe("a", "番茄炒蛋", collect = 1, time = 1)
        Ui.recipe("b", "红烧肉", browse = 1, collect = 1, time = 2)
        // Links b to group g1, so the test can check that un-collecting also removes the group
        // membership.
        CookToGroupBean("g1", "b", 1).saveThrows()
        val act = Ui.start(CollectActivity::class.java)
        Ui.waitUntil { act.mAdapter.data.size == 2 }
        // Edit mode is entered directly. Committing with nothing selected only shows a toast.
        act.changeEdit(true)
        act.baseBind.commit.performClick()
        assertEquals("请选择要取消收藏的菜谱!", ShadowToast.getTextOfLatestToast())
        act.baseBind.allSel.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)) // the commit button ignores a click within a second of the last
        act.baseBind.commit.performClick()
        // Registered just before the confirm so that only the un-collect's message is recorded. It
        // is always unregistered afterwards so that later tests are unaffected.
        EventBus.getDefault().register(this)
        try {
            Ui.click(Ui.dialog<ConfirmHintDialog>(act), R.id.commit)
            Ui.waitUntil { act.mAdapter.data.isEmpty() }
        } finally {
            EventBus.getDefault().unregister(this)
        }
        // a was only collected, so its row goes. b keeps its row for history, with isCollect
        // cleared.
        assertNull(row("a"))
        assertEquals(0, row("b")!!.isCollect)
        assertEquals(0, LitePal.findAll(CookToGroupBean::class.java).size)
        assertEquals(listOf(mapOf("a" to 0, "b" to 0)), posted) // every un-collected recipe is told
    }

    @Test
    fun addToGroupFromTheDialog() { // J28
        Ui.recipe("a", "番茄炒蛋", collect = 1)
        CollectGroupBean("g1", "汤", 1).saveThrows()
        val act = Ui.start(CollectActivity::class.java)
        // The dialog is opened directly with fid a, without selecting anything on the collect
        // screen.
        AddToGroupDialog(listOf("a")).show(act.supportFragmentManager)
        val dialog = Ui.dialog<AddToGroupDialog>(act)
        val list = dialog.requireView().requireViewById<RecyclerView>(R.id.recView)
        Ui.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("已收藏至汤", ShadowToast.getTextOfLatestToast())
        // Membership is stored as the group key g1 paired with the recipe fid.
        assertEquals(1, LitePal.where("groupName=? and foodId=?", "g1", "a").count(CookToGroupBean::class.java))
    }

    @Test
    fun createGroupChecksTheName() { // J29
        val act = Ui.start(CollectActivity::class.java)
        act.baseBind.addCollect.performClick()
        val dialog = Ui.dialog<CreateGroupDialog>(act)
        // An empty name is refused with a toast and nothing is stored.
        Ui.click(dialog, R.id.commit)
        assertEquals("收藏夹名称不能为空", ShadowToast.getTextOfLatestToast())
        dialog.requireView().requireViewById<android.widget.EditText>(R.id.edName).setText("汤")
        Ui.click(dialog, R.id.commit)
        assertEquals(1, LitePal.where("name=?", "汤").count(CollectGroupBean::class.java))
        // The new group appears at once in the collect screen's group list.
        assertEquals(1, (act.baseBind.recGroup.adapter as CollectActivity.CollectGroupAdapter).data.size)
        CreateGroupDialog().show(act.supportFragmentManager)
        val again = Ui.dialog<CreateGroupDialog>(act)
        again.requireView().requireViewById<android.widget.EditText>(R.id.edName).setText("汤")
        Ui.click(again, R.id.commit)
        // A second group with a name already in use is refused.
        assertEquals("收藏夹已存在", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun groupScreenListsAndRemovesOnlyFromTheGroup() { // J30
        Ui.recipe("a", "番茄炒蛋", collect = 1)
        CollectGroupBean("g1", "汤", 1).saveThrows()
        CookToGroupBean("g1", "a", 1).saveThrows()
        // The group screen is chosen by the id extra g1. The name extra is passed alongside it.
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), CollectGroupListActivity::class.java)
            .putExtra("id", "g1").putExtra("name", "汤")
        val act = Ui.start(CollectGroupListActivity::class.java, intent)
        val adapter = act.baseBind.recView.adapter as CookEditAdapter
        assertEquals(listOf("a"), adapter.data.map { it.fid })
        act.changeEdit(true)
        act.baseBind.allSel.performClick()
        act.baseBind.commit.performClick()
        Ui.click(Ui.dialog<ConfirmHintDialog>(act), R.id.commit)
        Ui.waitUntil { adapter.data.isEmpty() }
        assertEquals(0, LitePal.findAll(CookToGroupBean::class.java).size)
        // Removing a recipe from the group deletes only the membership row, and the recipe stays
        // collected.
        assertEquals(1, row("a")!!.isCollect)
    }
}
