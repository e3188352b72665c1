/*
 * Wraps synchronous LitePal queries for cook plans and for collect groups. CookToGroupBean rows
 * link a group id, stored in the groupName column, to a food id. Reads turn each link into its
 * CookListDataBean through fid, ordered by newest link first. Writes add or delete links and post
 * a CollectGroupMsg on EventBus, 1 after an add and 2 after a delete, so subscribers can refresh.
 */
package com.lantezo.cb.global

import com.lantezo.cb.common.base.BaseActivity
import com.lantezo.cb.common.bean.CollectGroupBean
import com.lantezo.cb.common.bean.CollectGroupMsg
import com.lantezo.cb.common.bean.CookListDataBean
import com.lantezo.cb.common.bean.CookPlanDetailBean
import com.lantezo.cb.common.bean.CookToGroupBean
import com.lantezo.cb.ui.activity.CollectActivity
import ads.FileUtils
import ads.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal
import org.litepal.extension.find
import org.litepal.extension.findAll
import org.litepal.extension.findFirst

object DatabaseUtil {
    /**
     * A null item returns without doing anything. Otherwise, every plan row matching type, ctime
     * and fid together is deleted, and for custom plans with a non-blank cover the cover file is
     * deleted as well.
     */
    fun BaseActivity<*>.deleteCookPlan(item: CookPlanDetailBean?) {
        item ?: return
        LitePal.deleteAll(CookPlanDetailBean::class.java,
            "type=? and ctime=? and fid=?",item.type.toString(), item.ctime, item.fid)
        if (item.isCustom && !item.cover.isNullOrBlank()){
            FileUtils.deleteFilePath(item.cover)
        }
    }
    /**
     * For each group this runs a count plus a query for the two newest links, then one lookup per
     * link. A group with no links gets count 0 and an empty preview list.
     */
    fun getGroupNumList() : MutableList<CollectActivity.GroupBean>{
        val res = mutableListOf<CollectActivity.GroupBean>()
        val groupList = LitePal.findAll<CollectGroupBean>()
        groupList.forEach {
            val recipesCount = LitePal
                .where("groupName=?", it.groupId).count(CookToGroupBean::class.java)
            val recIds = LitePal.where("groupName=?",it.groupId)
                .order("createTime desc")
                .limit(2)
                .find<CookToGroupBean>()
            val recList = mutableListOf<CookListDataBean>()
            recIds.forEach {
                recList.add(LitePal
                    .where("fid=?",it.foodId)
                    .findFirst<CookListDataBean>()!!)
            }
            val group = CollectActivity.GroupBean(it.groupId,it.name,recipesCount,recList.toMutableList())
            res.add(group)
        }
        return res
    }
    /**
     * Returns every recipe in the group, newest link first, and throws in the same way when a
     * linked recipe is missing.
     */
    fun getGroupList(groupId: String) : MutableList<CookListDataBean>{
        val recipesIds = LitePal.where("groupName=?",groupId)
            .order("createTime desc")
            .find<CookToGroupBean>()
        val recList = mutableListOf<CookListDataBean>()
        recipesIds.forEach {
            recList.add(LitePal
                .where("fid=?",it.foodId)
                .findFirst<CookListDataBean>()!!)
        }
        return recList
    }

    fun AddToGroup(idList : MutableList<String>, groupId : String, name : String){
        var added = false
        idList.forEach {
            // Food ids already linked to this group are skipped, so a repeated id in idList saves
            // only once.
            if (LitePal
                    .where("groupName=? and foodId=?",groupId,it)
                    .findFirst<CookToGroupBean>() == null){
                // The current time stored here is the createTime that both group queries sort by.
                CookToGroupBean(groupId,it,System.currentTimeMillis()).saveOrUpdate("groupName=? and foodId=?",groupId,it)
                added = true
            }
        }
        // The toast always shows, but the refresh event is posted only when at least one new link
        // was saved.
        ToastUtils.show("已收藏至$name")
        if (added)
            EventBus.getDefault().post(CollectGroupMsg(1))
    }

    /**
     * Removes the given foods from this one group only, and posts event 2 even when nothing
     * matched.
     */
    fun DelFromGroup(idList : MutableList<String>, groupId: String){
        idList.forEach {
            LitePal.deleteAll(CookToGroupBean::class.java,"groupName=? and foodId=?",groupId,it)
        }
        EventBus.getDefault().post(CollectGroupMsg(2))
    }

    /**
     * With no group id, each given food is unlinked from every group.
     */
    fun DelFromGroup(idList : MutableList<String>){
        idList.forEach {
            LitePal.deleteAll(CookToGroupBean::class.java,"foodId=?",it)
        }
        EventBus.getDefault().post(CollectGroupMsg(2))
    }
}
