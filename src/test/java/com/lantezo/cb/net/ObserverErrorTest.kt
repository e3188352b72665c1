/*
 * Feeds BaseObserver failures and values from Observable.error and Observable.just. Every callback
 * therefore runs at subscribe time on the test thread, and the toast and dialog state can be
 * checked at once.
 */
package com.lantezo.cb.net

import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseActivity
import com.lantezo.cb.ui.activity.AboutActivity
import io.reactivex.rxjava3.core.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException

/** J43: BaseObserver's failure toasts and its single delivery. */
@RunWith(RobolectricTestRunner::class)
class ObserverErrorTest {
    /**
     * Built anew for each test, since JUnit creates one instance per test method.
     */
    private val activity: BaseActivity<*> = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
    private val got = mutableListOf<Any>()

    /**
     * Each subscription gets a fresh observer, and all of them add to got.
     */
    private fun observer() = object : BaseObserver<Any>(activity) {
        override fun toNext(value: Any) {
            got.add(value)
        }
    }

    @Test
    fun transportAndHttpFailuresShowTheirOwnMessages() {
        // What OkHttp raises when nothing listens on the server's port.
        activity.showProgress("")
        Observable.error<Any>(ConnectException("Connection refused")).subscribe(observer())
        assertEquals(activity.getString(R.string.cannot_connected_server), ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing) // the screen's progress is closed

        val body = "{\"code\":500}".toResponseBody("application/json".toMediaType())
        // An HTTP 500 wrapped in Retrofit's HttpException, with a JSON body.
        Observable.error<Any>(HttpException(Response.error<Any>(500, body))).subscribe(observer())
        assertEquals(activity.getString(R.string.server_internal_error), ShadowToast.getTextOfLatestToast())
        // Neither failure reaches toNext.
        assertTrue(got.isEmpty())
    }

    @Test
    fun onlyTheFirstValueIsDelivered() {
        val observer = observer()
        // just emits all three values synchronously during subscribe.
        Observable.just<Any>("first", "second", "third").subscribe(observer)
        assertEquals(listOf("first"), got)
        // The observer disposed itself after the first value, and that is what stops the other
        // two.
        assertTrue(observer.isDisposed)
    }
}
