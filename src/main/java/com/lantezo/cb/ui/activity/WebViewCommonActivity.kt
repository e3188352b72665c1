/*
 * Loads the url from the intent extras in a WebView, with the "title" extra as the title, and ties
 * the WebView's lifecycle to the activity.
 */
package com.lantezo.cb.ui.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseActivity
import com.lantezo.cb.databinding.ActivityWebviewCommonBinding

open class WebViewCommonActivity<Layout : ViewBinding> : BaseActivity<ActivityWebviewCommonBinding>() {

    var url: String = ""

    override fun getViewBinding() = ActivityWebviewCommonBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(intent.getStringExtra("title"), R.color.white, true, false)
        url = "${intent.getStringExtra("url")}"
        baseBind.webView.loadUrl("${intent.getStringExtra("url")}")
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy so it is released while the activity
        // still exists.
        baseBind.webView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        baseBind.webView.onPause()
        // pauseTimers pauses timers for all WebViews in the process, so onResume must call
        // resumeTimers to undo it.
        baseBind.webView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        baseBind.webView.onResume()
        baseBind.webView.resumeTimers()
    }
}
