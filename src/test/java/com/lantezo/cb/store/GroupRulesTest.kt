package com.lantezo.cb.store

import com.lantezo.cb.common.bean.CollectGroupMsg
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

/** J28/J44: DatabaseUtil.AddToGroup links each recipe once and tells the screens only of new links. */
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
}
