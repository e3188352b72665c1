/*
 * Handles the reply to an operate call; only a collect change (type 2) acts, copying dataBean's
 * count into detailBean, while other types change nothing.
 */
package com.lantezo.cb.ui.activity

import android.content.Context
import com.lantezo.cb.common.base.BaseBean
import com.lantezo.cb.net.BaseObserver

/**
 * Reply of do_operate. Once the server has taken a collect change (type 2), the fetched detail
 * keeps the count shown, so the next toggle starts from it.
 */
class OperateObserver(private val type: Int, private val activity: CookDetailActivity, context: Context) :
    BaseObserver<BaseBean>(context) {
    override fun toNext(bean: BaseBean) {
        if (type == 2) activity.detailBean?.n_collects = activity.dataBean.n_collects
    }
}
