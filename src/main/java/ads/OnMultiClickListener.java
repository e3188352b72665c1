/*
 * Subclasses put their click handling in onMultiClick, and onClick passes on only clicks that are
 * far enough apart.
 */
package ads;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores clicks coming within MIN_CLICK_DELAY_TIME ms of the last one it
 * passed on.
 */
public abstract class OnMultiClickListener implements View.OnClickListener
{
    public static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starting at minus the delay lets the very first click pass: even at elapsedRealtime 0, 0 -
     * (-1000) = 1000, which meets the limit.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v)
    {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime counts from boot and is unaffected by wall-clock changes; a click
        // exactly 1000 ms after the last passed one is accepted.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME)
        {
            lastClickTime = now;
            onMultiClick(v);
        }
    }
}
