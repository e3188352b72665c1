/*
 * Shows a two-page pager with a day plan and a week plan for a date passed in the intent, and lets
 * the user send a capture of the visible page to WeChat or save it to the gallery. initView builds
 * the tab indicator, creates both fragments from the same date, and wires three buttons. Each
 * button goes through getShareBitmap, which picks the fragment by the pager's current index. The
 * fragment list order (day at 0, week at 1) must therefore match the tab titles in
 * initMagicIndicator.
 */
package com.lantezo.cb.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseActivity
import com.lantezo.cb.databinding.ActivityShareCookPlanBinding
import com.lantezo.cb.ui.adapter.PageNormalAdapter
import com.lantezo.cb.ui.fragment.SharePlanDayFragment
import com.lantezo.cb.ui.fragment.SharePlanWeekFragment
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import ads.ImageUtils
import ads.ToastUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.joda.time.LocalDate

/**
 * 描述 分享我的食谱
 */
class ShareCookPlanActivity : BaseActivity<ActivityShareCookPlanBinding>() {

    private val pagerAdapter by lazy { PageNormalAdapter(supportFragmentManager) }
    /**
     * Both fragments are kept here as well as in the adapter so getShareBitmap can call
     * captureBitmap on the visible one; they stay null until initView runs.
     */
    private var planDayFragment: SharePlanDayFragment? = null
    private var planWeekFragment: SharePlanWeekFragment? = null

    override fun getViewBinding() = ActivityShareCookPlanBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("分享我的食谱计划")
        initMagicIndicator()

        // The extra is read as a Joda LocalDate; a missing extra gives null, and both fragments
        // then fall back to the current date.
        val localDate = intent.getSerializableExtra("localDate") as LocalDate?
        planDayFragment = SharePlanDayFragment(localDate ?: LocalDate())
        planWeekFragment = SharePlanWeekFragment(localDate ?: LocalDate())

        // Order matters: index 0 is the day page and index 1 the week page, matching the tabs and
        // the index test in getShareBitmap.
        pagerAdapter.fragmentList.add(planDayFragment!!)
        pagerAdapter.fragmentList.add(planWeekFragment!!)

        baseBind.viewPage.adapter = pagerAdapter

        // The flag becomes the WeChat request scene: 0 sends to a chat, 1 posts to Moments.
        baseBind.weixin.setOnClickListener { shareImg(0) }
        baseBind.wxquan.setOnClickListener { shareImg(1) }
        baseBind.download.setOnClickListener {
            val bitmap = getShareBitmap()
            // A null capture shows a failure toast instead of saving.
            if (bitmap == null) {
                ToastUtils.show("图片保存失败")
            } else {
                val imgName = getImgName()
                ImageUtils.saveImageToGallery(context, bitmap, imgName);
                ToastUtils.show("图片已保存至本地图库");
            }
        }
    }

    private fun getImgName(): String {
        // Appending the current milliseconds gives each saved image a different name.
        return resources.getString(R.string.app_name) + System.currentTimeMillis()
    }

    private fun getShareBitmap(): Bitmap? {
        val index = baseBind.viewPage.currentItem
        // Any index other than 0 captures the week page.
        return if (index == 0) planDayFragment?.captureBitmap() else planWeekFragment?.captureBitmap()
    }

    private fun initMagicIndicator() {
        val indicator = CommonNavigator(context)
        val tabs = arrayOf("日计划", "周计划")
        indicator.isAdjustMode = true
        indicator.adapter = TabAdapter(tabs, this)
        baseBind.magicIndicator.navigator = indicator
        ViewPagerHelper.bind(baseBind.magicIndicator, baseBind.viewPage)
    }

    private fun shareImg(flag: Int) {

        val wxinstalled: Boolean = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID").isWXAppInstalled

        // Sharing is attempted only when the WeChat client is installed; otherwise a toast is
        // shown.
        if (wxinstalled) {
            val bitmap = getShareBitmap()
            // With no bitmap, nothing is sent and no message is shown.
            bitmap?.let {

                val imgObj = WXImageObject(it)
                val msg = WXMediaMessage()
                msg.mediaObject = imgObj
                // The thumbnail is built by encoding the capture to bytes, decoding it again
                // through decodeSampledBitmap with 150 and 200, and encoding that result for
                // thumbData.
                val thumbBmp = ImageUtils.decodeSampledBitmap(ImageUtils.bitmapToBytes(it), 150, 200)
                msg.thumbData = ImageUtils.bitmapToBytes(thumbBmp)

                val req = SendMessageToWX.Req()
                // The tag is "img" plus the current milliseconds, so each request gets a distinct
                // transaction; a null type gives just the milliseconds.
                req.transaction = buildTransaction("img")
                req.message = msg
                req.scene = flag
                val api: IWXAPI? = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
                api?.sendReq(req)
            }
        } else {
            Toast.makeText(context, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show()
        }
    }

    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }
}
