/*
 * Gives the collection screens one place to read and change groups and plan rows. Every call
 * passes straight to DatabaseUtil.
 */
package repository

import com.lantezo.cb.common.base.BaseActivity
import com.lantezo.cb.common.bean.CookListDataBean
import com.lantezo.cb.common.bean.CookPlanDetailBean
import com.lantezo.cb.global.DatabaseUtil
import com.lantezo.cb.ui.activity.CollectActivity

/**
 * Collection groups and plan rows, stored through [DatabaseUtil].
 */
object CollectRepository {

    fun getGroups(): MutableList<CollectActivity.GroupBean> = DatabaseUtil.getGroupNumList()

    fun getCollectsByGroup(groupId: String): MutableList<CookListDataBean> =
        DatabaseUtil.getGroupList(groupId)

    fun removeFromGroup(ids: List<String>, groupId: String) {
        // toMutableList makes a copy, so the caller's own list is not handed to DatabaseUtil.
        DatabaseUtil.DelFromGroup(ids.toMutableList(), groupId)
    }

    /**
     * Takes the recipes out of every group.
     */
    fun cancelCollect(ids: List<String>) {
        DatabaseUtil.DelFromGroup(ids.toMutableList())
    }

    fun deletePlan(act: BaseActivity<*>, bean: CookPlanDetailBean) {
        // with puts DatabaseUtil in scope as a receiver for the deleteCookPlan call made on the
        // activity.
        with(DatabaseUtil) {
            act.deleteCookPlan(bean)
        }
    }
}
