/*
 * Runs a notification permission request and always reports the outcome through one callback.
 * withUser swaps the UserManager whose permission list and grant check are used. onResult either
 * reports at once or adds a PermissionFragment, which asks the system and then runs the report.
 * The report re-reads the grant state instead of using the dialog's answer, so all permissions
 * land together in one list.
 */
package permission

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import user.UserManager

/**
 * Asks for the notification permission:
 * `request(context).withUser(UserManager.getInstance()).onResult { granted, denied -> }`.
 * From API 33 the system is asked through the activity; below that there is nothing to ask
 * and the result follows whether notifications are enabled.
 */
object PermissionUtils {

    @JvmStatic
    fun request(context: Context): Request = Request(context)

    /**
     * Whether the user has to be pointed to the app settings for the denied permissions, because
     * the app cannot ask for them any more: below API 33 notifications are only switched on
     * there, and from API 33 the system no longer shows its dialog once the user refused it
     * for good.
     */
    @JvmStatic
    fun shouldShowRationale(activity: Activity, denied: List<String>): Boolean {
        // Below API 33 the result is true even for an empty list.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return true
        }
        // shouldShowRequestPermissionRationale is also false for a permission that was never asked
        // for, so that case returns true as well.
        return denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
    }

    class Request internal constructor(private val context: Context) {

        private var user: UserManager = UserManager.getInstance()

        fun withUser(user: UserManager): Request {
            this.user = user
            return this
        }

        /**
         * Reports the permissions as granted when notifications reach the user afterwards, and
         * as denied otherwise.
         */
        fun onResult(callback: (granted: List<String>, denied: List<String>) -> Unit) {
            // If notifications are switched off in settings while the permission is granted, every
            // permission still goes to denied.
            val report = {
                if (user.isGranted(context)) {
                    callback(user.permissions, emptyList())
                } else {
                    callback(emptyList(), user.permissions)
                }
            }
            val activity = context as? FragmentActivity
            // A context that is not a FragmentActivity cannot host the fragment, so the current
            // state is reported without asking.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || activity == null) {
                report()
                return
            }
            val fragment = PermissionFragment()
            fragment.permissions = user.permissions.toTypedArray()
            fragment.onDone = report
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state.
            activity.supportFragmentManager.beginTransaction()
                .add(fragment, PermissionFragment.TAG)
                .commitAllowingStateLoss()
        }
    }

    /**
     * A view-less fragment that asks the system for the permissions and then removes itself.
     */
    class PermissionFragment : Fragment() {

        var permissions: Array<String> = emptyArray()

        var onDone: (() -> Unit)? = null

        /**
         * The launcher is registered while the fragment is constructed, because the Activity
         * Result API requires registration before the fragment is created.
         */
        private val launcher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                onDone?.invoke()
                // onDone is cleared after one call so the report cannot run twice.
                onDone = null
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A fragment recreated from saved state does not ask again. Its permissions and onDone
            // are not saved, so they come back as empty and null.
            if (savedInstanceState == null) {
                launcher.launch(permissions)
            }
        }

        companion object {
            const val TAG = "PermissionUtils"
        }
    }
}
