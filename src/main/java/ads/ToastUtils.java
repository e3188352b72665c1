package ads;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lantezo.cb.common.base.BaseApplication;

public abstract class ToastUtils
{
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Shows a short toast. Calls from other threads are posted to the main thread.
     */
    public static void show(final CharSequence text)
    {
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT).show();
        }
        else
        {
            mainHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
