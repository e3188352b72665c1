/*
 * Lets the user toggle keep-screen-on with a switch. Each switch change is written to AdConfig at
 * once. Commit writes the switch's current state again before closing, while cancel just
 * dismisses.
 */
package com.lantezo.cb.ui.dialog

import android.view.View
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseDialog2
import com.lantezo.cb.databinding.DialogScreenOnBinding
import config.AdConfig

/**
 * 屏幕常亮 设置框
 */
class ScreenOnDialog : BaseDialog2<DialogScreenOnBinding>() {

    override val layoutId: Int
        get() = R.layout.dialog_screen_on

    override fun initView(view: View) {
        binding.cancel.setOnClickListener { dismiss() }
        binding.switchScreen.setOnCheckedChangeListener { buttonView, isChecked ->
            AdConfig.setKeepScreenOn(isChecked)
        }
        binding.commit.setOnClickListener {
            dismiss()
            // Commit keeps the state the switch shows.
            AdConfig.setKeepScreenOn(binding.switchScreen.isChecked)
        }
    }
}
