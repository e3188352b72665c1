/*
 * Keeps both copies of the counts, detailBean and dataBean, in step with the server's newest
 * figures.
 */
package com.lantezo.cb.ui.activity

import android.content.Context
import com.lantezo.cb.common.bean.CookNumBean
import com.lantezo.cb.net.BaseObserver

/**
 * Reply of get_freshinfo: the latest view and collect counts replace the ones shown.
 */
class NumObserver(private val activity: CookDetailActivity, context: Context) :
    BaseObserver<CookNumBean>(context) {
    override fun toNext(bean: CookNumBean) {
        val data = bean.data ?: return
        // detailBean is null until the detail reply arrives, so these two writes are skipped then.
        activity.detailBean?.n_pv = data.n_pv
        activity.detailBean?.n_collects = data.n_collects
        activity.dataBean.n_pv = data.n_pv
        activity.dataBean.n_collects = data.n_collects
        activity.baseBind.num.text = "${data.n_pv}人浏览     ${data.n_collects}人收藏"
    }
}
