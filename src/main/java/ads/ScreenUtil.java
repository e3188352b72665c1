/*
 * Screen measurements in pixels: the status bar height, the screen width and height from the
 * display metrics, and dp to px conversion. getStatusBarHeight falls back on dpToPx when the
 * system resource is missing.
 */
package ads;

import android.app.Activity;
import android.content.Context;

public abstract class ScreenUtil
{
    /**
     * Status bar height in px from the system dimension, or 24dp when the system has none.
     */
    public static int getStatusBarHeight(Activity activity)
    {
        // getIdentifier returns 0 when the android package has no such dimension, and that selects
        // the 24dp fallback.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0)
        {
            return activity.getResources().getDimensionPixelSize(resId);
        }
        return dpToPx(activity, 24f);
    }

    /**
     * Screen width in px.
     */
    public static float getScreenWidth(Context context)
    {
        // widthPixels is an int, widened to float here, while getScreenHeight returns an int.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Screen height in px.
     */
    public static int getScreenHeight(Context context)
    {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Rounds to the nearest px, e.g. 20dp at density 3 gives 60.
     */
    public static int dpToPx(Context context, float dp)
    {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
