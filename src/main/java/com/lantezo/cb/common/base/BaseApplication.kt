/*
 * Application class that stores itself in a static field and exposes it through getInstance and
 * getContext, so code without a Context can reach the application. onCreate sets up CoreUtils and
 * LitePal and then reads the agreement flag.
 */
package com.lantezo.cb.common.base

import android.app.Application
import android.content.Context
import ads.CoreUtils
import ads.SpUtils
import cn.jpush.android.api.JPushInterface
import org.litepal.LitePal

/**
 * Only local setup runs at start. The push client and the ad SDK start once the user has agreed
 * to the user agreement: at once for a user who agreed before, or from SplashActivity through
 * [initAfterAgreement].
 */
class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Assigned first, because getInstance and getContext throw until this field is set.
        instance = this
        CoreUtils.init(this)
        LitePal.initialize(this)
        // USER_IS_FIRST_LOGIN defaults to true, so a fresh install skips the push and ad setup
        // until the flag has been stored as false.
        if (!(SpUtils.get(this, "USER_IS_FIRST_LOGIN", true) as Boolean)) {
            initAfterAgreement()
        }
    }

    fun initAfterAgreement() {
        JPushInterface.init(this)
        AdSdk.init(this)
    }

    companion object {
        private lateinit var instance: BaseApplication

        @JvmStatic
        fun getInstance(): BaseApplication = instance

        @JvmStatic
        fun getContext(): Context = instance.applicationContext
    }
}
