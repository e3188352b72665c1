/*
 * Keeps the ad SDK's init result in state and queues whenInitialized callbacks until finish
 * delivers that result; adManager simply returns the SDK's manager.
 */
package com.lantezo.cb.common.base

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Initialises the ad SDK once (on the main thread) and tells every caller how it went:
 * "1" when ready, "0" when it failed. Callers that ask earlier wait for the result.
 */
object AdSdk {
    private const val APP_ID = "YOUR_APP_ID"
    private var state: String? = null
    private val waiting = mutableListOf<(Any?) -> Unit>()

    fun init(context: Context) {
        // Once a result has been stored, later calls return at once.
        if (state != null) return
        TTAdSdk.init(context.applicationContext, APP_ID, object : TTAdSdk.InitCallback {
            override fun success() = finish("1")
            override fun fail(code: Int, msg: String?) = finish("0")
        })
    }

    private fun finish(result: String) {
        state = result
        // A copy is iterated so that a callback registering another one does not change the list
        // being walked; that new callback runs immediately, because state is already set.
        waiting.toList().forEach { it(result) }
        waiting.clear()
    }

    fun whenInitialized(cb: (Any?) -> Unit) {
        // A failed init also counts as done: callers receive "0" right away and must check the
        // value themselves.
        if (state != null) cb(state) else waiting.add(cb)
    }

    fun adManager(): TTAdManager = TTAdSdk.getAdManager()
}
