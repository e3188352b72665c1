/*
 * Shows a two-choice prompt for adding to a cook plan and reports the pick through callback: 1 for
 * a custom new entry, 2 for choosing existing recipes. Closing reports nothing.
 */
package com.lantezo.cb.ui.dialog

import android.view.View
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseDialog2
import com.lantezo.cb.databinding.DialogAddCookPlanBinding

/**
 * 添加菜谱计划 引导框
 */
class AddCookPlanDialog(
    var callback: ((type: Int) -> Unit)? =null
) : BaseDialog2<DialogAddCookPlanBinding>() {

    override val layoutId: Int
        get() = R.layout.dialog_add_cook_plan

    override fun initView(view: View) {
        binding.close.setOnClickListener { dismissDialog() }
        //自定义新建
        binding.custom.setOnClickListener {
            // Dismisses before invoking, so the callback runs while the dialog is closing.
            dismissDialog()
            callback?.invoke(1)
        }
        //选择添加菜谱
        binding.add.setOnClickListener {
            dismissDialog()
            callback?.invoke(2)
        }
    }
}
