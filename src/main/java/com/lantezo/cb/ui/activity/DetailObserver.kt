/*
 * Receives the detail reply, writes each field into the activity's views and wires the collect
 * button; a reply without data leaves the screen untouched.
 */
package com.lantezo.cb.ui.activity

import android.content.Context
import com.bumptech.glide.Glide
import com.lantezo.cb.R
import com.lantezo.cb.common.bean.CookDetailBean
import com.lantezo.cb.net.BaseObserver

/**
 * Fills the detail screen from get_foodinfo, records the browse and then asks for fresh counts.
 */
class DetailObserver(private val activity: CookDetailActivity, context: Context) :
    BaseObserver<CookDetailBean>(context) {
    override fun toNext(bean: CookDetailBean) {
        val data = bean.data ?: return
        // Stored first, so MenuListener's gallery item and the count observers find the loaded
        // detail.
        activity.detailBean = data
        Glide.with(activity).load(data.cover).placeholder(R.drawable.loading_detail_big)
            .into(activity.baseBind.viewPuppet)
        activity.baseBind.title.text = activity.getTitle(data.name, data.ranktype)
        activity.baseBind.titleTop.text = data.name
        activity.updateTag(data.tags)
        // The star string is parsed for the bar, e.g. "4.5" gives 4.5, shown as five stars after
        // rounding; text that is not a number gives 0.
        activity.baseBind.star.selectedNumber = data.star.toFloatOrNull() ?: 0f
        activity.baseBind.starText.text = data.star
        activity.updateMaterials(data.ingredient)
        activity.stepsAdapter.setList(data.instruction)
        activity.baseBind.num.text = "${data.n_pv}人浏览     ${data.n_collects}人收藏"
        // Each tap flips the stored state: collected (1) becomes 0, anything else becomes 1.
        activity.baseBind.collect.setOnClickListener {
            activity.initOperate(2, if (activity.dataBean.isCollect == 1) 0 else 1)
        }
        // Both calls come after detailBean is set, as their observers write into it.
        activity.initOperate(1)
        activity.updateNum()
    }
}
