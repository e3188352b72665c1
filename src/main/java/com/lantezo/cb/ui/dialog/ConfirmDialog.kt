/*
 * A general confirm dialog. Its title, info and commit label replace the layout's defaults only
 * when they are non-empty. Commit calls callback with an empty string and then dismisses, while
 * close dismisses without calling back.
 */
package com.lantezo.cb.ui.dialog

import android.text.TextUtils
import android.view.View
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseDialog2
import com.lantezo.cb.databinding.DialogConfirmBinding

/**
 * 确认框
 */
class ConfirmDialog(
    var title: String? = "", var info: String? = "",
    var commitText: String? = "", var callback: ((action: String) -> Unit)? = null,
) : BaseDialog2<DialogConfirmBinding>() {

    override val layoutId: Int
        get() = R.layout.dialog_confirm

    override fun initView(view: View) {
        binding.close.setOnClickListener {
            dismissDialog()
        }
        binding.commit.setOnClickListener {
            callback?.invoke("")
            dismissDialog()
        }
        //若有自定义内容，显示
        if (!TextUtils.isEmpty(title)) {
            binding.title.text = title
        }
        if (!TextUtils.isEmpty(info)) {
            binding.info.text = info
        }
        if (!TextUtils.isEmpty(commitText)) {
            binding.commit.text = commitText
        }
    }
}
