/*
 * Shows a web page in a screen whose title and address both come from the launching intent's
 * "title" and "url" extras, and ties the WebView's pausing, resuming and teardown to the activity
 * lifecycle.
 */
package com.lantezo.cb.ui.activity;

import android.os.Bundle;

import com.lantezo.cb.R;
import com.lantezo.cb.common.base.BaseActivity;
import com.lantezo.cb.databinding.ActivityWebviewBinding;

/**
 * @Description: web页面
 */

public class WebViewActivity extends BaseActivity<ActivityWebviewBinding> {

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitleBar(getIntent().getStringExtra("title"), R.color.white,true,false);
        // If the "url" extra is missing, getStringExtra returns null and null is what gets passed
        // here.
        baseBind.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onDestroy() {
        baseBind.webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the timers and resuming them in onResume keeps the two calls paired, so whatever
        // pauseTimers stops is started again on return.
        baseBind.webView.onPause();
        baseBind.webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        baseBind.webView.onResume();
        baseBind.webView.resumeTimers();
    }

    @Override
    public ActivityWebviewBinding getViewBinding() {
        return ActivityWebviewBinding.inflate(getLayoutInflater());
    }
}
