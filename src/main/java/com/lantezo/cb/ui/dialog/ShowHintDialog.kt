/*
 * Shows the fixed week plan hint in the shared hint layout with one button.
 */
package com.lantezo.cb.ui.dialog

import android.view.View
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseDialog2
import com.lantezo.cb.databinding.DialogHintBinding

/**
 * One-time hint on the first visit of the week plan.
 */
class ShowHintDialog : BaseDialog2<DialogHintBinding>() {
    override val layoutId: Int
        get() = R.layout.dialog_hint

    override fun initView(view: View) {
        binding.title.text = "食谱计划按星期保存，每周自动重复。点击日期可查看和编辑当天的早餐、中餐和晚餐哦~"
        // The cancel button is hidden, so the confirm button alone closes the dialog.
        binding.cancel.visibility = View.GONE
        binding.commit.setOnClickListener { dismissDialog() }
    }
}
