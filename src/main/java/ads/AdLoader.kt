/*
 * Requests splash and template feed ads through the ad SDK for one activity and places the
 * rendered views into containers the caller supplies. Each show call waits for AdSdk to
 * initialize, checks a switch value, builds an AdSlot with a mediation slot, and hands a listener
 * to a newly created TTAdNative. The load listeners attach a render listener to each returned
 * TTFeedAd and call render. On render success the ad view is moved into the container, the ad is
 * added to the BaseActivity's adList, and a dislike callback is attached that can clear the
 * container again. Results go back either as AgreementListener.onResult with an empty string or as
 * a callback that receives the placed view or null.
 */
package ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.lantezo.cb.R
import com.lantezo.cb.common.base.AdSdk
import com.lantezo.cb.common.base.AgreementListener
import com.lantezo.cb.common.base.BaseActivity
import com.qq.e.ads.nativ.NativeExpressADView
import config.AdConfig

/**
 * Loads [TTAdSdk] and displays specific ads
 */
class AdLoader(private val activity: Activity) {
    /**
     * Holds the TTAdNative made by the latest show call; each call replaces it before loading, so
     * overlapping calls share only the most recent instance.
     */
    private var adNative: TTAdNative? = null

    //开屏广告
    fun showSplashAd(
        splashLayout: ViewGroup, splashContainer: View, listener: AgreementListener?
    ) = AdSdk.whenInitialized {
        //仅"1"时展示开屏广告
        if ("1" != it.toString()) {
            // Any value whose string form is not "1" skips the splash and reports an empty result
            // at once, so the caller can go on.
            listener?.onResult("")
            return@whenInitialized
        }
        // The mediation slot carries SplashRequestInfo built from the splash code and asks for bid
        // notification; it is attached to the AdSlot below.
        val mediationAdSlot = MediationAdSlot.Builder()
            .setMediationSplashRequestInfo(SplashRequestInfo(AdConfig.splashCode))
            .setBidNotify(true)
            .build()
        //创建TTAdSdk.adNative
        adNative = AdSdk.adManager().createAdNative(activity)
        //setImageAcceptedSize设置期望获取的广告素材大小(单位px)
        val acceptedWidth = ScreenUtil.getScreenWidth(activity).toInt()
        //高度为屏幕高度减去80dp
        val acceptedHeight = ScreenUtil.getScreenHeight(activity) - activity.resources.getDimensionPixelSize(R.dimen.dp_80)
        // Worked example: on a 1080 x 2400 px screen where dp_80 resolves to 240 px, the accepted
        // size is 1080 x 2160.
        val adSlot = AdSlot.Builder().setCodeId(AdConfig.splashCode).setImageAcceptedSize(acceptedWidth, acceptedHeight)
            .setMediationAdSlot(mediationAdSlot).build()
        // SplashListener shows splashContainer and adds the splash view to splashLayout once
        // rendering succeeds.
        adNative?.loadSplashAd(adSlot, SplashListener(listener, splashContainer, splashLayout), 3000)
    }

    /**
     * 展示模板信息流广告
     * @param adLayout 广告容器
     */
    fun showExpressFeedAd(
        adLayout: ViewGroup, adWidth: Float, listener: AgreementListener? = null
    ) {
        //广告开关为0时直接回调
        if (AdConfig.adSwitch == 0) {
            // With the ad switch off, the listener is told right away and the SDK is not touched.
            listener?.onResult("")
            return
        }
        AdSdk.whenInitialized {
            //"0"关闭 其他开启
            if (it.toString() == "0") {
                // Unlike the adSwitch case, a "0" value returns here without calling the listener.
                return@whenInitialized
            }
            adNative = TTAdSdk.getAdManager().createAdNative(activity)
            //setImageAcceptedSize设置期望获取的广告素材大小(单位px)
            val acceptedWidth = ScreenUtil.dpToPx(activity, adWidth)
            val mediationAdSlot = MediationAdSlot.Builder()
                .setBidNotify(true)
                .build()
            // Height is passed as 0, so only the width is fixed, from adWidth; setAdCount(1) asks
            // for a single ad, so the per-ad loop in the listener is expected to run once.
            val adSlot = AdSlot.Builder().setCodeId(AdConfig.expressFeedCode).setImageAcceptedSize(acceptedWidth, 0)
                .setAdCount(1)
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(mediationAdSlot).build()
            // ExpressFeedListener renders each returned ad and reports through the
            // AgreementListener.
            adNative?.loadFeedAd(adSlot, ExpressFeedListener(listener, this, adLayout))
        }
    }

    /**
     * 展示模板信息流广告
     * @param adCode 广告id
     * @param adLayout 广告容器
     */
    fun showFeedAd(
        adCode: String, adLayout: ViewGroup, adWidth: Float, callback: ((View?) -> Unit)? = null
    ) {
        //广告开关为0时直接回调
        if (AdConfig.adSwitch == 0) {
            // Callers get null for this case, the same value used for load and render failures.
            callback?.invoke(null)
            return
        }
        AdSdk.whenInitialized {
            //"0"关闭 其他开启
            if (it.toString() == "0") {
                // A "0" value returns without invoking callback.
                return@whenInitialized
            }
            adNative = TTAdSdk.getAdManager().createAdNative(activity)
            //setImageAcceptedSize设置期望获取的广告素材大小(单位px)
            val acceptedWidth = ScreenUtil.dpToPx(activity, adWidth)
            val mediationAdSlot = MediationAdSlot.Builder()
                .setBidNotify(true)
                .build()
            // Same request as showExpressFeedAd, except that the code id comes from adCode.
            val adSlot = AdSlot.Builder().setCodeId(adCode).setImageAcceptedSize(acceptedWidth, 0)
                .setAdCount(1)
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(mediationAdSlot).build()
            adNative?.loadFeedAd(adSlot, FeedListener(callback, this, adLayout))
        }
    }

    /**
     * Same request; the result goes to a [MyAdCallback]: a failure (or no ad) to onFeedAdLoadFail,
     * an ad placed in adLayout to onFeedAdLoad with a null list.
     */
    fun showFeedAd(adCode: String, adLayout: ViewGroup, adWidth: Float, callback: MyAdCallback) {
        // FeedListener invokes the lambda with null on both load and render errors, so the SDK's
        // codes and messages are not passed on and implementers always see -1.
        showFeedAd(adCode, adLayout, adWidth) { if (it == null) callback.onFeedAdLoadFail(-1, "no ad") else callback.onFeedAdLoad(null) }
    }

    /**
     * Result interface for the overload above; this class only ever passes null as the list.
     */
    interface MyAdCallback {
        fun onFeedAdLoad(adList: MutableList<NativeExpressADView>?)
        fun onFeedAdLoadFail(errCode: Int, msg: String?)
    }

    /**
     * 模板信息流
     */
    class ExpressFeedListener(
        private val listener: AgreementListener?,
        private val loader: AdLoader,
        private val adLayout: ViewGroup
    ) : TTAdNative.FeedAdListener {
        /**
         * 信息流广告加载错误
         */
        override fun onError(code: Int, message: String) {
            // The listener receives the same empty string as on success, so callers cannot tell a
            // load error from success by the argument.
            LogUtil.log("广告错误", message)
            listener?.onResult("")
        }

        /**
         * 信息流广告加载成功  拿到广告时触发
         */
        override fun onFeedAdLoad(ads: MutableList<TTFeedAd?>?) {
            // A null list is treated as no ad.
            if (ads == null) {
                listener?.onResult("")
                return
            }
            // Null entries are skipped; each non-null ad gets its own render listener before
            // render is called, because the outcome arrives through that listener.
            for (ad in ads) {
                ad?.setExpressRenderListener(ExpressRenderListener(listener, ad, loader, adLayout))
                ad?.render()
            }
        }

        /**
         * 模板信息流广告监听回调
         */
        class ExpressRenderListener(
            private val listener: AgreementListener?,
            private val ad: TTFeedAd,
            private val loader: AdLoader,
            private val adLayout: ViewGroup
        ) : MediationExpressRenderListener {
            /**
             * 渲染成功
             */
            override fun onRenderSuccess(view: View?, width: Float, height: Float, bidType: Boolean) {
                // Any exception thrown while placing the view, including from the cast of
                // loader.activity to BaseActivity<*>, is caught and printed.
                try {
                    val adView = ad.getAdView()
                    adView?.let {
                        // A View can have only one parent, and addView throws for a child that is
                        // still attached elsewhere, so the view is detached first.
                        val con = it.parent
                        if (con is ViewGroup) {
                            con.removeView(it)
                        }
                        // Clearing the container means a later render replaces earlier ads instead
                        // of stacking them.
                        adLayout.removeAllViews()
                        adLayout.addView(it)

                        adLayout.visibility = View.VISIBLE
                        (loader.activity as BaseActivity<*>).adList.add(ad)
                    }
                    // This sits outside the let, so the listener is called even when getAdView
                    // returned null.
                    listener?.onResult("")
                    // The dislike callback gets the same adView and container so it can check
                    // whether the ad is still shown.
                    ad.setDislikeCallback(loader.activity, ExpressDislikeCallback(adView, adLayout, ad))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            /**
             * 渲染失败
             */
            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                LogUtil.log("广告测试", msg)
                listener?.onResult("")
            }

            override fun onAdClick() {}

            override fun onAdShow() {}

            /**
             * Clears the container and destroys the ad when the user picks a dislike option.
             */
            class ExpressDislikeCallback(
                private val view: View?,
                private val adLayout: ViewGroup,
                private val ad: TTFeedAd?
            ) : TTAdDislike.DislikeInteractionCallback {
                override fun onSelected(position: Int, value: String, enforce: Boolean) {
                    // Acts only while the ad view still has a parent; if the view is null or
                    // already detached, nothing is cleared and the ad is not destroyed.
                    if (view?.parent != null) {
                        adLayout.removeAllViews()
                        adLayout.visibility = View.GONE
                        ad?.destroy()
                    }
                }

                override fun onCancel() {}
                override fun onShow() {}
            }
        }
    }

    /**
     * 竞价方配置
     * @param mediationSplashAdId 竞价方的配置字段
     */
    class SplashRequestInfo(mediationSplashAdId: String) : MediationSplashRequestInfo(
        "pangle",
        "YOUR_PANGLE_SLOT_ID", mediationSplashAdId,
        ""
    )

    /**
     * Load or render errors are logged and report an empty result, a rendered ad is shown, and the
     * close event ends the flow.
     */
    class SplashListener(
        private val listener: AgreementListener?,
        private val splashContainer: View,
        private val splashLayout: ViewGroup
    ) : TTAdNative.CSJSplashAdListener {
        override fun onSplashLoadFail(error: CSJAdError?) {
            LogUtil.log("广告错误", error?.msg)
            listener?.onResult("")
        }

        override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd?) {
            try {
                // A null ad returns without showing anything or calling the listener.
                csjSplashAd ?: return
                splashContainer.visibility = View.VISIBLE
                csjSplashAd.splashView?.let {
                    splashLayout.addView(it)
                }
                // The close listener set here is what reports the final onResult on the success
                // path.
                csjSplashAd.splashAdListener = SplashAdListener(csjSplashAd, listener)
            } catch (e: Exception) {
                LogUtil.log("广告错误", e.message)
                listener?.onResult("")
            }
        }

        /**
         * Nothing happens on load success; the view is used only once rendering succeeds.
         */
        override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd?) {}

        override fun onSplashRenderFail(csjSplashAd: CSJSplashAd?, error: CSJAdError?) {
            LogUtil.log("广告错误", error?.msg)
            listener?.onResult("")
        }

        class SplashAdListener(
            private val splashAd: CSJSplashAd,
            private val listener: AgreementListener?
        ) : CSJSplashAd.SplashAdListener {
            /**
             * closeType is not read, so every way of closing is handled alike.
             */
            override fun onSplashAdClose(
                csjSplashAd: CSJSplashAd?,
                closeType: Int
            ) {
                // Destroys the mediation manager of the ad given at construction, not of the
                // csjSplashAd argument, then lets the caller continue.
                splashAd.mediationManager?.destroy()
                listener?.onResult("")
            }

            override fun onSplashAdClick(csjSplashAd: CSJSplashAd?) {}

            override fun onSplashAdShow(csjSplashAd: CSJSplashAd?) {}
        }
    }

    /**
     * 模板信息流(回调广告View)
     */
    class FeedListener(
        private val callback: ((View?) -> Unit)?, private val loader: AdLoader, private val adLayout: ViewGroup
    ) : TTAdNative.FeedAdListener {

        override fun onError(code: Int, message: String) {
            LogUtil.log("广告错误", message)
            callback?.invoke(null)
        }

        /**
         * Same handling as ExpressFeedListener.onFeedAdLoad, but results go to the view callback.
         */
        override fun onFeedAdLoad(ads: MutableList<TTFeedAd?>?) {
            if (ads == null) {
                callback?.invoke(null)
                return
            }
            for (ad in ads) {
                ad?.setExpressRenderListener(FeedRenderListener(callback, ad, loader, adLayout))
                ad?.render()
            }
        }

        class FeedRenderListener(
            private val callback: ((View?) -> Unit)?,
            private val ad: TTFeedAd,
            private val loader: AdLoader,
            private val adLayout: ViewGroup,
        ) : MediationExpressRenderListener {
            override fun onRenderSuccess(view: View?, width: Float, height: Float, bidType: Boolean) {
                try {
                    val adView = ad.getAdView()
                    adView?.let {
                        val con = it.parent
                        if (con is ViewGroup) {
                            con.removeView(it)
                        }
                        adLayout.removeAllViews()
                        adLayout.addView(it)

                        adLayout.visibility = View.VISIBLE
                        (loader.activity as BaseActivity<*>).adList.add(ad)

                        // The callback is invoked inside let, so when getAdView returns null it is
                        // not called at all, unlike ExpressRenderListener, which reports anyway.
                        callback?.invoke(it)
                    }
                    // Attached even when adView is null; in that case view?.parent is null and the
                    // callback does nothing.
                    ad.setDislikeCallback(loader.activity, FeedDislikeCallback(adView, adLayout, ad))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            /**
             * Render failure sends null, which the MyAdCallback overload turns into
             * onFeedAdLoadFail.
             */
            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                LogUtil.log("广告测试", msg)
                callback?.invoke(null)
            }

            override fun onAdClick() {}

            override fun onAdShow() {}

            class FeedDislikeCallback(
                private val view: View?,
                private val adLayout: ViewGroup,
                private val ad: TTFeedAd?
            ) : TTAdDislike.DislikeInteractionCallback {
                override fun onSelected(position: Int, value: String, enforce: Boolean) {
                    // Same rule as ExpressDislikeCallback: clear and destroy only while the view
                    // is still attached.
                    if (view?.parent != null) {
                        adLayout.removeAllViews()
                        adLayout.visibility = View.GONE
                        ad?.destroy()
                    }
                }

                override fun onCancel() {}

                override fun onShow() {}
            }
        }

    }
}
