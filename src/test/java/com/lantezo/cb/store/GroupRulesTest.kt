package com.lantezo.cb.store

import com.lantezo.cb.common.bean.CollectGroupBean
import com.lantezo.cb.common.bean.CollectGroupMsg
import com.lantezo.cb.common.bean.CookListDataBean
import com.lantezo.cb.common.bean.CookToGroupBean
import com.lantezo.cb.global.DatabaseUtil
import com.lantezo.cb.ui.Ui
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * J28/J30/J44: DatabaseUtil's group rules. AddToGroup links each recipe once and tells the screens
 * only of new links; the group list counts and previews the links; removal touches only the rows asked for.
 */
@RunWith(RobolectricTestRunner::class)
class GroupRulesTest {
    class Listener {
        val types = mutableListOf<Int>()

        @Subscribe
        fun on(msg: CollectGroupMsg) {
            types.add(msg.type)
        }
    }

    private val listener = Listener().also { EventBus.getDefault().register(it) }

    @After
    fun tearDown() = EventBus.getDefault().unregister(listener)

    private fun links(fid: String) = LitePal.where("groupName=? and foodId=?", "g1", fid).count(CookToGroupBean::class.java)

    @Test
    fun addToGroupSkipsExistingLinksAndPostsOnlyWhenItAdded() {
        Ui.freshDb()
        CookToGroupBean("g1", "a", 1).saveThrows()
        DatabaseUtil.AddToGroup(mutableListOf("a", "b", "b"), "g1", "汤")
        assertEquals(listOf(1, 1), listOf(links("a"), links("b")))
        assertEquals(listOf(1), listener.types)

        DatabaseUtil.AddToGroup(mutableListOf("a", "b"), "g1", "汤")
        assertEquals(listOf(1, 1), listOf(links("a"), links("b")))
        assertEquals(listOf(1), listener.types) // nothing new: no message
        assertEquals("已收藏至汤", ShadowToast.getTextOfLatestToast()) // the toast shows either way
    }

    @Test
    fun groupLinksCountPreviewAndDeleteOnlyMatchingRows() {
        Ui.freshDb()
        CollectGroupBean("g1", "Soups", 1).saveThrows()
        CollectGroupBean("g2", "Cakes", 2).saveThrows()
        listOf("a", "b", "c").forEachIndexed { i, fid ->
            Ui.recipe(fid, "dish$fid", collect = 1)
            CookToGroupBean("g1", fid, i.toLong()).saveThrows()
        }
        CookToGroupBean("g2", "a", 9).saveThrows()

        val g1 = DatabaseUtil.getGroupNumList().first { it.id == "g1" }
        assertEquals(3, g1.num)
        assertEquals(listOf("c", "b"), g1.list.map { it.fid }) // the two newest links

        DatabaseUtil.DelFromGroup(mutableListOf("a"), "g1")
        assertEquals(listOf("c", "b"), DatabaseUtil.getGroupList("g1").map { it.fid })
        assertEquals(listOf("a"), DatabaseUtil.getGroupList("g2").map { it.fid })

        DatabaseUtil.DelFromGroup(mutableListOf("b")) // from every group
        assertEquals(listOf("c"), DatabaseUtil.getGroupList("g1").map { it.fid })
        assertEquals(1, LitePal.where("foodId=?", "a").count(CookToGroupBean::class.java))
        assertEquals(3, LitePal.where("isCollect=?", "1").count(CookListDataBean::class.java))
    }
}
