/*
 * Overrides addSuppressed to call Throwable.addSuppressed directly when the SDK level, read
 * reflectively from android.os.Build.VERSION, is at least 19 or unknown, and otherwise uses the
 * reflective parent path.
 */
package suppression.android

import suppression.ThrowableSupport

abstract class AndroidThrowableSupport : ThrowableSupport() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isAtLeastSdk(19))
            cause.addSuppressed(exception)
        else
            super.addSuppressed(cause, exception)
    }



    // An unknown SDK level (not running on Android) counts as new enough
    private fun isAtLeastSdk(minSdk: Int): Boolean {
        val sdkVersion = SdkVersion.sdkInt
        return sdkVersion == null || sdkVersion >= minSdk
    }

    object SdkVersion {
        @JvmField
        val sdkInt = (runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        }).getOrNull()?.takeIf { it > 0 }
    }
}
