/*
 * Tracks open activities in one shared list, in the order they were added. Lookups match the exact
 * class, so instances of a subclass are not found. Because of the order, getActivity returns the
 * newest match.
 */
package manager

import android.app.Activity

/**
 * The open activities, oldest first; BaseActivity adds and removes itself.
 */
class ActivityStack private constructor() {

    private val activities = ArrayList<Activity>()

    fun add(activity: Activity) {
        activities.add(activity)
    }

    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * The newest open activity of this class, or null.
     */
    fun getActivity(cls: Class<*>): Activity? = activities.lastOrNull { it.javaClass == cls }

    /**
     * Finishes every open activity of this class.
     */
    fun finishActivity(cls: Class<*>) {
        // The loop runs over a filtered copy, so a removal from the list during the loop cannot
        // disturb the iteration.
        for (activity in activities.filter { it.javaClass == cls }) {
            activity.finish()
        }
    }

    companion object {
        private val instance = ActivityStack()

        @JvmStatic
        fun getInstance(): ActivityStack = instance
    }
}
