/*
 * Answers whether the app may show notifications, through one shared instance. PermissionUtils
 * requests its permission list and then re-checks isGranted, and isLogin gives the same answer.
 */
package user

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * The user's notification consent: the permissions asked for and whether they are granted.
 */
class UserManager private constructor() {

    /**
     * The permissions PermissionUtils asks for on this user's behalf.
     */
    val permissions: List<String> = listOf(Manifest.permission.POST_NOTIFICATIONS)

    /**
     * Whether notifications reach the user; the home hint shows while this is false.
     */
    fun isLogin(context: Context?): Boolean = isGranted(context)

    /**
     * Whether notifications are enabled for the app and, from API 33, POST_NOTIFICATIONS is
     * granted.
     */
    fun isGranted(context: Context?): Boolean {
        // A null context is treated as not granted.
        context ?: return false
        // The app-wide switch is checked first on every API level, so a granted permission with
        // notifications turned off still gives false.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false
        }
        // Below API 33 there is no runtime permission, so the enabled switch alone decides.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
    }

    companion object {
        private val instance = UserManager()

        @JvmStatic
        fun getInstance(): UserManager = instance
    }
}
