/*
 * Feeds the recipe's ingredients into a FlowLayout so they wrap as tags across lines.
 */
package com.lantezo.cb.ui.activity

import android.view.View
import com.lantezo.cb.common.bean.CookDetailBean
import com.lantezo.cb.databinding.LayMaterialsTextBinding
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * One tag per ingredient, showing its name and amount.
 */
class IngredientFlowAdapter(
    list: List<CookDetailBean.DataBean.IngredientBean>,
    private val activity: CookDetailActivity
) : TagAdapter<CookDetailBean.DataBean.IngredientBean>(list) {
    override fun getView(parent: FlowLayout, position: Int, t: CookDetailBean.DataBean.IngredientBean): View {
        // Inflated with the parent for layout params but not attached; the FlowLayout adds the
        // returned view itself.
        val tag = LayMaterialsTextBinding.inflate(activity.layoutInflater, parent, false)
        // E.g. name egg and amount 2 read "egg 2".
        tag.root.text = "${t.name} ${t.amount}"
        return tag.root
    }
}
