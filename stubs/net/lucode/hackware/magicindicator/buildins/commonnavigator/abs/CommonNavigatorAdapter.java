// Stands for MagicIndicator (net.lucode.hackware.magicindicator, an outside tab-indicator library):
// a small working replacement written for this app, holding only what the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Supplies the tabs (title views) and the indicator of a CommonNavigator. */
public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
