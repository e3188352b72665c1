/*
 * Sends a request for a missing recipe through the app's network stack to a local server. It
 * checks that the error envelope becomes an exception code and a toast, and that no value is
 * delivered. TestApi lets every test in the JVM share one server and one url setting.
 */
package com.lantezo.cb.net

import android.app.Activity
import android.os.Looper
import com.lantezo.cb.common.bean.CookDetailBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import java.net.BindException
import java.net.URI

/**
 * The app's API client (HttpMain → HttpBuilder → HttpMethods → CustomGsonResponseBodyConverter →
 * BaseObserver) against the replacement server from stubs/server, reached through the setting
 * cb.api.url.
 */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    /** Serves the app at cb.api.url: starts the replacement server there, or on a free port and sets it. */
    object TestApi {
        /** The server started here (null if the port was already served); tests read what it recorded. */
        var server: ApiServer? = null

        /**
         * lazy runs this block once, and every later read returns the same url.
         */
        val url: String by lazy {
            val configured = System.getProperty("cb.api.url")
            if (configured == null) {
                // Port 0 picks a free port, and the property is set so the app's requests go
                // there.
                val server = ApiServer.start(0).also { TestApi.server = it }
                System.setProperty("cb.api.url", server.url())
                server.url()
            } else {
                try {
                    // Starting on the configured port lets this test record requests when nothing
                    // is serving there yet.
                    server = ApiServer.start(URI(configured).port)
                } catch (e: BindException) {
                    // Already serving: started by an earlier test in this JVM.
                }
                configured
            }
        }
    }

    @Test
    fun errorEnvelopeIsToastedByBaseObserver() {
        // Read only for its side effect, so the server runs and the property is set before the
        // request.
        TestApi.url
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var detail: CookDetailBean? = null
        val observer = object : BaseObserver<CookDetailBean>(activity) {
            override fun toNext(value: CookDetailBean) {
                detail = value
            }
        }
        HttpMain.get_foodinfo("no-such-recipe").compose(RxScheduler.Obs_io_main()).subscribe(observer)
        // Polls for up to ten seconds, idling the main looper so results posted to it get
        // delivered. The loop ends once the observer has disposed itself.
        val end = System.currentTimeMillis() + 10_000
        while (!observer.isDisposed && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNull(detail)
        // The envelope's code arrives as the exception's error code.
        assertEquals(404, observer.exception!!.getmErrorCode())
        assertEquals("菜谱不存在", ShadowToast.getTextOfLatestToast())
    }
}
