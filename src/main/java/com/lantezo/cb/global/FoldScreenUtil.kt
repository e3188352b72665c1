/*
 * Returns the current window width in dp, found by dividing the pixel width by the display
 * density: the window bounds are used on API 30 and above, and the default display metrics below
 * that. For example, 1080 px at density 3.0 gives 360 dp.
 */
package com.lantezo.cb.global

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

object FoldScreenUtil {
    fun getSysWidthDp(context: Context): Float {
        val dm = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            windowMetrics.bounds.width() / context.resources.displayMetrics.density
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(dm)
            dm.widthPixels / dm.density
        }
    }
}
