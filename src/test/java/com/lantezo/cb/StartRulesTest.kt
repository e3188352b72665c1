package com.lantezo.cb

import ads.AppVersion
import ads.VersionPrefs
import android.content.Context
import android.os.Looper
import android.view.View
import com.lantezo.cb.ui.Ui
import com.lantezo.cb.ui.activity.SplashActivity
import com.lantezo.cb.ui.dialog.AgreementDialog
import config.AdConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J02: the splash's ad switch (SplashActivity.initTTad over VersionPrefs' "my_app" values). The
 * fixed start date of hasPassedDays lies behind this machine's clock, so the stored values decide.
 */
@RunWith(RobolectricTestRunner::class)
class StartRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("my_app", Context.MODE_PRIVATE)

    private val switchBefore = AdConfig.adSwitch

    @After
    fun tearDown() {
        Ui.closeAll()
        AdConfig.adSwitch = switchBefore // a process-wide setting: later tests start from it
    }

    /** Opens the splash (agreeing when asked) and returns the switch its initTTad chose. */
    private fun launch(): Int {
        AdConfig.adSwitch = -1
        val splash = Ui.start(SplashActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        splash.supportFragmentManager.fragments.filterIsInstance<AgreementDialog>().firstOrNull()
            ?.let { it.dialog!!.findViewById<View>(R.id.double_text)!!.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        Ui.closeAll() // cancels the timer to the main screen
        return AdConfig.adSwitch
    }

    @Test
    fun adsStayOffOnTheFirstDayOfAVersion() {
        assertEquals(0, launch())
        assertEquals(VersionPrefs.today(), prefs.getString("init_date", null))
        assertEquals(AppVersion.getVersionName(app), prefs.getString("old_version", null))
        assertEquals(0, launch()) // same day, same version
    }

    @Test
    fun aLaterDayOrAnotherVersionTurnsAdsOn() {
        launch()
        prefs.edit().putString("init_date", "2000-01-01").commit()
        assertEquals(1, launch())
        prefs.edit().putString("init_date", VersionPrefs.today()).putString("old_version", "0.0.1").commit()
        assertEquals(1, launch())
    }
}
