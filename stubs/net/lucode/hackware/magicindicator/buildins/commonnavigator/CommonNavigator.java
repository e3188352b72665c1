// Stands for MagicIndicator (net.lucode.hackware.magicindicator, an outside tab-indicator library):
// a small working replacement written for this app, holding only what the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/** The tabs in a row, with the indicator drawn beneath them. */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private final LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private int selected, scrollPosition;
    private float scrollOffset;

    public CommonNavigator(Context context) {
        super(context);
        titleContainer = new LinearLayout(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (getParent() != null) onAttachToMagicIndicator();
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    /** In adjust mode the tabs share the width equally; otherwise each takes its own width. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /** Builds the tabs and the indicator from the adapter. */
    public void onAttachToMagicIndicator() {
        removeAllViews();
        titleContainer.removeAllViews();
        if (adapter == null) return;
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            // Outside adjust mode the row does not scroll, so tabs wider than the navigator are
            // cut off. The library's CommonNavigator puts them in a horizontal scroll view and
            // scrolls the selected tab into view.
            titleContainer.addView(title, adjustMode ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(selected);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator == null) return;
        List<Rect> bounds = new ArrayList<>();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            bounds.add(new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
        }
        indicator.onPositionDataProvide(bounds);
        indicator.onPageScrolled(scrollPosition, scrollOffset, 0);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        int count = titleContainer.getChildCount();
        if (positionOffset == 0f) selectTitles(position);
        else if (position + 1 < count) {
            ((IPagerTitleView) titleContainer.getChildAt(position)).onLeave(position, count, positionOffset);
            ((IPagerTitleView) titleContainer.getChildAt(position + 1)).onEnter(position + 1, count, positionOffset);
        }
    }

    public void onPageSelected(int position) {
        selected = position;
        selectTitles(position);
        // with no scroll under way (e.g. a jump without animation) the indicator moves at once
        if (scrollOffset == 0f) onPageScrolled(position, 0f, 0);
    }

    private void selectTitles(int position) {
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position) title.onSelected(i, count);
            else title.onDeselected(i, count);
        }
    }
}
