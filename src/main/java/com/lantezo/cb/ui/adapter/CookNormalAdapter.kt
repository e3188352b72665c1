/*
 * Binds plain recipe rows in lists that page with load-more; a full bind loads the cover and name,
 * while a payload bind rewrites only the counts so the image is not reloaded.
 */
package com.lantezo.cb.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lantezo.cb.R
import com.lantezo.cb.common.bean.CookListDataBean

/**
 * Recipe list row: cover, name and the view / collect counts.
 */
class CookNormalAdapter : BaseQuickAdapter<CookListDataBean, BaseViewHolder>(R.layout.item_cook_normal),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CookListDataBean) {
        Glide.with(context).load(item.cover).placeholder(R.drawable.loading_cook_list)
            .into(holder.getView<ImageView>(R.id.img))
        holder.setText(R.id.name, item.name)
        convertNum(holder, item)
    }

    /**
     * A payload ("0") bind redraws only the counts.
     */
    override fun convert(holder: BaseViewHolder, item: CookListDataBean, payloads: List<Any>) {
        convertNum(holder, item)
    }

    private fun convertNum(holder: BaseViewHolder, item: CookListDataBean) {
        // The counts are printed as they are, e.g. n_pv 12 and n_collects 3 give 12人浏览 and 3人收藏.
        holder.setText(R.id.num1, "${item.n_pv}人浏览")
        holder.setText(R.id.num2, "${item.n_collects}人收藏")
    }
}
