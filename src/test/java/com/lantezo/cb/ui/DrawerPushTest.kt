/*
 * Drives the app under Robolectric against the shared test API server to check push registration,
 * the notification-permission hint on home, the drawer's notice switch and the update check.
 * Push-related tests first pass the splash agreement through agreeAndOpenMain, which starts the
 * push client and hands the splash's next intent to MainActivity. Push settings are read back from
 * the server by push id, and Ui.closeAll closes every screen after each test. The update test
 * points the JVM's HTTP proxy at a local UpdateServer so update requests reach it, and it always
 * restores the earlier proxy settings.
 */
package com.lantezo.cb.ui

import ads.SpUtils
import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lantezo.cb.R
import com.lantezo.cb.net.ApiClientTest
import com.lantezo.cb.push.PushReceiver
import com.lantezo.cb.push.PushService
import com.lantezo.cb.ui.activity.SplashActivity
import com.lantezo.cb.ui.dialog.AgreementDialog
import cn.jpush.android.api.JPushInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import server.UpdateServer
import ads.UpdateChecker
import java.net.ServerSocket

/** J04, J09–J11: the push hooks, the notice hint on home, the drawer's notice switch and update check. */
@RunWith(RobolectricTestRunner::class)
class DrawerPushTest {
    /**
     * A getter, so each use fetches the current test application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The getter requires TestApi.server to be set, which the read of TestApi.url in setUp is
     * there to bring about.
     */
    private val server get() = ApiClientTest.TestApi.server!!

    @Before
    fun setUp() {
        ApiClientTest.TestApi.url
        // A device id of this test's own, so the push id's recorded setting starts empty.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-${System.nanoTime()}")
    }

    @After
    fun tearDown() = Ui.closeAll()

    /** The user agrees on the splash screen, which starts the push client; the main screen follows. */
    private fun agreeAndOpenMain(): MainActivity {
        val splash = Ui.start(SplashActivity::class.java)
        // Clicking double_text in the agreement dialog is the agree action. The splash then starts
        // its next screen asynchronously.
        Ui.dialog<AgreementDialog>(splash).dialog!!.findViewById<View>(R.id.double_text)!!.performClick()
        var next: Intent? = null
        // Polls until the splash records a started activity, then reuses that intent so
        // MainActivity opens as it would in the app.
        Ui.waitUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        return Ui.start(MainActivity::class.java, next)
    }

    @Test // J04
    fun manifestDeclaresThePushReceiverAndService() {
        val pm = app.packageManager
        // Both queries are limited to the app's own package, so each list must hold exactly this
        // app's one receiver or one service.
        val receivers = pm.queryBroadcastReceivers(Intent("cn.jpush.android.intent.RECEIVER_MESSAGE").setPackage(app.packageName), 0)
        assertEquals(listOf(PushReceiver::class.java.name), receivers.map { it.activityInfo.name })
        val services = pm.queryIntentServices(Intent("cn.jiguang.user.service.action").setPackage(app.packageName), 0)
        assertEquals(listOf(PushService::class.java.name), services.map { it.serviceInfo.name })
    }

    @Test // J09
    fun noticeHintAsksForThePermissionAndUploadsIt() {
        val main = agreeAndOpenMain()
        val home = main.homefragment!!
        assertEquals(View.VISIBLE, home.binding.layNoticeHint.visibility)
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS) // the user allows it in the system dialog
        home.binding.toPermission.performClick()
        assertEquals(View.GONE, home.binding.layNoticeHint.visibility)
        val pushId = JPushInterface.getRegistrationID(app)
        // The upload is asynchronous, so the test polls the server until it records "1" for this
        // device's push id.
        Ui.waitUntil { server.pushSetting(pushId) == "1" }
        // Granting the permission from the hint also turns on the drawer's notice switch.
        assertTrue(main.minefragment!!.binding.switchNotice.isChecked)

        shadowOf(app).denyPermissions(POST_NOTIFICATIONS)
        // With the permission denied again, a newly opened main screen shows the hint once more,
        // and its cha button hides it.
        val again = Ui.start(MainActivity::class.java).homefragment!!
        assertEquals(View.VISIBLE, again.binding.layNoticeHint.visibility)
        again.binding.cha.performClick()
        assertEquals(View.GONE, again.binding.layNoticeHint.visibility)
    }

    @Test // J10, J04
    fun noticeSwitchStoresAndUploadsTheChoiceWithThePushId() {
        val main = agreeAndOpenMain()
        val pushId = JPushInterface.getRegistrationID(app)
        assertTrue(pushId.isNotEmpty())
        main.homefragment!!.binding.iconHead.performClick() // opens the drawer
        val switch = main.minefragment!!.binding.switchNotice
        assertFalse(switch.isChecked)
        switch.performClick()
        Ui.waitUntil { server.pushSetting(pushId) == "1" }
        assertTrue(SpUtils.getBoolean("isNotice", false))
        // Switching on both stores isNotice and makes the main activity request
        // POST_NOTIFICATIONS.
        assertTrue(shadowOf(main).lastRequestedPermission.requestedPermissions.contains(POST_NOTIFICATIONS))
        switch.performClick()
        Ui.waitUntil { server.pushSetting(pushId) == "0" }
        // The default of true means this assertion passes only if false was actually stored.
        assertFalse(SpUtils.getBoolean("isNotice", true))
    }

    @Test // J11
    fun updateCheckShowsLatestOrTheNewVersion() {
        // Port 0 lets the server choose a free port, which is read back through port().
        val update = UpdateServer.start(0)
        // Keeps the earlier proxy values, with null for unset, so the finally block can restore or
        // clear each one.
        val saved = listOf("http.proxyHost", "http.proxyPort").associateWith { System.getProperty(it) }
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", update.port().toString())
        try {
            val mine = Ui.start(MainActivity::class.java).minefragment!!
            // The server first offers this app's own version code, so the check reports the latest
            // version. The own + 1 offer further down makes it report an update.
            val own = app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode.toInt()
            update.setVersion(app.packageName, own, "1.0.0", "http://market.example/app")
            mine.binding.mine4.performClick()
            Ui.waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
            assertEquals("当前为最新版本!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
            update.setVersion(app.packageName, own + 1, "1.1.0", "http://market.example/app")
            mine.binding.mine4.performClick()
            Ui.waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("新版本V1.1.0", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick() // 安装
            // Runs the work posted by the install click so that the started activity is recorded.
            shadowOf(Looper.getMainLooper()).idle()
            // The install button opens the market details page for this package.
            assertEquals("market://details?id=${app.packageName}", shadowOf(mine.requireActivity()).nextStartedActivity.dataString)

            // Tapped again before the first reply is shown, and the second check gets no answer:
            // the first reply still shows its own version.
            mine.binding.mine4.performClick()
            val end = System.currentTimeMillis() + 10_000
            // Busy-waits up to ten seconds, without idling the main looper, until UpdateChecker's
            // handler holds a pending message with what-code 55. That is the reply to this third
            // check, queued but not yet handled.
            while (!UpdateChecker.instance.handler.hasMessages(55)) {
                check(System.currentTimeMillis() < end) { "no reply from the update server" }
                Thread.sleep(10)
            }
            // Binding and closing a ServerSocket on port 0 yields a free port, so the next check's
            // request reaches no proxy and gets no reply.
            System.setProperty("http.proxyPort", ServerSocket(0).use { it.localPort }.toString()) // nothing listens there
            mine.binding.mine4.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Idling the looper delivers the queued third-check reply. It shows a new dialog,
            // separate from the earlier one, that is still titled with version 1.1.0.
            val again = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(again !== dialog && again.isShowing)
            assertEquals("新版本V1.1.0", again.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        } finally {
            saved.forEach { (k, v) -> if (v == null) System.clearProperty(k) else System.setProperty(k, v) }
            update.stop()
        }
    }
}
