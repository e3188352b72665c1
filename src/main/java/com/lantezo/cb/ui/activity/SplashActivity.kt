/*
 * Full-screen launch screen that decides whether to show an opening ad and then moves to
 * MainActivity. On first launch an agreement dialog must be accepted before anything else runs. If
 * the first-login flag is still true when the dialog reports back, the activity closes; otherwise
 * it saves the app version and runs deferred app initialisation. initTTad sets AdConfig.adSwitch
 * from a fixed start time plus version and new-day checks. With the switch off, MainActivity opens
 * after 1.5 s; otherwise it opens right after the ad's callback, forwarding any fid from a
 * notification payload.
 */
package com.lantezo.cb.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.viewbinding.ViewBinding
import com.lantezo.cb.common.base.BaseActivity
import com.lantezo.cb.common.base.BaseApplication
import com.lantezo.cb.databinding.ActivitySplashBinding
import com.lantezo.cb.ui.MainActivity
import com.lantezo.cb.ui.dialog.AgreementDialog
import ads.AdLoader
import ads.AppVersion
import ads.LogUtil
import ads.SpUtils
import ads.VersionPrefs
import config.AdConfig
import org.json.JSONObject
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Random
import java.util.Timer
import java.util.TimerTask

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    /**
     * Timer that fires the move to MainActivity; kept so onDestroy can cancel a launch that is
     * still pending.
     */
    var timer: Timer? = null

    override fun getViewBinding() = ActivitySplashBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.visibility = View.GONE
        setHideVirtualKey(window)
        // Reapplies the hidden navigation flags whenever system UI visibility changes, e.g. after
        // the user swipes the bars back.
        window.decorView
                .setOnSystemUiVisibilityChangeListener { visibility -> setHideVirtualKey(window) }
        VersionPrefs.getInitDate(context)

        if (!SpUtils.contains("1")) {
            // Stores a random value from 1 to 4 (nextInt(4) gives 0..3, plus 1) only once; later
            // launches keep the first value.
            SpUtils.put("1", (Random().nextInt(4) + 1).toString() + "")
        }

        val userIsFirstLogin = SpUtils.get(this, "USER_IS_FIRST_LOGIN", true) as Boolean
        if (userIsFirstLogin) {
            AgreementDialog().run {
                setListener { _ ->
                    val isFirst = SpUtils.get(this@SplashActivity, "USER_IS_FIRST_LOGIN", true) as Boolean
                    if (isFirst) {
                        finish()
                    } else {
                        VersionPrefs.saveOldVersion(this@SplashActivity, AppVersion.getVersionName(this@SplashActivity))
                        BaseApplication.getInstance().initAfterAgreement()
                        initTTad()
                    }
                }
                show(supportFragmentManager)
            }
        } else {
            initTTad()
        }
    }

    private fun initTTad() {
        println("测试," + !hasPassedDays(1) + ":" + !VersionPrefs.isVersionChanged(context) + ":" + !VersionPrefs.isNewDay(context))
        // adSwitch is 1 only when the start time plus one day has passed and either the version
        // changed or a new day began; the println above logs the negations of the same three
        // checks.
        AdConfig.adSwitch = if (hasPassedDays(1) &&
            (VersionPrefs.isVersionChanged(this) || VersionPrefs.isNewDay(this))
        ) {
            1
        } else {
            0
        }
        if (AdConfig.adSwitch == 0) {
            tonext(true)
            return
        }
        val adLoader = AdLoader(this)
        // The callback passes false, so navigation after the ad has no extra delay.
        adLoader.showSplashAd(baseBind.relSplash, baseBind.kaiping2) { tonext(false) }
    }

    private fun tonext(isFast: Boolean) {
        toMainActivity(isFast, getExtra())
    }

    private fun getExtra(): String? {
        try {
            if (intent.hasExtra("JMessageExtra")) {
                // Expects a JSON extra holding an object n_extras with a string fid; any parse
                // error or missing key is logged and yields null.
                val jsonObject = JSONObject(intent.getStringExtra("JMessageExtra"))
                val extraObject = jsonObject.getJSONObject("n_extras")
                val fid = extraObject.getString("fid")
                if (fid != null) {
                    return fid
                }
            }
        } catch (e: Exception) {
            LogUtil.debug("测试", e.message)
        }

        return null
    }

    private fun toMainActivity(isFast: Boolean, fid: String?) {
        timer = Timer()
        // The task runs on the Timer's background thread, so startActivity and finish are called
        // from there rather than from the main thread.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                if (fid != null) {
                    intent.putExtra("fid", fid)
                }
                startActivity(intent)
                finish()
            }
        }, if (isFast) {
            1500L
        } else {
            0L
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.let {
            it.cancel()
            timer = null
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back presses return true, so they are consumed and the splash cannot be dismissed.
            true
        } else super.onKeyDown(keyCode, event)
    }

    fun setHideVirtualKey(window: Window) {
        // HIDE_NAVIGATION with IMMERSIVE keeps the navigation bar hidden until the user swipes
        // from the screen edge.
        val option = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
        this.window.decorView.systemUiVisibility = option
    }

    companion object {

        /**
         * 是否已过固定开始时间之后的指定天数
         *
         * @param days：几日后
         */
        fun hasPassedDays(days: Int): Boolean {
            val curr = System.currentTimeMillis()
            val openDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-7-22" + " 19:00:00", ParsePosition(0))
            // Days are added as milliseconds to a fixed start time, e.g. days = 1 adds 1 × 24 × 60
            // × 60 × 1000 = 86,400,000 ms.
            return curr >= openDate.time + days * 24 * 60 * 60 * 1000
        }
    }
}
