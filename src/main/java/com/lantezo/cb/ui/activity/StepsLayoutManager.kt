/*
 * Layout manager for the recipe steps that reports no vertical scrolling, so drags go to the
 * enclosing scroll view.
 */
package com.lantezo.cb.ui.activity

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The step list sits inside the page's NestedScrollView, so it does not scroll by itself.
 */
class StepsLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically() = false
}
