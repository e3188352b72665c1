/*
 * Fades a LinearLayout in as a NestedScrollView in the same CoordinatorLayout moves up toward it.
 * The coordinator calls onDependentViewChanged whenever the scroll view changes, and the behavior
 * sets the layout's alpha from the gap between the scroll view's top and the layout's bottom,
 * measured against the first nonzero gap it saw.
 */
package com.lantezo.cb.common.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import ads.LogUtil;

public class HomeTitleBehavior extends CoordinatorLayout.Behavior<LinearLayout> {

    /**
     * Zero means not yet measured; once set from a nonzero gap it is never changed, so later
     * layout changes don't rescale the fade.
     */
    public float scrollRange;

    public HomeTitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeTitleBehavior() {
        super();
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, LinearLayout child, View dependency) {
        return dependency instanceof NestedScrollView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, LinearLayout child, View dependency) {
        // The first callback with a gap records it as the full range. With range 300, a gap of
        // 150 gives alpha 0.5 and a gap of 0 gives 1.
        if (scrollRange == 0f) {
            scrollRange = dependency.getY() - child.getHeight();
            if (scrollRange == 0f) {
                // False tells the coordinator the child was not changed on this call.
                return false;
            }
        }
        float scrollHeight = dependency.getY() - child.getHeight();
        // When the scroll view passes under the layout the gap turns negative; clamping it to 0
        // keeps alpha at 1 instead of above it.
        if (scrollHeight < 0) {
            scrollHeight = 0f;
        }
        LogUtil.log("HomeTitleBehavior", String.valueOf(1 - (scrollHeight / scrollRange)));
        child.setAlpha(1 - (scrollHeight / scrollRange));
        return true;
    }
}
