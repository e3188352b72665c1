/*
 * Runs the home screen: it shows cached home data first, then fetches fresh data and fills three
 * lists (recommended, hot and categories) that a radio group swaps in and out of one RecyclerView.
 * The latest server response is kept in homeBean and saved as JSON in SpUtils under initUrl, so
 * the next loadData can show it before the network answers. Collect taps toggle a LitePal row
 * keyed by fid, adjust the counts shown in both recipe adapters through updateCollect, and report
 * the change to the server. initView registers the fragment with EventBus and onDestroy
 * unregisters it; updateCollect is the subscriber. Both recipe adapters read each item's collect
 * state from LitePal every time they bind it.
 */
package com.lantezo.cb.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseBean
import com.lantezo.cb.common.base.BaseBindingFragment
import com.lantezo.cb.common.bean.CollectMsg
import com.lantezo.cb.common.bean.CookClassBean
import com.lantezo.cb.common.bean.CookListDataBean
import com.lantezo.cb.common.bean.HomeBean
import com.lantezo.cb.databinding.LayoutHomefragmentBinding
import com.lantezo.cb.net.BaseObserver
import com.lantezo.cb.net.HttpMain
import com.lantezo.cb.net.RxScheduler
import com.lantezo.cb.ui.MainActivity
import com.lantezo.cb.ui.activity.CookClassActivity
import com.lantezo.cb.ui.activity.CookClassListActivity
import com.lantezo.cb.ui.activity.CookPlanActivity
import com.lantezo.cb.ui.activity.SearchActivity
import com.lantezo.cb.ui.activity.SeasonListActivity

import ads.AdLoader
import ads.GsonUtils
import ads.ScreenUtil
import ads.SpUtils
import ads.ToastUtils

import app.navigation.ActivityNavigator

import config.AdConfig
import repository.CollectRepository

import rx.bind

import permission.PermissionUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.LocalDate
import org.litepal.LitePal

import user.UserManager

/**
 * 首页。
 *
 * 展示首页广告、推荐做法、热门做法、分类与当季菜，并缓存首页数据。
 */
class Homefragment : BaseBindingFragment<LayoutHomefragmentBinding>(), View.OnClickListener {

    /**
     * Holds the latest data from the cache or the network. It is null until one of them loads, and
     * while null the season click and saveHomeCache do nothing.
     */
    private var homeBean: HomeBean? = null
    /**
     * Set when the fragment is created and not reassigned here. Once the device date differs from
     * it, every onResume calls loadHomeData again.
     */
    private var lastDate = LocalDate()
    /**
     * Set after notification settings are opened following a denial. onResume clears it and, if
     * the user is logged in, uploads the push setting once.
     */
    private var pendingPermissionCheck = false
    /**
     * Stays true until the user taps toPermission or cha. While it is true, onResume re-derives
     * the hint's visibility from the login state.
     */
    private var showNoticeHint = true

    /**
     * The adapters are created lazily and live as long as the fragment, so switching tabs only
     * swaps which one is attached and keeps their data.
     */
    private val topAdapter by lazy {
        TopAdapter()
    }

    private val mainAdapter by lazy {
        MainAdapter()
    }

    private val cookClassAdapter by lazy {
        // Filled only by updateCookClass, with a title entry placed before each group.
        CookClassActivity.CookClassAdapter()
    }

    /// 首页数据在本地缓存中的 key。
    private val initUrl = "Index/Api/init"

    override fun initView(savedInstanceState: Bundle?) {
        // Must be matched by the unregister in onDestroy.
        EventBus.getDefault().register(this)

        // Sizes the status bar placeholder to the real status bar height.
        val layoutParams = binding.statusBar.layoutParams
        layoutParams.height = ScreenUtil.getStatusBarHeight(requireActivity())


        // The initial layout matches the rbtn1 tab: two columns showing topAdapter.
        val layoutManager = GridLayoutManager(context, 2)
        binding.recMain.layoutManager = layoutManager
        binding.recMain.adapter = topAdapter

        binding.iconHead.setOnClickListener(this)
        binding.homeClass.setOnClickListener(this)
        binding.search.setOnClickListener(this)
        binding.cookPlan.setOnClickListener(this)
        binding.layDiy.setOnClickListener(this)
        binding.laySeason.setOnClickListener(this)
        binding.seasonImg1.setOnClickListener(this)
        binding.toPermission.setOnClickListener(this)
        binding.cha.setOnClickListener(this)

        // Only entries with a non-blank id open the category list. The entry's name is passed as
        // the "title" extra.
        cookClassAdapter.setOnItemClickListener { _, _, position ->
            val bean = cookClassAdapter.getItem(position)
            if (!bean.id.isNullOrBlank()) {
                val intent = Intent(context, CookClassListActivity::class.java)
                intent.putExtra("title", bean.name)
                startActivity(intent)
            }
        }
        topAdapter.setOnItemClickListener { _, _, position ->
            /// 点击推荐做法后把当前项传给详情页。
            ActivityNavigator.openCookDetail(context, topAdapter.getItem(position))
        }
        // A tap on the collect icon inside an item is routed to toggleCollect rather than to the
        // item click.
        topAdapter.addChildClickViewIds(R.id.collect)
        topAdapter.setOnItemChildClickListener { _, _, position ->
            toggleCollect(topAdapter.getItem(position))
        }
        mainAdapter.setOnItemClickListener { _, _, position ->
            ActivityNavigator.openCookDetail(context, mainAdapter.getItem(position))
        }
        mainAdapter.addChildClickViewIds(R.id.collect)
        mainAdapter.setOnItemChildClickListener { _, _, position ->
            toggleCollect(mainAdapter.getItem(position))
        }

        // Pull-to-refresh always goes to the network. The spinner is closed in loadHomeData's
        // success and error callbacks.
        binding.refreshLayout.setOnRefreshListener {
            loadHomeData()
        }
        ///头像逻辑
        loadHeadIcon()

        // Each tab resets three views' visibility and swaps both the layout manager and the
        // adapter. rbtn1 shows recommended in 2 columns, rbtn2 shows hot in 2 columns, and rbtn3
        // shows categories in 4 columns with the season image.
        binding.rGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbtn1) {
                binding.laySeason.visibility = View.VISIBLE
                binding.seasonImg1.visibility = View.GONE
                binding.layDiy.visibility = View.VISIBLE
                val layoutManager = GridLayoutManager(context, 2) // 设置两列
                binding.recMain.layoutManager = layoutManager
                binding.recMain.adapter = topAdapter
            } else if (checkedId == R.id.rbtn2) {
                binding.laySeason.visibility = View.GONE
                binding.seasonImg1.visibility = View.GONE
                binding.layDiy.visibility = View.VISIBLE
                val layoutManager = GridLayoutManager(context, 2) // 设置两列
                binding.recMain.layoutManager = layoutManager
                binding.recMain.adapter = mainAdapter
            } else if (checkedId == R.id.rbtn3) {
                //菜谱分类 隐藏季节菜单 隐藏DIY入口 展示季节图
                binding.laySeason.visibility = View.GONE
                binding.seasonImg1.visibility = View.VISIBLE
                binding.layDiy.visibility = View.GONE

                //分类列表
                val layoutManager = GridLayoutManager(context, 4) // 设置4列
                binding.recMain.layoutManager = layoutManager
                binding.recMain.adapter = cookClassAdapter
            }
        }

        //广告
        val adLoader = AdLoader(requireActivity())
        // The ad width is the screen width from ScreenUtil minus 30.
        adLoader.showExpressFeedAd(binding.layAdvertising, ScreenUtil.getScreenWidth(context) - 30)


        //季节背景图
        updateSeasonView()


        // A logged-in user never sees the hint. When AdConfig is enabled, the push setting is
        // uploaded after 500 ms.
        if (UserManager.getInstance().isLogin(context)) {
            binding.layNoticeHint.visibility = View.GONE
            if (AdConfig.isEnabled()) {
                binding.layNoticeHint.postDelayed({ uploadPushSetting(true) }, 500)
            }
        } else {
            binding.layNoticeHint.visibility = View.VISIBLE
        }
    }

    /// 先展示本地缓存的首页数据，再延迟请求接口刷新。
    override fun loadData() {
        try {
            // Starts the refresh animation. Either loadHomeData callback ends it, and so does this
            // method's catch.
            binding.refreshLayout.autoRefreshAnimationOnly()

            // If reading or parsing the cache throws, the catch runs; the delayed request after it
            // is scheduled either way.
            val localMsg = SpUtils.getString(initUrl, "")
            // With an empty or blank cache nothing is shown until the delayed request returns.
            if (localMsg.isNotBlank()) {
                val local =
                    GsonUtils.fromJson(SpUtils.getString(initUrl, ""), HomeBean::class.java)
                homeBean = local
                topAdapter.setList(local.data.recommend)
                mainAdapter.setList(local.data.hot)
                val seasons = local.data.seasons
                // Seasons from the cache are null-checked here, but loadHomeData uses the network
                // value without this check.
                if (seasons != null) {
                    Glide.with(this@Homefragment.context).load(seasons.cover)
                        .placeholder(R.drawable.loading_home).into(binding.seasonImg)

                    binding.seasonName.text = seasons.name
                    binding.seasonCollect.text = seasons.n_collects + "人收藏"
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            binding.refreshLayout.finishRefresh()
        }
        // Posting through a view runs the request on the main thread 500 ms later, after the
        // cached data has been drawn.
        binding.layDiy.postDelayed(
            { loadHomeData() },
            500
        )
    }

    /// 按当前月份返回季节：1 春，2 夏，3 秋，4 冬。
    private fun currentSeason(): Int {
        // Worked example: month 12 or 2 falls to else and gives 4 (winter), month 7 gives 2, and
        // month 3 gives 1.
        val month = LocalDate().monthOfYear
        return when (month) {
            in 3..5 -> 1
            in 6..8 -> 2
            in 9..11 -> 3
            else -> 4
        }
    }

    /**
     * currentSeason only returns 1 to 4, so one branch always sets both the label and the season
     * image.
     */
    private fun updateSeasonView() {
        when (currentSeason()) {
            1 -> {
                binding.season.text = "每日食选 · 春季餐"
                binding.seasonImg1.setImageResource(R.drawable.img_season1)
            }
            2 -> {
                binding.season.text = "每日食选 · 夏季餐"
                binding.seasonImg1.setImageResource(R.drawable.img_season2)
            }
            3 -> {
                binding.season.text = "每日食选 · 秋季餐"
                binding.seasonImg1.setImageResource(R.drawable.img_season3)
            }
            4 -> {
                binding.season.text = "每日食选 · 冬季餐"
                binding.seasonImg1.setImageResource(R.drawable.img_season4)
            }
        }
    }

    private fun loadHeadIcon() {
        // The avatar index is stored under key "1" and defaults to "1". A stored "3", for example,
        // resolves the drawable named icon_head_default3 by name.
        val index = SpUtils.getString("1", "1")
        val identifier = context.resources.getIdentifier(
            "icon_head_default" + index,
            "drawable",
            context.packageName
        )
        binding.iconHead.setImageResource(identifier)
    }

    /**
     * Each successful response replaces homeBean, fills all three lists and the season card, and
     * then overwrites the cache.
     */
    private fun loadHomeData() {
        // 请求成功后刷新列表并覆盖首页缓存。
        HttpMain.init()
                .compose(RxScheduler.Obs_io_main())
                .bind(this)
                .subscribe(object : BaseObserver<HomeBean>(context!!) {
                    override fun toNext(bean: HomeBean) {
                        homeBean = bean
                        // AdConfig.source is set from the response before any list is filled.
                        AdConfig.source = bean.data.source.toInt()
                        topAdapter.setList(bean.data.recommend)
                        mainAdapter.setList(bean.data.hot)
                        // Category entries are regrouped with title entries before they reach
                        // cookClassAdapter.
                        updateCookClass(bean.data.classify)
                        val seasons = bean.data.seasons
                        Glide.with(this@Homefragment.context).load(seasons.cover)
                            .placeholder(R.drawable.loading_home).into(binding.seasonImg)
                        binding.seasonName.text = seasons.name
                        binding.seasonCollect.text = seasons.n_collects + "人收藏"

                        // Saving here lets the next loadData show this response straight away.
                        saveHomeCache()
                        binding.refreshLayout.finishRefresh()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        binding.refreshLayout.finishRefresh()
                    }
                })
    }

    /// 按父分类名分组，每组前插入一个标题项。
    fun updateCookClass(list: List<CookClassBean.DataBean>) {
        // Groups only adjacent entries. For example, pnames A, A, B give [title A, a1, a2, title
        // B, b1], while A, B, A gives two A titles. The tracker starts as "", so leading entries
        // whose pname is "" get no title.
        val allList = mutableListOf<CookClassBean.DataBean>()
        var pname = ""
        for (bean in list) {
            if (!bean.pname.equals(pname)) {
                pname = bean.pname
                allList.add(CookClassBean.DataBean(bean.pname))
            }
            allList.add(bean)

        }

        cookClassAdapter.setList(allList)
    }

    fun saveHomeCache() {
        // Does nothing when nothing has loaded yet.
        val bean = homeBean ?: return
        SpUtils.putString(initUrl, GsonUtils.toJson(bean))
    }

    /**
     * With no local row, the item is saved as collected. With a row, its state is flipped. The new
     * state then updates the on-screen counts, shows a toast and is reported to the server.
     */
    private fun toggleCollect(dataBean: CookListDataBean) {
        // 按 `fid` 在 LitePal 中切换收藏状态，再刷新列表并上报。
        var dbBean: CookListDataBean? = LitePal.where("fid=?", dataBean.fid)
            .findFirst(CookListDataBean::class.java)
        // Both branches below overwrite this initial 1.
        var isCollect = 1

        if (dbBean == null) {
            // The list's own item object is the one saved, so its isCollect and collectTime change
            // in the adapter data too.
            dbBean = dataBean
            isCollect = 1
            dbBean.isCollect = isCollect
            dbBean.collectTime = System.currentTimeMillis()
            dbBean.saveOrUpdate("fid=?", dataBean.fid)
        } else {
            isCollect = if (dbBean.isCollect == 1) 0 else 1
            dbBean.isCollect = isCollect
            dbBean.collectTime = System.currentTimeMillis()
            dbBean.saveOrUpdate("fid=?", dataBean.fid)
        }

        // Calls updateCollect directly with a single fid-to-state entry; it does not post through
        // EventBus.
        val map = mapOf((dataBean.fid to isCollect))
        updateCollect(CollectMsg(map))

        if (isCollect == 1) {
            ToastUtils.show("收藏成功")
        } else {
            ToastUtils.show("取消收藏")
            // On uncollect, CollectRepository.cancelCollect is also called for this fid.
            CollectRepository.cancelCollect(listOf(dataBean.fid))
        }

        /// 本地状态改完后再上报收藏操作。
        HttpMain.do_operate(2, dataBean.fid, isCollect)
                .compose(RxScheduler.Obs_io_main())
                .bind(this)
                .subscribe(object : BaseObserver<BaseBean>(context!!) {
                    // The server result and any error are ignored, and the local state stays as
                    // set above.
                    override fun toNext(bean: BaseBean) {
                    }

                    override fun onError(e: Throwable) {

                    }
                })
    }

    override fun onClick(v: View?) {
        if (v == binding.iconHead) {
            // Assumes the host activity is MainActivity. Any other host makes the cast throw.
            val act = activity as MainActivity
            act.openDrawer()
        } else if (v == binding.search) {
            openActivity(SearchActivity::class.java)
        } else if (v == binding.cookPlan) {
            openActivity(CookPlanActivity::class.java)
        } else if (v == binding.homeClass) {
            openActivity(CookClassActivity::class.java)
        } else if (v == binding.laySeason) {
            // Needs both homeBean and its seasons. The detail page gets a minimal item with only
            // fid, name, cover and n_collects copied over.
            val bean = homeBean ?: return
            val seasons = bean.data?.seasons ?: return
            val item = CookListDataBean().apply {
                fid = seasons.fid
                name = seasons.name
                cover = seasons.cover
                n_collects = seasons.n_collects
            }
            ActivityNavigator.openCookDetail(context, item)
        } else if (v == binding.seasonImg1) {
            openActivity(SeasonListActivity::class.java)
        } else if (v == binding.layDiy) {
            ActivityNavigator.openDiy(context)
        } else if (v == binding.toPermission) {
            // Hides the hint for the rest of the fragment's life, because onResume only re-shows
            // it while showNoticeHint is true.
            showNoticeHint = false
            binding.layNoticeHint.visibility = View.GONE
            PermissionUtils.request(context)
                    .withUser(UserManager.getInstance())
                    .onResult { granted, denied ->
                        if (UserManager.getInstance().isLogin(context)) {
                            uploadPushSetting(true)
                            //刷新通知外观
                            (activity as MainActivity?)?.minefragment?.refreshNoticeSwitch()
                        }

                        // When permissions are denied and a rationale should be shown, the app
                        // settings are opened. pendingPermissionCheck then lets onResume upload
                        // the push setting when the user returns.
                        if (denied.isNotEmpty() && PermissionUtils.shouldShowRationale(
                                        requireActivity(),
                                        denied
                                )
                        ) {
                            ToastUtils.show("请在权限列表，把通知权限改为开启")
                            pendingPermissionCheck = true
                            MineFragment.openAppSettings(context)
                        }
                    }
        } else if (v == binding.cha) {
            showNoticeHint = false
            binding.layNoticeHint.visibility = View.GONE
        }
    }

    /**
     * Writes the last loaded data to the cache before leaving.
     */
    override fun onDestroy() {
        super.onDestroy()
        saveHomeCache()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // 日期与页面创建时不同则重新请求首页数据。
        if (lastDate != LocalDate()) {
            loadHomeData()
        }
        // Re-checks login each time the fragment resumes, so logging in elsewhere hides the hint.
        if (showNoticeHint) {
            if (UserManager.getInstance().isLogin(context)) {
                binding.layNoticeHint.visibility = View.GONE
            } else {
                binding.layNoticeHint.visibility = View.VISIBLE
            }
        }

        if (pendingPermissionCheck) {
            pendingPermissionCheck = false
            if (UserManager.getInstance().isLogin(context)) {
                uploadPushSetting(true)
            }
        }
    }

    // 收藏状态变化后，更新首页两个列表中对应条目的收藏数。
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCollect(msg: CollectMsg) {
        // For each fid, the state 1 adds one to the shown count and any other value subtracts one,
        // in whichever adapter holds that fid. For example, "12" with state 1 becomes "13". The
        // counts are parsed with toInt.
        for ((key, value) in msg.cookIdList) {
            val topBean = topAdapter.data.find { it.fid.equals(key) }
            if (topBean != null) {
                var nCollects = topBean.n_collects.toInt()
                if (value == 1) {
                    nCollects++
                } else {
                    nCollects--
                }
                topBean.n_collects = nCollects.toString()
                // payload 非空时只走局部刷新。
                topAdapter.notifyItemChanged(topAdapter.getItemPosition(topBean), "0")
            }

            val mainBean = mainAdapter.data.find { it.fid.equals(key) }
            if (mainBean != null) {
                var nCollects = mainBean.n_collects.toInt()
                if (value == 1) {
                    nCollects++
                } else {
                    nCollects--
                }
                mainBean.n_collects = nCollects.toString()
                // Passing "0" as the payload makes the adapter run the payload convert, which
                // rebinds only the count and its selected state.
                mainAdapter.notifyItemChanged(mainAdapter.getItemPosition(mainBean), "0")
            }
        }
    }

    private fun uploadPushSetting(isOn: Boolean) {
        // Stores "isNotice" as true whatever isOn is, and sends isOn to the server. Both the
        // response and any error are ignored.
        SpUtils.putBoolean("isNotice", true)
        HttpMain.savePushUser(isOn)
                .compose(RxScheduler.Obs_io_main())
                .bind(this)
                .subscribe(object : BaseObserver<BaseBean>(context!!) {
                    override fun toNext(bean: BaseBean) {
                    }

                    override fun onError(e: Throwable) {

                    }
                })
    }

    /// 热门做法列表。
    class MainAdapter : BaseQuickAdapter<CookListDataBean, BaseViewHolder>(R.layout.item_home_main) {

        /**
         * A full bind draws the name, count and image, then queries LitePal by fid. The count view
         * is selected only when a local row has isCollect 1.
         */
        override fun convert(holder: BaseViewHolder, item: CookListDataBean) {
            holder.setText(R.id.name, item.name)
            holder.setText(R.id.num, item.n_collects)
            Glide.with(context).load(item.cover)
                .placeholder(R.drawable.loading_home).into(holder.getView<ImageView>(R.id.img))
            val bean = LitePal.where("fid=?", item.fid)
                .findFirst(CookListDataBean::class.java)
            if (bean != null) {
                holder.getView<TextView>(R.id.num).isSelected = bean.isCollect == 1
            } else {
                holder.getView<TextView>(R.id.num).isSelected = false
            }
        }

        /**
         * A partial bind updates only the count text and its selected state, so the image is not
         * reloaded.
         */
        override fun convert(holder: BaseViewHolder, item: CookListDataBean, payloads: List<Any>) {
            holder.setText(R.id.num, item.n_collects)
            val bean = LitePal.where("fid=?", item.fid)
                .findFirst(CookListDataBean::class.java)
            if (bean != null) {
                holder.getView<TextView>(R.id.num).isSelected = bean.isCollect == 1
            } else {
                holder.getView<TextView>(R.id.num).isSelected = false
            }
        }
    }

    /// 推荐做法列表，带排名。
    class TopAdapter : BaseQuickAdapter<CookListDataBean, BaseViewHolder>(R.layout.item_home_top) {

        override fun convert(holder: BaseViewHolder, item: CookListDataBean) {
            // The rank comes from the bound position, so the first item shows "NO.1".
            holder.setText(R.id.rank, "NO." + (holder.layoutPosition + 1))
            holder.setText(R.id.name, item.name)
            Glide.with(context).load(item.cover).into(holder.getView<ImageView>(R.id.img))
            val bean = LitePal.where("fid=?", item.fid)
                .findFirst(CookListDataBean::class.java)
            if (bean != null) {
                holder.setImageResource(
                    R.id.collect,
                    if (bean.isCollect == 1) R.drawable.icon_collect2 else R.drawable.icon_collect1
                )
            } else {
                holder.setImageResource(R.id.collect, R.drawable.icon_collect1)
            }
        }

        /**
         * A partial bind updates only the collect icon. icon_collect2 marks a local row with
         * isCollect 1, and icon_collect1 covers every other case.
         */
        override fun convert(holder: BaseViewHolder, item: CookListDataBean, payloads: List<Any>) {
            val bean = LitePal.where("fid=?", item.fid)
                .findFirst(CookListDataBean::class.java)
            if (bean != null) {
                holder.setImageResource(
                    R.id.collect,
                    if (bean.isCollect == 1) R.drawable.icon_collect2 else R.drawable.icon_collect1
                )
            } else {
                holder.setImageResource(R.id.collect, R.drawable.icon_collect1)
            }
        }
    }
}
