/*
 * Confirmation dialog showing a title, which defaults to a clear-recent-searches prompt; confirm
 * dismisses and then runs the optional listener, while cancel only dismisses.
 */
package com.lantezo.cb.ui.dialog

import android.view.View

import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseDialog2
import com.lantezo.cb.databinding.DialogHintBinding

class HintDialog() :
    BaseDialog2<DialogHintBinding>() {
    private var title: String = "确定要清空最近搜索吗？"
    private var listener: (() -> Unit)? = null

    /**
     * The listener defaults to null, so confirming then just closes the dialog.
     */
    constructor(title: String, listener: (() -> Unit)? = null) : this() {
        this.title = title
        this.listener = listener
    }

    override fun initView(view: View) {
        binding.title.text = title
        binding.cancel.setOnClickListener {
            dismissDialog()
        }
        binding.commit.setOnClickListener {
            dismissDialog()
            listener?.invoke()
        }

    }

    override val layoutId = R.layout.dialog_hint
}
