/*
 * Drives the whole cold start in one method and checks that the main screen's content container
 * ends up shown.
 */
package com.lantezo.cb

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.lantezo.cb.ui.MainActivity
import com.lantezo.cb.ui.Ui
import com.lantezo.cb.ui.dialog.AgreementDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.ApiServer
import java.io.File
import java.time.Duration

/**
 * The app's start (README): Robolectric creates BaseApplication, starts the launcher activity named
 * in the manifest, the user agrees, and the app runs on to MainActivity against the replacement API
 * server from stubs/ on this machine (setting cb.api.url). A PNG of the screen goes to target/start.png.
 * Left out of the test run; `mvn test -Dtest=AppStart` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppStart {
    @Test
    fun start() {
        // Port 0 lets the system pick a free port.
        val server = ApiServer.start(0)
        // AdConfig.BASE_URL reads this property once, on the first use of AdConfig, so the
        // property has to be set before that use.
        System.setProperty("cb.api.url", server.url())
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        // setup runs create, start and resume. The cast gives access to supportFragmentManager.
        val splash = Robolectric.buildActivity(launcher, launch).setup().get() as FragmentActivity
        // Runs the main-thread work queued so far, so pending fragment transactions finish before
        // the dialog lookup.
        shadowOf(Looper.getMainLooper()).idle()
        // first throws when no agreement dialog is present.
        val agreement = splash.supportFragmentManager.fragments.filterIsInstance<AgreementDialog>().first()
        agreement.dialog!!.findViewById<android.view.View>(R.id.double_text)!!.performClick()
        var next: android.content.Intent? = null // the splash's timer starts it on its own thread after 1.5 s
        Ui.waitUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        // Robolectric only records started activities, so MainActivity is built by hand from the
        // recorded intent.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Fifty rounds give five seconds of real time for server replies and five seconds of
        // looper time for posted delays.
        repeat(50) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val v = main.window.decorView
        // createBitmap throws if the laid-out size is zero.
        val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bmp))
        File("target/start.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // isShown also requires every ancestor to be visible and the view to be attached to a
        // window.
        assertTrue(main.findViewById<android.view.View>(R.id.content_fragment)!!.isShown)
        server.stop()
    }
}
