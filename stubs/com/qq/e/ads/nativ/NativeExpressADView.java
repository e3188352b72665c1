// Stands for the feed ad view of the ad SDK in com.qq.e.ads.nativ, a service not served here:
// a plain stand-in for the type the app names. The stand-in never loads an ad, so none is made.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    /** Draws the loaded ad into this view; with no ad there is nothing to draw. */
    public void render() {
    }
}
