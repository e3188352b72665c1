/*
 * Shows one recipe's detail screen. The recipe arrives as JSON in the intent, its saved collect
 * and browse state is read from the local LitePal table, and the full detail is fetched from the
 * server and handed to DetailObserver with this activity. Collecting, uncollecting and browsing go
 * through initOperate, which updates the local row, the collect button and its counter, then
 * reports to the server. Scrolling drives the toolbar style, the back-to-top button and a feed ad
 * loaded lazily inside the third step, tracked in homeAdList. EventBus carries keep-screen-on
 * changes in and the final collect state out on destroy.
 */
package com.lantezo.cb.ui.activity

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.navigation.ActivityNavigator
import rx.ObservableLifecycle
import config.AdConfig
import util.ClickUtil
import repository.CollectRepository
import ads.AdLoader
import ads.GsonUtils
import ads.ScreenUtil
import ads.SpUtils
import ads.SpanUtils
import ads.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseActivity
import com.lantezo.cb.common.bean.CollectMsg
import com.lantezo.cb.common.bean.CookDetailBean
import com.lantezo.cb.common.bean.CookListDataBean
import com.lantezo.cb.common.bean.HomeAdBean
import com.lantezo.cb.common.bean.ScreenOnMsg
import com.lantezo.cb.databinding.ActivityCookDetailBinding
import com.lantezo.cb.databinding.LayCookTag1Binding
import com.lantezo.cb.databinding.LayCookTag2Binding
import com.lantezo.cb.net.HttpMain
import com.lantezo.cb.net.RxScheduler
import com.lantezo.cb.ui.dialog.AddToGroupDialog
import com.lantezo.cb.ui.dialog.CookDetailMenuDialog
import com.lantezo.cb.ui.dialog.ScreenOnDialog
import com.qq.e.ads.nativ.NativeExpressADView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

class CookDetailActivity : BaseActivity<ActivityCookDetailBinding>() {
    var photoUrl = ""

    /**
     * Parsed on first access from the "bean" extra. Its fields are changed by initData,
     * initOperate and updateCollect, and the row is saved by fid.
     */
    val dataBean by lazy {
        GsonUtils.fromJson(
            intent.getStringExtra("bean"),
            CookListDataBean::class.java
        )
    }

    val stepsAdapter by lazy {
        StepsAdapter()
    }

    /**
     * Null until it is assigned. The step-image click and initOperate skip their use of it while
     * it is null.
     */
    @JvmField
    var detailBean: CookDetailBean.DataBean? = null

    /**
     * Holds one HomeAdBean per step ad container, with the time of its last load request. updateAd
     * finds entries by container view.
     */
    private val homeAdList = mutableListOf<HomeAdBean>()

    override fun initView(savedInstanceState: Bundle?) {
        // Registration is needed for updateScreenOn(ScreenOnMsg) to receive events. onDestroy
        // undoes it.
        EventBus.getDefault().register(this)

        initTitleBar("")
        // The base title bar is hidden in favour of the layout's own toolbar. Back, titleTop and
        // menu are each pushed down by the status bar height so they sit below it.
        titleBar.visibility = View.GONE
        (baseBind.back.layoutParams as Toolbar.LayoutParams).setMargins(0, ScreenUtil.getStatusBarHeight(this@CookDetailActivity), 0, 0)
        (baseBind.titleTop.layoutParams as Toolbar.LayoutParams).setMargins(0, ScreenUtil.getStatusBarHeight(this@CookDetailActivity), 0, 0)
        (baseBind.menu.layoutParams as Toolbar.LayoutParams).setMargins(0, ScreenUtil.getStatusBarHeight(this@CookDetailActivity), 0, 0)
        baseBind.back.setOnClickListener { onBackPressed() }
        baseBind.menu.setOnClickListener {
            CookDetailMenuDialog(MenuListener(this)).show(supportFragmentManager)
        }
        // verticalOffset is 0 when the bar is fully expanded and grows negative as it collapses.
        // For example, if dp_180 resolves to 540 px, an offset of -600 turns the toolbar white and
        // shows titleTop.
        baseBind.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (Math.abs(verticalOffset) > resources.getDimensionPixelSize(R.dimen.dp_180)) {
                baseBind.toolbar.setBackgroundResource(R.color.white)
                baseBind.titleTop.visibility = View.VISIBLE
            } else {
                baseBind.toolbar.setBackgroundResource(R.color.translucent_background)
                baseBind.titleTop.visibility = View.GONE
            }
        })
        baseBind.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > 500) {
                if (baseBind.toTop.visibility != View.VISIBLE) {
                    baseBind.toTop.visibility = View.VISIBLE
                }
            } else {
                if (baseBind.toTop.visibility != View.GONE) {
                    baseBind.toTop.visibility = View.GONE
                }
            }
        })
        baseBind.toTop.setOnClickListener {
            // The app bar collapses separately from the scroll view's content, so both must be
            // reset to bring back the header and the first step.
            baseBind.appBar.setExpanded(true, true)
            baseBind.scrollView.smoothScrollTo(0, 0)
        }
        baseBind.recView2.layoutManager = StepsLayoutManager(context)
        baseBind.recView2.layoutManager = LinearLayoutManager(context)
        baseBind.recView2.adapter = stepsAdapter
        // The img id must be registered for the child-click listener below to fire.
        stepsAdapter.addChildClickViewIds(R.id.img)
        // A tap on any step image opens the gallery with the full instruction and ingredient
        // lists. The tapped position is not passed.
        stepsAdapter.setOnItemChildClickListener { adapter, view1, position ->
            detailBean?.let {
                ActivityNavigator.openCookGallery(
                    context,
                    it.instruction,
                    it.ingredient
                )
            }
        }
        // Runs after the adapter is attached, so results delivered to this activity have a list to
        // fill.
        initData()

        //广告
        AdLoader(this).showFeedAd("AD_PLACEMENT_ID_DETAIL", baseBind.layAdvertising, ScreenUtil.getScreenWidth(context) - 30)

        updateScreenOn()

        baseBind.unit.setOnClickListener {
            openActivity(UnitConversionActivity::class.java)
        }

        // Delayed 200 ms. The flag is stored before the dialog is shown, so the dialog appears at
        // most once while the stored flag persists.
        baseBind.title.postDelayed({
            if (!SpUtils.getBoolean("hasShowScreenOnDialog", false)) {
                SpUtils.put("hasShowScreenOnDialog", true)
                ScreenOnDialog()
                    .show(supportFragmentManager)
            }
        }, 200)

        // Fires on every scroll in this window. The scroll view's hit rect, in its parent's
        // coordinates, is what updateAd tests visibility against.
        baseBind.scrollView.getViewTreeObserver().addOnScrollChangedListener {
            val scrollBounds = Rect()
            baseBind.scrollView.getHitRect(scrollBounds)
            updateAd(scrollBounds)
        }

    }

    /**
     * Places a step ad in the container of item 2 once that item's image scrolls into view, and
     * retries later when no ad view has arrived.
     */
    private fun updateAd(scrollBounds: Rect) {
        try {
            val curTime = System.currentTimeMillis()
            // Position 2 is the third step, so shorter recipes have no ad slot.
            if (stepsAdapter.data.size < 3) {
                return
            }
            // getViewByPosition yields null while that item is not bound, so the method returns
            // quietly until it is.
            val img =
                stepsAdapter.getViewByPosition(2, R.id.img) ?: return
            val layAdvertising2 =
                stepsAdapter.getViewByPosition(2, R.id.layAdvertising2) as LinearLayout?
                    ?: return
            val home = Ref.ObjectRef<HomeAdBean>()
            // Matched by view reference, so each container instance gets its own entry.
            home.element = homeAdList.firstOrNull {
                it.view == layAdvertising2
            }
            val existing = home.element
            if (existing == null) {
                // The first request is made only once some part of the step image is visible.
                if (img.getLocalVisibleRect(scrollBounds)) {
                    home.element = HomeAdBean(layAdvertising2, curTime)
                    homeAdList.add(home.element)
                    AdLoader(this).showFeedAd(
                        "AD_PLACEMENT_ID_STEP",
                        layAdvertising2,
                        ScreenUtil.getScreenWidth(context) - 30,
                        AdCallback(home))
                }
            } else {
                //广告没加载出来,广告位可见且距离上次更新广告已过30秒,更新广告
                if (existing.adView == null && curTime - existing.time >= 30000 && img.getLocalVisibleRect(scrollBounds)) {
                    // The time is stamped before the request, which spaces retries. A request at
                    // t=0 that leaves adView null is skipped at t=20000 and retried at t=31000,
                    // and the stamp becomes 31000.
                    existing.time = curTime
                    homeAdList.add(existing)
                    AdLoader(this).showFeedAd(
                        "AD_PLACEMENT_ID_STEP",
                        layAdvertising2,
                        ScreenUtil.getScreenWidth(context) - 30,
                        AdCallback(home))
                }
            }
        } catch (e: Exception) {
            // Lookup and cast failures are printed and swallowed so that a scroll event does not
            // end the screen.
            e.printStackTrace()
        }
    }

    /**
     * Keeps the same Ref that updateAd filled, so the loaded view lands on that HomeAdBean.
     */
    class AdCallback(val home: Ref.ObjectRef<HomeAdBean>) : AdLoader.MyAdCallback {
        override fun onFeedAdLoad(adList: MutableList<NativeExpressADView>?) {
            // Only the first view is rendered. Setting adView stops the retries in updateAd, which
            // require adView to be null.
            if (!adList.isNullOrEmpty()) {
                val expressADView = adList[0]
                expressADView.render()
                home.element?.adView = expressADView
            }
        }

        /**
         * On failure adView stays null, so updateAd retries after 30 s once the slot is visible.
         */
        override fun onFeedAdLoadFail(errCode: Int, msg: String?) {
        }

    }


    private fun initData() {
        //取收藏状态
        val where = LitePal.where("fid=?", dataBean.fid)
        val findFirst = where.findFirst(CookListDataBean::class.java)
        // Null when this recipe was never saved locally, and then the intent's values stand.
        // isDo=false only restyles the button and leaves the counter unchanged.
        findFirst?.let {
            dataBean.isCollect = it.isCollect
            dataBean.isBrowse = it.isBrowse
            dataBean.browseTime = it.browseTime
            dataBean.collectTime = it.collectTime
            updateCollect(it.isCollect, false)
        }

        val observable = HttpMain.get_foodinfo(dataBean.fid)
            .compose(RxScheduler.Obs_io_main())
        // The request is bound to this activity's lifecycle, and the result goes to
        // DetailObserver.
        ObservableLifecycle.bind(observable, this)
            .subscribe(DetailObserver(this, context))
    }

    /**
     * Type 2 is collect, where status 1 collects and any other value uncollects. Every other type
     * records a browse. Detail fields are copied first so the saved row carries the current name,
     * cover and counts.
     */
    fun initOperate(type: Int, status: Int = -1) {
        detailBean?.let {
            dataBean.name = it.name
            dataBean.cover = it.cover
            dataBean.n_collects = it.n_collects
            dataBean.n_pv = it.n_pv
        }
        if (type == 2) {
            dataBean.isCollect = status
            dataBean.collectTime = System.currentTimeMillis()
            // Keyed on fid, so the existing row is updated or a new one is inserted.
            dataBean.saveOrUpdate("fid=?", dataBean.fid)
            updateCollect(status)
            // Each toggle flips the state, so it differs from the opening one after an odd count.
            isChangeCollect = !isChangeCollect
            if (status == 1) {
                ClickUtil.debounce(this@CookDetailActivity) {
                    AddToGroupDialog(listOf(dataBean.fid)).show(supportFragmentManager)
                }
            } else {
                // Uncollecting goes through CollectRepository and is confirmed with a toast.
                CollectRepository.cancelCollect(listOf(dataBean.fid))
                ToastUtils.show("取消收藏")
            }
        } else {
            dataBean.isBrowse = 1
            dataBean.browseTime = System.currentTimeMillis()
            dataBean.saveOrUpdate("fid=?", dataBean.fid)
        }
        // Sent for every type after the local update. status is passed through, and it is -1 when
        // a browse uses the default.
        val observable = HttpMain.do_operate(type, dataBean.fid, status)
            .compose(RxScheduler.Obs_io_main())
        ObservableLifecycle.bind(observable, this)
            .subscribe(OperateObserver(type, this, context))
    }

    /**
     * When isDo is true, the counter moves by one. For example, with n_collects "12", collecting
     * shows 13 and uncollecting shows 11. A null count leaves the text as it is.
     */
    private fun updateCollect(status: Int, isDo: Boolean = true) {
        if (status == 1) {
            baseBind.collectText.text = "已收藏"
            baseBind.collectText.isSelected = true
            baseBind.collect.setLayoutBackground(Color.parseColor("#FFF5E7"))
            if (isDo) {
                dataBean.n_collects?.let {
                    dataBean.n_collects = (it.toInt() + 1).toString()
                    baseBind.num.text =
                        "${dataBean.n_pv}人浏览     ${dataBean.n_collects}人收藏"
                }
            }
        } else {
            baseBind.collectText.text = "收藏"
            baseBind.collectText.isSelected = false
            baseBind.collect.setLayoutBackground(Color.parseColor("#EEEEEE"))
            if (isDo) {
                dataBean.n_collects?.let {
                    dataBean.n_collects = (it.toInt() - 1).toString()
                    baseBind.num.text =
                        "${dataBean.n_pv}人浏览     ${dataBean.n_collects}人收藏"
                }
            }
        }
    }

    /**
     * Replaces the flow layout's adapter on each call.
     */
    fun updateMaterials(list: List<CookDetailBean.DataBean.IngredientBean>) {
        baseBind.flowlayout.adapter = IngredientFlowAdapter(list, this)
    }

    /**
     * Keeps comma-separated tags containing "菜", at most two. For example, "川菜,家常菜,快手" gives 川菜
     * with the first layout (length 2), 家常菜 with the second (length 3), and drops 快手.
     */
    fun updateTag(tags: String) {
        val editTagList = mutableListOf<Any>()
        val split = tags.split(",")
        val cook = split.filter { it.contains("菜") }
        for (s in cook.take(2)) {
            when (s.length) {
                2 -> {
                    val tag = LayCookTag1Binding.inflate(layoutInflater)
                    editTagList.add(tag)
                    tag.tag.text = s
                }
                else -> {
                    val tag = LayCookTag2Binding.inflate(layoutInflater)
                    editTagList.add(tag)
                    tag.tag.text = s
                }
            }
        }
        // The bindings were inflated without a parent and are appended to layTag here.
        editTagList.forEach {
            baseBind.layTag.addView((it as ViewBinding).root)
        }
    }

    /**
     * rank is checked for "1", "2" and "3" independently. For example, "13" gives the content, two
     * spaces and icon 1, then two spaces and icon 3.
     */
    fun getTitle(content: String, rank: String) :CharSequence {
        val builder: SpanUtils.Builder = SpanUtils.of(content)
        if (rank.contains("1")) {
            val emoji = context.resources.getDrawable(R.drawable.icon_ranktype1)
            // Bounds are set to the intrinsic size so the image is drawn at its natural size.
            emoji.setBounds(0, 0, emoji.intrinsicWidth, emoji.intrinsicHeight)
            builder.append(" ").append(" ").appendImage(emoji)
        }
        if (rank.contains("2")) {
            val emoji = context.resources.getDrawable(R.drawable.icon_ranktype2)
            emoji.setBounds(0, 0, emoji.intrinsicWidth, emoji.intrinsicHeight)
            builder.append(" ").append(" ").appendImage(emoji)
        }
        if (rank.contains("3")) {
            val emoji = context.resources.getDrawable(R.drawable.icon_ranktype3)
            emoji.setBounds(0, 0, emoji.intrinsicWidth, emoji.intrinsicHeight)
            builder.append(" ").append(" ").appendImage(emoji)
        }
        return builder.create()
    }

    /**
     * Fetches fresh counts for this fid, and the result goes to NumObserver with this activity.
     */
    fun updateNum() {
        val observable = HttpMain.get_freshinfo(dataBean.fid)
            .compose(RxScheduler.Obs_io_main())
        ObservableLifecycle.bind(observable, this)
            .subscribe(NumObserver(this, context))
    }

    /**
     * Posts fid mapped to the final isCollect only when isChangeCollect is true, so listeners
     * update only after a net change.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (isChangeCollect) {
            EventBus.getDefault()
                .post(CollectMsg(mapOf(Pair(dataBean.fid, dataBean.isCollect))))
        }
    }

    /**
     * Flipped by initOperate on each collect operation and read in onDestroy.
     */
    private var isChangeCollect = false

    override fun getViewBinding(): ActivityCookDetailBinding {
        return ActivityCookDetailBinding.inflate(layoutInflater)
    }

    /**
     * Delivered on the main thread, where window flags are changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateScreenOn(msg: ScreenOnMsg) {
        updateScreenOn()

    }

    /**
     * Reads the setting on each call. The flag applies only while this window is shown.
     */
    private fun updateScreenOn() {
        if (AdConfig.isKeepScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Binds each InstructionBean to item_detail_step: image, step label and text.
     */
    class StepsAdapter :
        BaseQuickAdapter<CookDetailBean.DataBean.InstructionBean, BaseViewHolder>(R.layout.item_detail_step) {

        var placeholder = ""

        override fun convert(holder: BaseViewHolder, item: CookDetailBean.DataBean.InstructionBean) {
            holder.convertStep(item)
        }

        fun BaseViewHolder.convertStep(item: CookDetailBean.DataBean.InstructionBean) {
            // loading_detail shows until Glide has loaded the step image.
            Glide.with(context)
                .load(item.url)
                .placeholder(R.drawable.loading_detail)
                .into(getView<ImageView>(R.id.img))
            // Steps are stored from zero, so step "0" is shown as 步骤1.
            setText(R.id.name, "步骤${item.step.toInt() + 1}")
            setText(R.id.info, item.text)
        }
    }

}
