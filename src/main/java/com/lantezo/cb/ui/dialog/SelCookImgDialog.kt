/*
 * Offers two image-source choices for a recipe and reports the tapped one through callback: 1 for
 * text1, 2 for text2. It invokes the callback before dismissing, and cancel dismisses without a
 * callback.
 */
package com.lantezo.cb.ui.dialog

import android.view.View
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseDialog2
import com.lantezo.cb.databinding.DialogSelCookImgBinding

//选择菜谱图片，确认框
class SelCookImgDialog(
    var callback: ((type: Int) -> Unit)? =null
) : BaseDialog2<DialogSelCookImgBinding>() {
    override val layoutId: Int
        get() = R.layout.dialog_sel_cook_img

    override fun initView(view: View) {
        binding.cancel.setOnClickListener { dismiss() }
        binding.text1.setOnClickListener {
            callback?.invoke(1)
            dismiss()
        }
        binding.text2.setOnClickListener {
            callback?.invoke(2)
            dismiss()
        }
    }

}
