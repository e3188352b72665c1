/*
 * Base for screens built on view binding. onCreate registers the activity in ActivityStack, wraps
 * the subclass's binding in a shared layout with a title bar, and then calls initView. Subclasses
 * supply getViewBinding and initView, and may call initTitleBar, showProgress and openActivity
 * from there. onDestroy undoes the setup: it closes the loading dialog, destroys the page's feed
 * ads and removes the activity from ActivityStack.
 */
package com.lantezo.cb.common.base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import ads.ScreenUtil
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.lantezo.cb.databinding.ActivityBaseLayoutBinding
import com.lantezo.cb.ui.dialog.LoadingDialog
import com.lantezo.cb.widget.TitleBar
import manager.ActivityStack

/**
 * @功能描述 Activity 的基类
 *
 * The page's own binding sits in activity_base_layout under the shared title bar. The title bar
 * stays hidden until initTitleBar is called. Pages draw under a transparent status bar.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Set in onCreate from getViewBinding just before initView runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var baseBind: VB

    lateinit var titleBar: TitleBar

    /**
     * Feed ads shown on this page; AdLoader adds them and they are destroyed with the page.
     */
    val adList: MutableList<TTFeedAd> = ArrayList()

    val context: Context
        get() = this

    private lateinit var baseLayout: ActivityBaseLayoutBinding
    /**
     * Created on the first showProgress and reused after that.
     */
    private var loadingDialog: LoadingDialog? = null

    abstract fun getViewBinding(): VB

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered first so that the stack holds the activity for its whole life; onDestroy
        // removes it.
        ActivityStack.getInstance().add(this)
        // Content is laid out under a transparent status bar; pages without the title bar size
        // their own status-bar spacer.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for statusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // LAYOUT_STABLE keeps the insets steady when system bars show or hide.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        baseLayout = ActivityBaseLayoutBinding.inflate(layoutInflater)
        titleBar = baseLayout.titleBarLayout.root
        // Hidden by default, so pages that never call initTitleBar get the full height.
        titleBar.visibility = View.GONE
        // The subclass binding is created only now, after super.onCreate and the window setup, and
        // is added to the content frame so that it fills it.
        baseBind = getViewBinding()
        baseLayout.baseContentFrameLayout.addView(
            baseBind.root,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // setContentView comes after the binding is attached, and initView after that, so initView
        // sees views that are already in the window.
        setContentView(baseLayout.root)
        initView(savedInstanceState)
    }

    /**
     * Shows the title bar with the title and a back button that closes the page.
     */
    fun initTitleBar(title: String?) {
        val bar = baseLayout.titleBarLayout
        bar.mainTitleBarCenterText.text = title ?: ""
        // onBackPressed goes through the normal back handling, so a subclass's override applies to
        // the title bar button as well.
        bar.mainTitleBarLeftImage.setOnClickListener { onBackPressed() }
        // The bar sits under the transparent status bar, so it is pushed down by its height.
        titleBar.setPadding(titleBar.paddingLeft, ScreenUtil.getStatusBarHeight(this), titleBar.paddingRight, titleBar.paddingBottom)
        titleBar.visibility = View.VISIBLE
    }

    /**
     * @param bg background colour of the bar
     * @param lightStatusBar dark status-bar icons, for a light background
     * @param showBottomLine whether the line under the bar shows
     */
    fun initTitleBar(title: String?, @ColorRes bg: Int, lightStatusBar: Boolean, showBottomLine: Boolean) {
        initTitleBar(title)
        // bg is a colour resource id that is resolved here; passing a raw colour value instead
        // would throw Resources.NotFoundException.
        titleBar.setBackgroundColor(ContextCompat.getColor(this, bg))
        baseLayout.titleBarLayout.mainTitleBarBottomLine.visibility =
            if (showBottomLine) View.VISIBLE else View.GONE
        // Dark status bar icons are available from API 23; older systems keep the default icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            // Only the LIGHT_STATUS_BAR bit is set or cleared, so the layout flags from onCreate
            // stay in place.
            decorView.systemUiVisibility = if (lightStatusBar) {
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    fun showProgress(msg: String) {
        // The dialog is created once and kept; a later call shows the same dialog again with the
        // new message.
        val dialog = loadingDialog ?: LoadingDialog(this).also { loadingDialog = it }
        dialog.showLoading(msg)
    }

    fun dismissProgress() {
        loadingDialog?.dismiss()
    }

    fun openActivity(cls: Class<*>) {
        startActivity(Intent(this, cls))
    }

    override fun onDestroy() {
        // The dialog is closed before the window goes away, so it is not left attached to a
        // destroyed activity.
        dismissProgress()
        for (ad in adList) {
            ad.destroy()
        }
        // The list is cleared after destroying the ads, so no destroyed ad stays referenced.
        adList.clear()
        ActivityStack.getInstance().remove(this)
        super.onDestroy()
    }
}
