/*
 * Holds the app's global settings in one object: constants for the server, the request source and
 * the ad codes, two process-wide variables set at run time, and accessors for two switches stored
 * through SpUtils. BASE_URL is read once, when the object is first used, so cb.api.url has to be
 * set before that.
 */
package config

import ads.SpUtils
import com.lantezo.cb.common.bean.ScreenOnMsg
import org.greenrobot.eventbus.EventBus

/**
 * App-wide settings: server address, request source, ad switch and codes, web page addresses,
 * and the stored keep-screen-on and notice switches.
 */
object AdConfig {

    /**
     * The API server; the system property "cb.api.url" points it elsewhere.
     */
    @JvmField
    val BASE_URL: String = System.getProperty("cb.api.url") ?: "https://api.example.com/"

    /**
     * Sent as the `source` field of every request.
     */
    const val SOURCE = 1

    /**
     * The source the server reports in its init reply; local history and collections are kept
     * per source.
     */
    var source: Int = SOURCE

    /**
     * 1 shows ads, 0 shows none; set by the splash screen.
     */
    var adSwitch: Int = 0

    /**
     * Whether ads are on (the ad switch).
     */
    fun isEnabled(): Boolean = adSwitch == 1

    const val splashCode = "YOUR_SPLASH_CODE_ID"

    const val expressFeedCode = "YOUR_FEED_CODE_ID"

    const val userAgreementUrl = "file:///android_asset/agreement.html"

    const val privacyPolicyUrl = "file:///android_asset/privacy.html"

    /**
     * These are the keys of the two switches in SpUtils' store. When nothing is stored,
     * isNoticeEnabled reads true and isKeepScreenOn reads false.
     */
    private const val KEY_KEEP_SCREEN_ON = "keepScreenOn"

    private const val KEY_NOTICE = "isNotice"

    /**
     * Whether the push notice is switched on (SpUtils "isNotice"); on until the user turns it
     * off in the drawer.
     */
    fun isNoticeEnabled(): Boolean = SpUtils.getBoolean(KEY_NOTICE, true)

    fun isKeepScreenOn(): Boolean = SpUtils.getBoolean(KEY_KEEP_SCREEN_ON, false)

    /**
     * Stores the switch and tells the open screens (ScreenOnMsg), wherever it was changed.
     */
    fun setKeepScreenOn(on: Boolean) {
        SpUtils.putBoolean(KEY_KEEP_SCREEN_ON, on)
        // The value is stored before the post, so a subscriber that reads isKeepScreenOn while it
        // handles ScreenOnMsg sees the new value.
        EventBus.getDefault().post(ScreenOnMsg())
    }
}
