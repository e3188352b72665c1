/*
 * Builds a transparent popup from layout_recview_pop, 126dp wide, and shows it against the given
 * anchor view straight away. The placement is then adjusted and the popup is returned so the
 * caller can bind its contents and dismiss it.
 */
package com.lantezo.cb.global

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.lantezo.cb.R
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

object PopUtil {
    fun getRecPop(context: Context, view: View): QuickPopup {
        val popup = QuickPopupBuilder.with(context)
            .contentView(R.layout.layout_recview_pop)
            .width(context.resources.getDimensionPixelSize(R.dimen.dp_126))
            .config(QuickPopupConfig().gravity(Gravity.CENTER_HORIZONTAL).backgroundColor(Color.TRANSPARENT))
            .show(view)
        // Placement is set after show(): the popup is aligned to the anchor's bottom and end
        // sides, then negative offsets move it left and up by dp_16 so it overlaps that corner.
        popup.setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        popup.setPopupGravity(Gravity.BOTTOM or Gravity.END)
        popup.setOffsetX(-context.resources.getDimensionPixelSize(R.dimen.dp_16))
        popup.setOffsetY(-context.resources.getDimensionPixelSize(R.dimen.dp_16))
        return popup
    }
}
