/*
 * Guards click handlers per activity: debounce drops quick repeats, and runDelayed defers work on
 * the activity's window.
 */
package util

import android.app.Activity
import android.os.SystemClock
import java.util.WeakHashMap

object ClickUtil {

    private const val DEBOUNCE_MS = 500L

    private const val DELAY_MS = 300L

    /**
     * Weak keys let an activity's entry drop out once nothing else holds that activity.
     */
    private val lastClickTimes = WeakHashMap<Activity, Long>()

    /**
     * Runs [block] unless the previous click on this activity came less than 500 ms ago.
     */
    @JvmStatic
    fun debounce(activity: Activity, block: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTimes[activity]
        if (last != null && now - last < DEBOUNCE_MS) {
            return
        }
        // Only accepted clicks update the time. With clicks at 0, 400 and 600 ms, the first and
        // third run, because 600 is measured from 0.
        lastClickTimes[activity] = now
        block()
    }

    /**
     * Runs [block] shortly afterwards on the activity's window, unless the activity is closing by
     * then.
     */
    @JvmStatic
    fun runDelayed(activity: Activity, block: () -> Unit) {
        activity.window.decorView.postDelayed({
            if (!activity.isFinishing) {
                block()
            }
        }, DELAY_MS)
    }
}
