/*
 * Screen that shows the version as V plus the version name, opens the user agreement and privacy
 * pages, and shows the cache size, which a tap clears.
 */
package com.lantezo.cb.ui.activity

import android.os.Bundle
import ads.AppVersion
import ads.CacheManager
import app.navigation.ActivityNavigator
import com.lantezo.cb.common.base.BaseActivity
import com.lantezo.cb.databinding.ActivityAboutBinding

/**
 * 关于: the app version, the agreement pages and the cache size with its clear button.
 */
class AboutActivity : BaseActivity<ActivityAboutBinding>() {

    override fun getViewBinding() = ActivityAboutBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("关于我们")
        baseBind.info.text = "V" + AppVersion.getVersionName(context)
        baseBind.xieyi.setOnClickListener { ActivityNavigator.openUserAgreement(context) }
        baseBind.policy.setOnClickListener { ActivityNavigator.openPrivacyPolicy(context) }
        baseBind.settingCacheText.text = CacheManager.getCacheSize(context)
        // After clearing, the size is read again so the label shows what is left rather than the
        // old figure.
        baseBind.settingCache.setOnClickListener {
            CacheManager.clearCache(context)
            baseBind.settingCacheText.text = CacheManager.getCacheSize(context)
        }
    }
}
