/*
 * Checks when SplashActivity turns ads on. It launches the splash repeatedly, reading
 * AdConfig.adSwitch and the activity started without delay, and edits the stored date and version
 * between launches.
 */
package com.lantezo.cb

import ads.AppVersion
import ads.VersionPrefs
import android.content.Context
import android.os.Looper
import android.view.View
import com.lantezo.cb.ui.MainActivity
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
    /**
     * This is the preference file VersionPrefs uses, so the test can read and rewrite init_date
     * and old_version.
     */
    private val prefs = app.getSharedPreferences("my_app", Context.MODE_PRIVATE)

    /**
     * JUnit creates a new instance per test, so this holds the value each test started with.
     */
    private val switchBefore = AdConfig.adSwitch

    @After
    fun tearDown() {
        Ui.closeAll()
        AdConfig.adSwitch = switchBefore // a process-wide setting: later tests start from it
    }

    /** Opens the splash (agreeing when asked); returns the switch its initTTad chose and the screen it opened at once. */
    private fun launch(): Pair<Int, String?> {
        // -1 marks the switch as not chosen yet, so a 0 or 1 afterwards comes from this launch.
        AdConfig.adSwitch = -1
        val splash = Ui.start(SplashActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is only present when agreement is asked for, hence firstOrNull.
        splash.supportFragmentManager.fragments.filterIsInstance<AgreementDialog>().firstOrNull()
            ?.let { it.dialog!!.findViewById<View>(R.id.double_text)!!.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the recorded intent from Robolectric's queue, so each launch
        // sees only the activities it started itself.
        var opened = shadowOf(splash).nextStartedActivity?.component?.className
        // With ads on, the splash starts the next screen from its timer's thread after 0 ms.
        if (AdConfig.adSwitch == 1) Ui.waitUntil { opened = opened ?: shadowOf(splash).nextStartedActivity?.component?.className; opened != null }
        Ui.closeAll() // cancels the timer to the main screen
        return AdConfig.adSwitch to opened
    }

    @Test
    fun adsStayOffOnTheFirstDayOfAVersion() {
        assertEquals(0 to null, launch()) // no ad: the main screen follows after 1.5 s
        // The first launch records today's date and the current version name.
        assertEquals(VersionPrefs.today(), prefs.getString("init_date", null))
        assertEquals(AppVersion.getVersionName(app), prefs.getString("old_version", null))
        assertEquals(0, launch().first) // same day, same version
    }

    @Test
    fun aLaterDayOrAnotherVersionTurnsAdsOn() {
        // Stores the first-day values that the edits below then change.
        launch()
        // commit writes synchronously, so the next launch reads the old date.
        prefs.edit().putString("init_date", "2000-01-01").commit()
        // The ad SDK's stand-in has no splash ad, so the main screen opens at once.
        assertEquals(1 to MainActivity::class.java.name, launch())
        // Today's date with an older stored version still counts as a change.
        prefs.edit().putString("init_date", VersionPrefs.today()).putString("old_version", "0.0.1").commit()
        assertEquals(1, launch().first)
    }
}
