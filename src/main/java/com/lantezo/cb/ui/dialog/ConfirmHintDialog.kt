/*
 * Asks the user to confirm the given title text, which defaults to the clear-recent-searches
 * question. Commit dismisses and then runs onConfirm, while cancel only dismisses.
 */
package com.lantezo.cb.ui.dialog

import android.view.View
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseDialog2
import com.lantezo.cb.databinding.DialogHintBinding

/**
 * 提示信息确认框
 */
class ConfirmHintDialog(
    //提示语句
    var title: String = "确定要清空最近搜索吗？",
    //确认回调
    var onConfirm: (() -> Unit)? = null
) : BaseDialog2<DialogHintBinding>() {
    override val layoutId: Int
        get() = R.layout.dialog_hint

    override fun initView(view: View) {
        // Title is always set, so an empty string shows a blank prompt.
        binding.title.text = title
        binding.cancel.setOnClickListener { dismissDialog() }
        binding.commit.setOnClickListener {
            dismissDialog()
            onConfirm?.invoke()
        }
    }
}
