package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewUtil
{
    /**
     * Moves the view down by the status bar height, for screens that draw under the status bar:
     * through its top margin when it has one, otherwise through its top padding.
     */
    public static void fitBack(Activity activity, View view)
    {
        int statusBarHeight = ScreenUtil.getStatusBarHeight(activity);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams)
        {
            ((ViewGroup.MarginLayoutParams) params).topMargin += statusBarHeight;
            view.setLayoutParams(params);
        }
        else
        {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }
}
