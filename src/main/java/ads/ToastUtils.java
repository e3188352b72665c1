/*
 * Shows short toasts with the application context from BaseApplication, so callers need not hold
 * an activity.
 */
package ads;

import android.widget.Toast;

import com.lantezo.cb.common.base.BaseApplication;

public abstract class ToastUtils
{
    /**
     * Shows a short toast.
     */
    public static void show(CharSequence text)
    {
        Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
