package com.lantezo.cb.ui.dialog

import android.view.View

import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseBottomDialogFragment
import com.lantezo.cb.databinding.DialogCookDetailMenuBinding
import com.lantezo.cb.global.NetConstant

class CookDetailMenuDialog() : BaseBottomDialogFragment<DialogCookDetailMenuBinding>() {
    private var listener: ((type: Int) -> Unit)? = null
    constructor(listener: ((type: Int) -> Unit)?) : this() {
        this.listener = listener
    }


    override fun initView(view: View) {
        // Menus 1 to 3 dismiss, then pass their number to the listener.
        baseBind.menu1.setOnClickListener { dismiss();listener?.invoke(1) }
        baseBind.menu2.setOnClickListener { dismiss();listener?.invoke(2) }
        baseBind.menu3.setOnClickListener { dismiss();listener?.invoke(3) }
        // Menu 4 never reaches the listener; it flips the stored screen-on setting and redraws its
        // icon.
        baseBind.menu4.setOnClickListener { dismiss();NetConstant.ChangeScreenOn(!NetConstant.getScreenOn());updateScreen() }
        // Shows the icon for the stored setting as soon as the menu opens.
        updateScreen()
    }

    private fun updateScreen(){
        // icon_cook_menu4_1 shows while the setting is on, drawn above the text.
        val draw = if (NetConstant.getScreenOn()) R.drawable.icon_cook_menu4_1 else R.drawable.icon_cook_menu4
        baseBind.menu4.setCompoundDrawablesWithIntrinsicBounds( 0, draw, 0, 0)
    }

    override fun getLayoutId() = R.layout.dialog_cook_detail_menu
}
