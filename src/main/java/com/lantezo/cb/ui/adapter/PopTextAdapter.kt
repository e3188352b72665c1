/*
 * Binds each string of a popup menu list to the name view of an item_pop_text row.
 */
package com.lantezo.cb.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lantezo.cb.R

/**
 * One text line of a popup menu (item_pop_text).
 */
class PopTextAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pop_text) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.name, item)
    }
}
