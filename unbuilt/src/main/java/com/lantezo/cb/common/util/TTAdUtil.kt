/*
 * Wraps the ad SDK for one Activity. It serves full-screen and reward videos, an express ad handed
 * back to the caller, an express ad placed into a container, and a splash ad. Each entry point
 * builds an AdSlot, gets a TTAdNative (every entry except initVideo waits for
 * TTAdManagerHolder.init to report a status first), starts a load and reports back through an
 * OnClickLstenerInterface callback. That callback also fires on most failure paths, so callers can
 * carry on. mTTAdNative, the two video fields, mHasShowDownloadActive and the isback latch are
 * instance state, so overlapping requests on one instance share them. Only initChaPing and
 * initXinxiAd check NetConstant.ISADV before loading.
 */
package com.lantezo.cb.common.util

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseActivity
import com.lantezo.cb.common.base.BaseApplication
import com.lantezo.cb.common.base.OnClickLstenerInterface
import com.lantezo.cb.common.base.TTAdManagerHolder
import com.lantezo.cb.global.NetConstant
import com.lantezo.cb.net.RxScheduler
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 穿山甲工具类
 */
class TTAdUtil(val context: Activity){

    /**
     * Latch shared by the timeout timer and the load/render callbacks so each caller hears one
     * result. Each initChaPing call resets it.
     */
    var isback=false

    /**
     * Set true on the first onDownloadActive so the downloading message is logged once. Only the
     * onIdle in initVideo's download listener resets it; the listener in bindAdListener sets it
     * but never clears it.
     */
    var mHasShowDownloadActive=false

    //穿山甲
    private var mTTAdNative: TTAdNative?=null
    //全屏视频
    var mttFullVideoAd: TTFullScreenVideoAd?=null
    //激励视频
    var mttRewardVideoAd: TTRewardVideoAd?=null

    /**
     * 初始化视频
     */
    fun initVideo(clickInterface: OnClickLstenerInterface.OnThingClickInterface?){
        // The cast requires the Activity passed to the constructor to be a BaseActivity, or it
        // throws ClassCastException. The progress shown here is dismissed only in onError or
        // onAdClose.
        val activity=context as BaseActivity<*>
        activity.showProgress("")
        //step3:创建全屏视频adSlot,请求全屏视频广告
        val adSlot = AdSlot.Builder()
            .setCodeId(NetConstant.TTAD_FULLVIDEO_CODE) //获取广告id，需要到穿山甲平台申请
            .setSupportDeepLink(true)
            .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
            .build()
        //step4:请求广告，调用广告加载api
        if (mTTAdNative == null) mTTAdNative = TTAdSdk.getAdManager().createAdNative(context)
        // Results arrive in two steps. onFullScreenVideoAdLoad stores the ad and attaches
        // listeners, and the cached callback then shows it.
        mTTAdNative!!.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String) {
                HnLogUtils.d("广告错误",message)
                activity.dismissProgress()
                if (clickInterface!=null){
                    // "0" signals a load failure. A shown ad that is closed reports "1" instead,
                    // so the caller gets exactly one of these two per normal run.
                    clickInterface.getThing("0")
                }
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            override fun onFullScreenVideoCached(ttFullScreenVideoAd: TTFullScreenVideoAd) {
                // Shows the ad stored by onFullScreenVideoAdLoad, not the ttFullScreenVideoAd
                // parameter, so that load callback must have run first. The field is cleared after
                // showing.
                mttFullVideoAd!!.showFullScreenVideoAd(context, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, null)
                mttFullVideoAd = null
            }

            //视频广告素材加载到，如title,视频url等，当视频urL、视频信息返回时触发该回调。
            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                mttFullVideoAd=ad
                // Listeners are attached at load time, before the ad is shown, so the close event
                // can reach the caller.
                mttFullVideoAd!!.setFullScreenVideoAdInteractionListener(object :
                    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdShow() {}

                    override fun onAdVideoBarClick() {}

                    // Closing the video is the only success report. Finishing or skipping the
                    // video reports nothing on its own.
                    override fun onAdClose() {
                        Log.d("视频关闭","Callback --> FullVideoAd close")
                        activity.dismissProgress()
                        if (clickInterface!=null){
                            clickInterface.getThing("1")
                        }
                    }

                    override fun onVideoComplete() {
                    }

                    override fun onSkippedVideo() {
                    }
                })

                mttFullVideoAd!!.setDownloadListener(object : TTAppDownloadListener {
                    override fun onIdle() {
                        mHasShowDownloadActive = false
                    }

                    override fun onDownloadActive(
                        totalBytes: Long,
                        currBytes: Long,
                        fileName: String,
                        appName: String
                    ) {
                        Log.d(
                            "DML",
                            "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName
                        )
                        // Only the first active-download event logs the message; later progress
                        // events only produce the DML byte-count log.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true
                            Log.d("下载","下载中，点击下载区域暂停")
                        }
                    }

                    override fun onDownloadPaused(
                        totalBytes: Long,
                        currBytes: Long,
                        fileName: String,
                        appName: String
                    ) {
                    }

                    override fun onDownloadFailed(
                        totalBytes: Long,
                        currBytes: Long,
                        fileName: String,
                        appName: String
                    ) {
                    }

                    override fun onDownloadFinished(
                        totalBytes: Long,
                        fileName: String,
                        appName: String
                    ) {
                    }

                    override fun onInstalled(fileName: String, appName: String) {
                    }
                })
            }

            // This no-argument cached callback does nothing. Display happens only in the overload
            // that receives the ad.
            override fun onFullScreenVideoCached() {}
        })
    }


    /**
     * 初始化激励视频(必须是异步任务)
     */
    fun initRewardVideo(clickInterface: OnClickLstenerInterface.OnThingClickInterface?){
        // The whole request runs inside the init callback. For any status other than "1", no ad is
        // requested and clickInterface is never called.
        TTAdManagerHolder.init { status: Any ->
            if (status.toString() == "1") {
                // A fresh TTAdNative replaces the shared field on every call.
                mTTAdNative = TTAdSdk.getAdManager().createAdNative(context)
                //穿山甲激励视频广告请求
                val adSlot = AdSlot.Builder()
                    .setCodeId("") //获取广告id，需要到穿山甲平台申请
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .setSupportDeepLink(true)
                    .setUserID("1")
                    .setOrientation(TTAdConstant.VERTICAL)
                    .build()
                mTTAdNative?.loadRewardVideoAd(
                    adSlot,
                    object : TTAdNative.RewardVideoAdListener {
                        override fun onError(code: Int, message: String) {
                            if (clickInterface!=null){
                                // "0" is reported both here on a load error and on a playback
                                // error, while "1" is reported on close.
                                clickInterface.getThing("0")
                            }
                            HnLogUtils.d("广告错误",message)
                        }

                        override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {
                            // Shows the ad stored by onRewardVideoAdLoad rather than the
                            // parameter, and does nothing if none was stored. The field is then
                            // cleared, so a second cached event has nothing to show.
                            if (mttRewardVideoAd != null) {
                                mttRewardVideoAd!!.showRewardVideoAd(context, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, null)
                            }
                            mttRewardVideoAd = null
                        }

                        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                            mttRewardVideoAd = ad
                            if (mttRewardVideoAd != null) {
                                mttRewardVideoAd!!.setRewardAdInteractionListener(object :TTRewardVideoAd.RewardAdInteractionListener{
                                    override fun onAdShow() {
                                    }

                                    override fun onAdVideoBarClick() {
                                    }

                                    // A close reports "1" whether or not the reward callbacks
                                    // below fired, because they are left empty.
                                    override fun onAdClose() {
                                        Log.d("视频关闭","Callback --> FullVideoAd close")
                                        if (clickInterface!=null){
                                            clickInterface.getThing("1")
                                        }
                                    }

                                    override fun onVideoComplete() {
                                    }

                                    override fun onVideoError() {
                                        if (clickInterface!=null){
                                            clickInterface.getThing("0")
                                        }
                                    }

                                    // Reward verification is ignored, so the caller's "1" means
                                    // only that the ad closed, not that a reward was granted.
                                    override fun onRewardVerify(
                                        rewardVerify: Boolean,
                                        rewardAmount: Int,
                                        rewardName: String,
                                        errorCode: Int,
                                        errorMsg: String
                                    ) {
                                    }

                                    override fun onRewardArrived(
                                        isRewardValid: Boolean,
                                        rewardType: Int,
                                        extraInfo: Bundle
                                    ) {
                                    }

                                    override fun onSkippedVideo() {
                                    }
                                })
                            }
                        }

                        override fun onRewardVideoCached() {}
                    })
            }
        }
    }

    /**
     * 插屏广告
     */
    fun initChaPing(clickInterface: OnClickLstenerInterface.OnClickObjectInterface){
        // Uses a width of 300 out of a 360-unit design width.
        initChaPing(clickInterface,300)
    }

    /**
     * 插屏广告
     */
    fun initChaPing(clickInterface: OnClickLstenerInterface.OnClickObjectInterface,widthDp:Int){
        // With ads turned off, the caller gets click(null, null) at once, without starting a timer
        // or touching the latch.
        if (NetConstant.ISADV==0){
            clickInterface.click(null, null)
            return
        }
        // The timer, the failure paths and render success all report through this latch. Resetting
        // it lets the first of them win for this new request.
        isback = false
        // Status "0" reports a null result immediately and returns. Any other status goes on to
        // load.
        TTAdManagerHolder.init { status: Any? ->
            if (status.toString() == "0"){
                clickInterface.click(null, null)
                return@init
            }
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(context)

            //声明计时器
            val disposables = arrayOfNulls<Disposable>(1)
            //3s之后取消广告
            Observable.interval(1, TimeUnit.SECONDS)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        disposables[0] = d
                    }

                    // interval emits 0 after one second, 1 after two and 2 after three. So at
                    // value 2, three seconds after subscribing, the timer stops and reports a null
                    // result if nothing has been reported yet. The timer is only stopped here, so
                    // it runs the full three seconds even when the ad arrives first.
                    override fun onNext(seconds: Long) {
                        if (seconds==2L){
                            disposables[0]!!.dispose()
                            if (!isback){
                                isback=true
                                clickInterface.click(null, null)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {}

                    override fun onComplete() {}
                })


            //计算宽度
            val screenWidth = (BaseApplication.systemDp * widthDp / 360).toInt()

            //step4:请求广告，对请求回调的广告作渲染处理
            val adSlot = AdSlot.Builder()
                .setCodeId(NetConstant.TTAD_XINXI_CODE)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(screenWidth.toFloat(), 0f)
                .setAdCount(1) //请求广告数量为1到3条
                .build()
            // The accepted width is BaseApplication.systemDp * widthDp / 360 as an Int, with
            // height 0. For example, systemDp 400 with the default widthDp 300 gives 400*300/360 =
            // 333.3, truncated to 333.
            mTTAdNative!!.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    // Clears the app's internal cache, then reports failure through tobackFail,
                    // which does nothing if the timer already reported.
                    CacheClear.cleanInternalCache(context)
                    tobackFail(clickInterface)
                }

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                    // An empty list is treated as a load failure.
                    if (ads.size == 0) {
                        tobackFail(clickInterface)
                        return
                    }
                    // Every returned ad gets a listener and is rendered. Because of the latch,
                    // only the first render success that comes before the timeout reaches the
                    // caller.
                    for (ad in ads) {
                        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                            override fun onAdClicked(view: View, type: Int) {}

                            override fun onAdShow(view: View, type: Int) {}

                            override fun onRenderFail(view: View, msg: String, code: Int) {
                                tobackFail(clickInterface)
                            }

                            // The caller receives both the rendered view and the ad and must add
                            // the view itself. The dislike callback is registered even when the
                            // latch was already set, for example by the timer, so a late ad gets
                            // one but is never handed over.
                            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                                if (!isback) {
                                    isback = true
                                    clickInterface.click(view, ad)
                                }
                                //不喜欢时移除广告所在的容器
                                ad.setDislikeCallback(
                                    context,
                                    object : TTAdDislike.DislikeInteractionCallback {
                                        override fun onShow() {}
                                        override fun onSelected(position: Int, value: String, enforce: Boolean) {
                                            // Dislike clears and hides whatever container the
                                            // caller put the view into. It does nothing if the
                                            // view was never attached.
                                            if (view.parent != null) {
                                                val group = view.parent as ViewGroup
                                                group.removeAllViews()
                                                group.visibility = View.GONE
                                            }
                                        }

                                        override fun onCancel() {}
                                    })
                            }
                        })
                        // render() triggers either onRenderSuccess or onRenderFail on the listener
                        // set above.
                        ad.render()
                    }
                }
            })
        }
    }

    /**
     * Reports a null result at most once per request. Later calls do nothing until initChaPing
     * resets the latch, and a null callback is allowed.
     */
    internal fun tobackFail(clickInterface: OnClickLstenerInterface.OnClickObjectInterface?) {
        if (!isback) {
            isback = true
            if (clickInterface != null) {
                clickInterface.click(null, null)
            }
        }
    }

    /**
     * Render success passes the view with a null ad and does not check the latch. The download
     * listener is attached only for download-type ads.
     */
    private fun bindAdListener(ad: TTNativeExpressAd, clickInterface: OnClickLstenerInterface.OnClickObjectInterface?) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {}

            override fun onAdShow(view: View, type: Int) {}

            override fun onRenderFail(view: View, msg: String, code: Int) {}

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                if (clickInterface != null) {
                    clickInterface.click(view, null)
                }
            }

            override fun onAdDismiss() {}
        })
        // Ads whose interaction type is not download return here without a download listener.
        if (ad.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return
        }
        ad.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {}

            override fun onDownloadActive(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true
                }
            }

            override fun onDownloadPaused(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
            }

            override fun onDownloadFailed(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {}

            override fun onInstalled(fileName: String, appName: String) {}
        })
    }

    /**
     * 资讯详情页大图
     */
    fun initXinxiAd(viewGroup: ViewGroup){
        // With ads off this overload returns without reporting. Otherwise it delegates with the
        // full 360 width and no callback.
        if (NetConstant.ISADV==0){
            return
        }
        initXinxiAd(viewGroup,360)
    }


    /**
     * 资讯详情页大图
     */
    fun initXinxiAd(viewGroup: ViewGroup, widthDp:Int, clickInterface: OnClickLstenerInterface.OnThingClickInterface?=null){
        // With ads off, a non-null callback still receives "" so the caller can continue.
        if (NetConstant.ISADV==0){
            if (clickInterface!=null){
                clickInterface.getThing("")
            }
            return
        }
        // Status "0" returns without calling clickInterface, unlike the other failure paths in
        // this method.
        TTAdManagerHolder.init { status: Any? ->
            if (status.toString() == "0"){
                return@init
            }
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(context)
            // Width in dp, with height fixed at 0.7 of it. With a screen 400 dp wide and widthDp
            // 300, this gives 333.3 wide by 233.3 high.
            val adWidthDp = ScreenUtils.getScreenWidthDp(context) * widthDp / 360.0f //单位dp
            val adSlot = AdSlot.Builder()
                .setCodeId(NetConstant.TTAD_XINXI_CODE)
                .setAdCount(1) //请求广告数量为1到3条
                .setUserID("1234")
                .setExpressViewAcceptedSize(adWidthDp,adWidthDp * 0.7f) //期望模板广告view的size,单位dp
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build()

            // The callback receives "" on error, on a null list, on render failure and on render
            // success alike, so it signals only that the request has finished.
            mTTAdNative?.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    HnLogUtils.d("广告错误",message)
                    if (clickInterface!=null){
                        clickInterface.getThing("")
                    }
                }

                override fun onNativeExpressAdLoad(list: List<TTNativeExpressAd>?) {
                    HnLogUtils.d("广告测试",list?.size.toString()+"")
                    // A null list is reported. An empty list skips the loop, so nothing is
                    // reported.
                    if (list==null){
                        if (clickInterface!=null){
                            clickInterface.getThing("")
                        }
                        return
                    }
                    for (ad in list){
                        ad.setExpressInteractionListener(object :TTNativeExpressAd.ExpressAdInteractionListener{
                            override fun onAdClicked(view: View?, type: Int) {
                            }

                            override fun onAdShow(view: View?, type: Int) {
                            }

                            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                                HnLogUtils.d("广告测试",msg)
                                if (clickInterface!=null){
                                    clickInterface.getThing("")
                                }
                            }

                            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                                //返回view的宽高 单位 dp
                                if (view!=null){
                                    // The container is cleared first, so a repeated load replaces
                                    // the previous ad instead of stacking a second one, and is
                                    // then made visible.
                                    viewGroup.removeAllViews()
                                    viewGroup.addView(view)
                                    viewGroup.visibility= View.VISIBLE
                                }
                                if (clickInterface!=null){
                                    clickInterface.getThing("")
                                }
                                //不喜欢时移除广告所在的容器
                                ad.setDislikeCallback(
                                    context,
                                    object : TTAdDislike.DislikeInteractionCallback {
                                        override fun onShow() {}
                                        override fun onSelected(position: Int, value: String, enforce: Boolean) {
                                            // The view's parent is the viewGroup filled above, so
                                            // a dislike empties and hides that container.
                                            if (view != null && view.parent != null) {
                                                val group = view.parent as ViewGroup
                                                group.removeAllViews()
                                                group.visibility = View.GONE
                                            }
                                        }

                                        override fun onCancel() {}
                                    })
                            }

                        })
                        ad.render()
                    }
                }
            })
        }
    }


    /**
     * 穿山甲开屏广告
     * @param viewGroup     容器VIEW
     * @param kaiping2      开屏广告背景图
     */
    fun initSplash(viewGroup: ViewGroup, kaiping2: View, clickInterface: OnClickLstenerInterface.OnThingClickInterface?){
        // Every outcome here (render failure, load failure, a caught exception, ad close, or an
        // init status other than "1") ends with getThing(""), so the caller can leave the splash
        // screen.
        TTAdManagerHolder.init { status: Any? ->
            if (status.toString() == "1"){
            mTTAdNative = TTAdManagerHolder.get().createAdNative(context)
            //step4:创建开屏广告请求参数AdSlot,具体参数含义参考文档
            val adWidth = ScreenUtils.getScreenWidth(context)
            // The height leaves room at the bottom. For example, a real height of 2400 minus
            // R.dimen.dp_80 resolving to 240 px gives 2160, paired with the full screen width.
            val adHeight = ScreenUtils.getRealHeight(context) - context.resources.getDimensionPixelSize(R.dimen.dp_80)
            val adSlot = AdSlot.Builder()
                    .setCodeId("YOUR_SPLASH_CODE_ID")
                    .setImageAcceptedSize(
                        adWidth,
                        adHeight
                    )
                    .build()

            // The last argument, 3000, is the load timeout in milliseconds. Running out of time
            // comes back through onSplashLoadFail.
            mTTAdNative?.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
                override fun onSplashRenderSuccess(ttSplashAd: CSJSplashAd?) {
                    if (ttSplashAd == null) {
                        return
                    }
                    // Any exception while attaching the splash view or its listener is logged and
                    // reported, so the caller is not left waiting.
                    try {
                        // The kaiping2 background is shown only once a splash ad has rendered,
                        // just before its view is added.
                        kaiping2.visibility= View.VISIBLE
                        val splashView = ttSplashAd.splashView
                        if (splashView != null) {
                            viewGroup.addView(splashView)
                        }
                        ttSplashAd.setSplashAdListener(object :
                            CSJSplashAd.SplashAdListener {
                            // The close callback is the only report on the success path, and
                            // closeType is not used.
                            override fun onSplashAdClose(csjSplashAd: CSJSplashAd?, closeType: Int) {
                                if (clickInterface!=null){
                                    clickInterface.getThing("")
                                }
                            }

                            override fun onSplashAdClick(csjSplashAd: CSJSplashAd?) {}

                            override fun onSplashAdShow(csjSplashAd: CSJSplashAd?) {}
                        })
                    } catch (e: java.lang.Exception) {
                        HnLogUtils.d("广告错误",e.message)
                        if (clickInterface!=null){
                            clickInterface.getThing("")
                        }
                    }
                }

                // A load alone does nothing. Display waits for onSplashRenderSuccess.
                override fun onSplashLoadSuccess(ttSplashAd: CSJSplashAd?) {
                }

                override fun onSplashRenderFail(ttSplashAd: CSJSplashAd?,error: CSJAdError?) {
                    HnLogUtils.d("广告错误",error?.msg)
                    if (clickInterface!=null){
                        clickInterface.getThing("")
                    }
                }

                override fun onSplashLoadFail(error: CSJAdError?) {
                    HnLogUtils.d("广告错误",error?.msg)
                    if (clickInterface!=null){
                        clickInterface.getThing("")
                    }
                }
            }, 3000)
        }else{
            // An init status other than "1" reports at once, with no ad request.
            if (clickInterface!=null){
                clickInterface.getThing("")
            }
        }
        }
    }


    /**
     * 设置广告的不喜欢
     */
    private fun bindDislike(ad: TTNativeExpressAd, viewGroup: ViewGroup) {
        // Unlike the dislike handlers above, this one hides the container it is given rather than
        // the ad view's current parent.
        ad.setDislikeCallback(
            context,
            object : TTAdDislike.DislikeInteractionCallback {
                override fun onShow() {}
                override fun onSelected(position: Int, value: String, enforce: Boolean) {
                    viewGroup.removeAllViews()
                    viewGroup.visibility=View.GONE
                }

                override fun onCancel() {}
            })
    }

    /**
     * Maps three TTAdConstant ad types to labels that include the numeric type. Any other value
     * falls through to the unknown label.
     */
    private fun getAdType(type: Int): String {
        when (type) {
            TTAdConstant.AD_TYPE_COMMON_VIDEO -> return "普通全屏视频，type=$type"
            TTAdConstant.AD_TYPE_PLAYABLE_VIDEO -> return "Playable全屏视频，type=$type"
            TTAdConstant.AD_TYPE_PLAYABLE -> return "纯Playable，type=$type"
        }
        return "未知类型+type=$type"
    }



}
