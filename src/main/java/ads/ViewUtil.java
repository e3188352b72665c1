/*
 * Moves a view below the status bar by adding ScreenUtil's status bar height to its top margin.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewUtil
{
    /**
     * Moves the view down by the status bar height through its top margin, for screens that draw
     * under the status bar.
     */
    public static void fitBack(Activity activity, View view)
    {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The height is added, not assigned, so every call pushes the view further down; the
        // view's layout params must be MarginLayoutParams for the cast above.
        params.topMargin += ScreenUtil.getStatusBarHeight(activity);
        view.setLayoutParams(params);
    }
}
