/*
 * Menu dialog whose first three entries close it and pass 1, 2 or 3 to the optional listener. The
 * fourth entry toggles the keep-screen-on flag held by AdConfig and redraws its icon to match.
 */
package com.lantezo.cb.ui.dialog

import android.view.View

import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseDialog2
import com.lantezo.cb.databinding.DialogCookDetailMenuBinding
import config.AdConfig

class CookDetailMenuDialog() : BaseDialog2<DialogCookDetailMenuBinding>() {
    private var listener: ((type: Int) -> Unit)? = null
    /**
     * The no-arg constructor leaves listener null, so the first three entries then only dismiss.
     */
    constructor(listener: ((type: Int) -> Unit)?) : this() {
        this.listener = listener
    }


    override fun initView(view: View) {
        binding.menu1.setOnClickListener { dismiss();listener?.invoke(1) }
        binding.menu2.setOnClickListener { dismiss();listener?.invoke(2) }
        binding.menu3.setOnClickListener { dismiss();listener?.invoke(3) }
        binding.menu4.setOnClickListener { dismiss();AdConfig.setKeepScreenOn(!AdConfig.isKeepScreenOn());updateScreen() }
        // Sets the icon at creation so it shows the stored flag.
        updateScreen()
    }

    private fun updateScreen(){
        val draw = if (AdConfig.isKeepScreenOn()) R.drawable.icon_cook_menu4_1 else R.drawable.icon_cook_menu4
        binding.menu4.setCompoundDrawablesWithIntrinsicBounds( 0, draw, 0, 0)
    }

    override val layoutId = R.layout.dialog_cook_detail_menu
}
