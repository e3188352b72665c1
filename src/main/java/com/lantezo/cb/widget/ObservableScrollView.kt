/*
 * Forwards every scroll change of a NestedScrollView to one listener as the new vertical offset,
 * after the view has handled the change itself.
 */
package com.lantezo.cb.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * A NestedScrollView that reports its vertical scroll offset (scrollY, in px) on every scroll.
 */
class ObservableScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Holds a single listener. Setting another one replaces it, and scrolls made before any
     * listener is set are not reported.
     */
    private var onScrollListener: ((Int) -> Unit)? = null

    fun setOnScrollListener(listener: (Int) -> Unit) {
        onScrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollListener?.invoke(t)
    }
}
