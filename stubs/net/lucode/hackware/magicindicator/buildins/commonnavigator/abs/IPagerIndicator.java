// Stands for MagicIndicator (net.lucode.hackware.magicindicator, an outside tab-indicator library):
// a small working replacement written for this app, holding only what the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/** The mark (a View laid over the whole navigator) that shows which tab is selected. */
public interface IPagerIndicator {
    /** The bounds of every title, in the navigator's coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
