/*
 * Shows a one-week meal plan: a strip of seven dates, Sunday first, above three meal lists (types
 * 1, 2 and 3) for the chosen day, stored in LitePal under the weekday number. Picking a day calls
 * updateNowPlan, which queries that weekday, splits the rows by type into the three CookAdapters,
 * toggles the add, edit and custom buttons, and asks the inventory service how many items the
 * day's dishes need for the cart badge. Adding, editing and deleting go through dialogs or other
 * screens and come back as PlanAddMsg events on EventBus. For type 1, updatePlan compares the
 * shared AddPlanActivity.planAddList with the stored rows before reloading. Because rows are keyed
 * by weekday alone, the same weekday in any week shows the same plan.
 */
package com.lantezo.cb.ui.activity

import ads.SpUtils
import ads.ToastUtils
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.ActivityNavigator
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseActivity
import com.lantezo.cb.net.BaseObserver
import com.lantezo.cb.common.bean.CookListDataBean
import com.lantezo.cb.common.bean.CookPlanDetailBean
import com.lantezo.cb.common.bean.InventoryBean
import com.lantezo.cb.common.bean.PlanAddMsg
import com.lantezo.cb.databinding.ActivityCookPlanBinding
import com.lantezo.cb.net.HttpMain
import com.lantezo.cb.net.RxScheduler
import com.lantezo.cb.ui.dialog.AddCookPlanDialog
import com.lantezo.cb.ui.dialog.AddCustomCookDialog
import com.lantezo.cb.ui.dialog.ConfirmHintDialog
import com.lantezo.cb.ui.dialog.ShowHintDialog
import com.lihang.ShadowLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import repository.CollectRepository
import rx.ObservableLifecycle
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.LocalDate
import org.litepal.LitePal

/*
* 一周菜谱计划
* */
class CookPlanActivity : BaseActivity<ActivityCookPlanBinding>(), View.OnClickListener {
    /**
     * Every day lookup in this class reads weekAdapter.data at the selected index, so the strip
     * must be filled by showWeekOf before any plan query runs.
     */
    private val weekAdapter by lazy { WeekAdapter() }
    /**
     * Holds meal type 1 rows; cookAdapter2 and cookAdapter3 hold types 2 and 3, and their indexes
     * match the add/edit/custom button suffixes.
     */
    val cookAdapter1: CookAdapter by lazy { CookAdapter() }
    val cookAdapter2: CookAdapter by lazy { CookAdapter() }
    val cookAdapter3: CookAdapter by lazy { CookAdapter() }
    /**
     * Cart badge text; stays null until addBadge runs, which is why it is only used through safe
     * calls.
     */
    var numView: TextView? = null
    /**
     * Meal type last passed to toAddPlan; updatePlan reads it when a type 1 PlanAddMsg arrives, so
     * the returning add screen is matched to the list it was opened for.
     */
    private var addType: Int = 1

    /**
     * Seven-cell date strip; it tracks one selected position and paints it apart from the other
     * days and from today.
     */
    class WeekAdapter() :
        BaseQuickAdapter<LocalDate, BaseViewHolder>(R.layout.item_plan_week) {
        /**
         * Position in the seven-day list, where 0 is the Sunday that starts the week and 6 is
         * Saturday.
         */
        private var selectedIndex = 0
        /**
         * Fixed when the adapter is created, so the "today" cell does not move if the date changes
         * while the screen stays open.
         */
        val today = LocalDate()

        fun getSelectedIndex(): Int {
            return selectedIndex
        }

        /**
         * Redraws every cell, because both the old and the new selected cell must change colour.
         */
        fun setSelectedIndex(selectedIndex: Int) {
            this.selectedIndex = selectedIndex
            notifyDataSetChanged()
        }

        /**
         * Fills the strip with the week (Sunday first) that holds [date] and selects its day.
         */
        fun showWeekOf(date: LocalDate) {
            // Joda's dayOfWeek runs from 1 (Monday) to 7 (Sunday), and the strip puts Sunday
            // first, so a weekday's position in the strip equals its number.
            val dateList = mutableListOf<LocalDate>()
            val weekStart: LocalDate
            // 判断是星期几（1=周一, 7=周日）
            val dayOfWeek = date.dayOfWeek
            // Example: a Wednesday has dayOfWeek 3, so weekStart is three days back (Sunday) and
            // index 3 is selected. A Sunday starts its own week, and this branch leaves
            // selectedIndex as it is; on a new adapter that is 0, the first cell.
            if (dayOfWeek == 7) {
                // 如果是周日，直接设置选中日期
                weekStart = date
            } else {
                // 否则，从上一个周日开始
                weekStart = date.minusDays(dayOfWeek) // 选中日期的上一个周日
                setSelectedIndex(dayOfWeek) // 选中对应的星期几
            }

            // 填充日期列表（7天）
            for (i in 0 until 7) {
                // Produces weekStart through weekStart + 6, so the list always holds exactly seven
                // dates.
                dateList.add(weekStart.plusDays(i))
            }
            // setList replaces the data and refreshes the strip, including the selection set just
            // above.
            setList(dateList)
        }

        /**
         * The selected cell gets the orange fill and white text; any other cell is transparent
         * unless it is today, which gets a pale fill.
         */
        override fun convert(holder: BaseViewHolder, item: LocalDate) {
            var cell = holder.getView<ShadowLayout>(R.id.bk)
            if (holder.layoutPosition == selectedIndex) {
                cell.setLayoutBackground(Color.parseColor("#FE681A"))
                holder.setTextColor(R.id.week, Color.WHITE)
                holder.setTextColor(R.id.day, Color.WHITE)
            } else {
                cell.setLayoutBackground(if (today == item) Color.parseColor("#FFF5E7") else Color.TRANSPARENT)
                holder.setTextColor(R.id.week, Color.parseColor("#666666"))
                holder.setTextColor(R.id.day, Color.parseColor("#333333"))
            }
            holder.setText(R.id.week, dayName(item.dayOfWeek))
            // Today's cell shows "今" instead of its day of the month, whether or not it is
            // selected.
            holder.setText(R.id.day, if (today == item) "今" else item.dayOfMonth.toString())
        }

        /**
         * 根据星期几的数字返回对应的中文名称
         * @param dayOfWeek 星期几的数字（1=一/2=二/3=三/4=四/5=五/6=六/7=日）
         * @return 中文星期名，例如 "一"，"二"，"三"，"四"，"五"，"六"，"日"
         */
        fun dayName(dayOfWeek: Int): String {
            // Any number outside 1..7 gives an empty label.
            return when (dayOfWeek) {
                1 -> "一"
                2 -> "二"
                3 -> "三"
                4 -> "四"
                5 -> "五"
                6 -> "六"
                7 -> "日"
                else -> ""
            }
        }

    }

    /**
     * Shared by all three meal lists; each row shows a dish's name and cover, plus a custom tag
     * for user-made dishes.
     */
    class CookAdapter() :
        BaseQuickAdapter<CookPlanDetailBean, BaseViewHolder>(R.layout.item_plan_cook) {
        override fun convert(holder: BaseViewHolder, item: CookPlanDetailBean) {
            bindCookItem(holder, item)
        }

        /**
         * Custom dishes show the custom tag and fall back to a built-in icon while loading or when
         * the cover fails; other dishes hide the tag and load the cover with no fallback.
         */
        fun bindCookItem(helper: BaseViewHolder, item: CookPlanDetailBean) {
            helper.setText(R.id.name, item.name)
            if (item.isCustom) {
                helper.setGone(R.id.custom, false)
                Glide.with(context).load(item.cover).placeholder(R.drawable.icon_cook_custom1).error(R.drawable.icon_cook_custom1)
                    .into(helper.getView<ImageView>(R.id.img))
            } else {
                helper.setGone(R.id.custom, true)
                Glide.with(context).load(item.cover)
                    .into(helper.getView<ImageView>(R.id.img))
            }
        }
    }

    /**
     * Adds the count bubble to the title bar's right side, over the cart icon.
     */
    private fun addBadge() {
        //购物车角标
        val badge = layoutInflater.inflate(R.layout.lay_badge, null)
        numView = badge.findViewById<TextView>(R.id.num)
        // The layout params are read only after addView, because they are assigned by the parent;
        // the cast assumes titleBarRR is a RelativeLayout.
        titleBar.titleBarRR.addView(badge)
        // The bubble is pinned to the top-end corner of the cart icon, then pulled in by the dp_10
        // top and dp_7 end margins.
        val layoutParams = badge.layoutParams as RelativeLayout.LayoutParams
        layoutParams.addRule(RelativeLayout.ALIGN_END, R.id.main_title_bar_right_image)
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.main_title_bar_right_image)
        layoutParams.setMargins(
            0, resources.getDimensionPixelSize(R.dimen.dp_10),
            resources.getDimensionPixelSize(R.dimen.dp_7), 0
        )
        // Tapping the bubble does the same as tapping the cart icon: it opens the inventory for
        // the selected date.
        numView?.setOnClickListener {
            val date = weekAdapter.data[weekAdapter.getSelectedIndex()]
            ActivityNavigator.openPlanInventory(context, date)
        }
    }

    /**
     * Builds the placeholder shown when a meal list has no dishes; tapping it starts the add flow
     * for that meal type.
     */
    private fun getEmptyView(type: Int): View {
        val view = layoutInflater.inflate(R.layout.lay_empty_plan, null)
        val bk = view.findViewById<RelativeLayout>(R.id.rel_bk)
        bk!!.setOnClickListener {
            toAddPlan(type)
        }
        return view
    }

    /*
    * 更新当前计划
    * */
    private fun updateNowPlan() {
        // ctime holds only the weekday number as text, for example "3" for Wednesday, so this
        // returns that weekday's dishes for all three meals.
        val allList = LitePal.where(
            "ctime=?",
            weekAdapter.data[weekAdapter.getSelectedIndex()].dayOfWeek.toString()
        )
            .find(CookPlanDetailBean::class.java)
        val list1 = ArrayList<CookPlanDetailBean>()
        val list2 = ArrayList<CookPlanDetailBean>()
        val list3 = ArrayList<CookPlanDetailBean>()
        // Rows whose type is not 1, 2 or 3 are left out of every list.
        allList.forEach {
            when (it.type) {
                1 -> {
                    list1.add(it)
                }

                2 -> {
                    list2.add(it)
                }

                3 -> {
                    list3.add(it)
                }
            }
        }
        // setList replaces each list entirely, so dishes from the previously selected day do not
        // remain.
        cookAdapter1.setList(list1)
        cookAdapter2.setList(list2)
        cookAdapter3.setList(list3)
        // Button visibility and the inventory count both read the adapters, so they run only after
        // the three setList calls.
        updateShow()
        updateNum()
    }

    /**
     * Collects the ids of every dish now shown for the day and asks the server how many inventory
     * items they need.
     */
    fun updateNum() {
        //查询所有有货的菜
        val allList = cookAdapter1.data + cookAdapter2.data + cookAdapter3.data
        // Joins the ids with commas and no trailing separator; for ids 12, 30 and 7 the query is
        // "12,30,7".
        val strBuilder = StringBuilder()
        allList.forEach {
            strBuilder.append(if (strBuilder.isNotEmpty()) ",${it.fid}" else it.fid)
        }
        // With no dishes no request is sent; the cart icon and badge are hidden and the count is
        // reset to "0".
        if (strBuilder.isEmpty()) {
            numView?.text = "0"
            titleBar.rightImage.setVisibility(View.GONE)
            numView?.setVisibility(View.GONE)
        } else {
            // The request is bound to this activity's lifecycle and its result goes to
            // InventoryObserver on the main thread, which sets the badge.
            ObservableLifecycle.bind(
                HttpMain.get_inventory(strBuilder.toString()).compose(RxScheduler.Obs_io_main()),
                this
            ).subscribe(InventoryObserver(this, context))
        }
    }

    /**
     * For each meal, an empty list hides its add and edit buttons and shows its custom button; a
     * non-empty list does the reverse.
     */
    private fun updateShow() {
        if (cookAdapter1.data.isEmpty()) {
            baseBind.add1.setVisibility(View.GONE)
            baseBind.edit1.setVisibility(View.GONE)
            baseBind.custom1.setVisibility(View.VISIBLE)
        } else {
            baseBind.add1.setVisibility(View.VISIBLE)
            baseBind.edit1.setVisibility(View.VISIBLE)
            baseBind.custom1.setVisibility(View.GONE)
        }
        if (cookAdapter2.data.isEmpty()) {
            baseBind.add2.setVisibility(View.GONE)
            baseBind.edit2.setVisibility(View.GONE)
            baseBind.custom2.setVisibility(View.VISIBLE)
        } else {
            baseBind.add2.setVisibility(View.VISIBLE)
            baseBind.edit2.setVisibility(View.VISIBLE)
            baseBind.custom2.setVisibility(View.GONE)
        }
        if (cookAdapter3.data.isEmpty()) {
            baseBind.add3.setVisibility(View.GONE)
            baseBind.edit3.setVisibility(View.GONE)
            baseBind.custom3.setVisibility(View.VISIBLE)
        } else {
            baseBind.add3.setVisibility(View.VISIBLE)
            baseBind.edit3.setVisibility(View.VISIBLE)
            baseBind.custom3.setVisibility(View.GONE)
        }
    }

    private fun initData() {
        updateNowPlan()
    }

    /**
     * Copies the meal's current dishes into the static AddPlanActivity.planAddList before opening
     * the add screen, so the dishes already planned appear there as chosen.
     */
    private fun toAddPlan(type: Int) {
        addType = type
        // The list is shared across screens, so it is cleared first to drop items left over from
        // an earlier meal.
        AddPlanActivity.planAddList.clear()
        when (type) {
            2 -> {
                cookAdapter2.data.forEach {
                    val bean = CookListDataBean()
                    bean.fid = it.fid
                    bean.name = it.name
                    bean.cover = it.cover
                    // CookListDataBean keeps source as an Int, so the stored value is converted
                    // here; updatePlan copies it back when saving.
                    bean.source = it.source.toInt()
                    bean.isCustom = it.isCustom
                    AddPlanActivity.planAddList.add(bean)
                }
            }

            3 -> {
                cookAdapter3.data.forEach {
                    val bean = CookListDataBean()
                    bean.fid = it.fid
                    bean.name = it.name
                    bean.cover = it.cover
                    bean.source = it.source.toInt()
                    bean.isCustom = it.isCustom
                    AddPlanActivity.planAddList.add(bean)
                }
            }

            else -> {
                cookAdapter1.data.forEach {
                    val bean = CookListDataBean()
                    bean.fid = it.fid
                    bean.name = it.name
                    bean.cover = it.cover
                    bean.source = it.source.toInt()
                    bean.isCustom = it.isCustom
                    AddPlanActivity.planAddList.add(bean)
                }
            }
        }
        // Set before navigating so AddPlanActivity sees it when it starts.
        AddPlanActivity.editType = 1
        ActivityNavigator.openAddPlan(context, type)
    }

    /**
     * Opens the edit screen for one meal type of the selected day; the LocalDate is sent as a
     * Serializable extra.
     */
    private fun toEditPlan(type: Int) {
        val intent = Intent(context, EditPlanActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("localDate", weekAdapter.data[weekAdapter.getSelectedIndex()])
        startActivity(intent)
    }
    /**
     * Setup order matters: showWeekOf fills the strip before initData queries by the selected day,
     * and addBadge creates numView before updateNum writes to it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Registered first so plan events posted while this screen is alive reach updatePlan;
        // onDestroy removes the registration.
        EventBus.getDefault().register(this)
        initTitleBar("一周食谱计划", R.color.white, true, true)
        titleBar.rightImage.setImageResource(R.drawable.icon_shop_cart)
        titleBar.rightImage.setOnClickListener {
            val date = weekAdapter.data[weekAdapter.getSelectedIndex()]
            ActivityNavigator.openPlanInventory(context, date)
        }
        addBadge()
        // Seven columns put the whole week in one row.
        baseBind.recView.layoutManager = GridLayoutManager(context, 7)
        baseBind.recView.adapter = weekAdapter
        baseBind.recView1.layoutManager = LinearLayoutManager(context)
        baseBind.recView1.adapter = cookAdapter1
        cookAdapter1.setEmptyView(getEmptyView(1))
        baseBind.recView2.layoutManager = LinearLayoutManager(context)
        baseBind.recView2.adapter = cookAdapter2
        cookAdapter2.setEmptyView(getEmptyView(2))
        baseBind.recView3.layoutManager = LinearLayoutManager(context)
        baseBind.recView3.adapter = cookAdapter3
        cookAdapter3.setEmptyView(getEmptyView(3))
        // Uses the date passed in by the caller if there is one, otherwise today, and shows the
        // week around it.
        weekAdapter.showWeekOf(intent.getSerializableExtra("localDate") as LocalDate? ?: LocalDate()) // 默认当前日期
        // Clicks are taken on the cell's bk view; choosing a day reloads all three lists and the
        // badge.
        weekAdapter.addChildClickViewIds(R.id.bk)
        weekAdapter.setOnItemChildClickListener { adapter, view, position ->
            weekAdapter.setSelectedIndex(position)
            updateNowPlan()
        }
        baseBind.add1.setOnClickListener(this@CookPlanActivity)
        baseBind.add2.setOnClickListener(this@CookPlanActivity)
        baseBind.add3.setOnClickListener(this@CookPlanActivity)
        baseBind.edit1.setOnClickListener(this@CookPlanActivity)
        baseBind.edit2.setOnClickListener(this@CookPlanActivity)
        baseBind.edit3.setOnClickListener(this@CookPlanActivity)
        baseBind.custom1.setOnClickListener(this@CookPlanActivity)
        baseBind.custom2.setOnClickListener(this@CookPlanActivity)
        baseBind.custom3.setOnClickListener(this@CookPlanActivity)
        baseBind.sharePlan.setOnClickListener(this@CookPlanActivity)

        // Tapping a dish goes through clickItem: custom dishes open their edit dialog, others open
        // the dish detail page.
        cookAdapter1.setOnItemClickListener { adapter, view, position ->
            clickItem(1, cookAdapter1.getItem(position))
        }
        // The del view asks for confirmation before removing a dish from meal type 1; the handlers
        // for types 2 and 3 below do the same with their own list and buttons.
        cookAdapter1.addChildClickViewIds(R.id.del)
        cookAdapter1.setOnItemChildClickListener { adapter, view, position ->
            ConfirmHintDialog("确定删除该道菜谱吗？") {
                // The position is the one captured when del was tapped, and the dish is read again
                // only once the user confirms.
                val bean = cookAdapter1.getItem(position)
                // Deletes the stored row, then removes it from the list so the screen matches
                // without a new query.
                CollectRepository.deletePlan(this, bean)
                cookAdapter1.remove(bean)
                // Only the emptied case is handled here, because removing a dish cannot turn an
                // empty list into a filled one.
                if (cookAdapter1.data.isEmpty()) {
                    baseBind.add1.setVisibility(View.GONE)
                    baseBind.edit1.setVisibility(View.GONE)
                    baseBind.custom1.setVisibility(View.VISIBLE)
                }
                // The day's dish set has changed, so the inventory count is fetched again.
                updateNum()
            }.show(supportFragmentManager)
        }

        cookAdapter2.setOnItemClickListener { adapter, view, position ->
            clickItem(2, cookAdapter2.getItem(position))
        }
        cookAdapter2.addChildClickViewIds(R.id.del)
        cookAdapter2.setOnItemChildClickListener { adapter, view, position ->
            ConfirmHintDialog("确定删除该道菜谱吗？") {
                val bean = cookAdapter2.getItem(position)
                CollectRepository.deletePlan(this, bean)
                cookAdapter2.remove(bean)
                if (cookAdapter2.data.isEmpty()) {
                    baseBind.add2.setVisibility(View.GONE)
                    baseBind.edit2.setVisibility(View.GONE)
                    baseBind.custom2.setVisibility(View.VISIBLE)
                }
                updateNum()
            }.show(supportFragmentManager)
        }

        cookAdapter3.setOnItemClickListener { adapter, view, position ->
            clickItem(3, cookAdapter3.getItem(position))
        }
        cookAdapter3.addChildClickViewIds(R.id.del)
        cookAdapter3.setOnItemChildClickListener { adapter, view, position ->
            ConfirmHintDialog("确定删除该道菜谱吗？") {
                val bean = cookAdapter3.getItem(position)
                CollectRepository.deletePlan(this, bean)
                cookAdapter3.remove(bean)
                if (cookAdapter3.data.isEmpty()) {
                    baseBind.add3.setVisibility(View.GONE)
                    baseBind.edit3.setVisibility(View.GONE)
                    baseBind.custom3.setVisibility(View.VISIBLE)
                }
                updateNum()
            }.show(supportFragmentManager)
        }
        initData()
        showHint()
    }

    /*
    * 有应用数据改动
    * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updatePlan(msg: PlanAddMsg) {
        // Type 1 comes back from the add screen and merges AddPlanActivity.planAddList into the
        // database for addType; type 3 is posted after a custom dish is saved and only reloads;
        // other types are ignored.
        when (msg.type) {
            1 -> {
                // Loads what is stored now for the meal being edited on the selected weekday.
                val oldList = LitePal.where(
                    "type=? and ctime=?",
                    addType.toString(),
                    weekAdapter.data[weekAdapter.getSelectedIndex()].dayOfWeek
                        .toString()
                )
                    .find(CookPlanDetailBean::class.java)
                //计划改动，需要更新计划 需要删除
                oldList.forEach { oldBean ->
                    val find = AddPlanActivity.planAddList.find { newBean ->
                        newBean.fid == oldBean.fid
                    }
                    // A stored dish no longer in the chosen list is deleted. Example: stored {A,
                    // B} and chosen {B, C} deletes A, keeps B and saves C.
                    if (find == null) {
                        CollectRepository.deletePlan(this, oldBean)
                    }
                }
                //对比后存入数据
                AddPlanActivity.planAddList.forEach { newBean ->
                    if (oldList.find { oldBean ->
                            oldBean.fid == newBean.fid
                        } == null) {
                        // A new row gets the chosen dish's fid, name, cover and source, plus the
                        // current meal type and weekday.
                        val cookPlanDetailBean = CookPlanDetailBean()
                        cookPlanDetailBean.fid = newBean.fid
                        cookPlanDetailBean.name = newBean.name
                        cookPlanDetailBean.cover = newBean.cover
                        cookPlanDetailBean.source = newBean.source
                        cookPlanDetailBean.type = addType
                        cookPlanDetailBean.ctime = weekAdapter.data[weekAdapter.getSelectedIndex()].dayOfWeek
                            .toString()
                        // The fid, type and ctime condition updates an existing row for the same
                        // dish, meal and weekday, so saving again does not make a duplicate row.
                        cookPlanDetailBean.saveOrUpdate("fid=? and type=? and ctime=?", cookPlanDetailBean.fid, cookPlanDetailBean.type.toString(), cookPlanDetailBean.ctime)
                    }
                }
                // The shared list is emptied once it has been used, so the next add flow starts
                // clean.
                AddPlanActivity.planAddList.clear()
                updateNowPlan()
            }

            // The dialogs have already saved the data, so only a reload is needed.
            3 -> {
                updateNowPlan()
            }
        }
    }

    /**
     * Custom dishes open the custom dialog prefilled with this bean; other dishes open the detail
     * page.
     */
    private fun clickItem(type: Int, bean: CookPlanDetailBean) {
        if (bean.isCustom) {
            val ctime = weekAdapter.data[weekAdapter.getSelectedIndex()].dayOfWeek.toString()
            // The saved custom dish is matched by fid alone. The event it posts comes back to
            // updatePlan as type 3 and refreshes the lists.
            AddCustomCookDialog(ctime, type, bean) { bean ->
                bean.saveOrUpdate("fid=?", bean.fid)
                EventBus.getDefault().post(PlanAddMsg(3))
            }.show(supportFragmentManager)
        } else {
            ActivityNavigator.openCookDetail(context, bean)
        }
    }

    /**
     * Add buttons let the user choose between a custom dish and picking from the list; custom
     * buttons go straight to the custom dialog; edit buttons open the edit screen for their meal.
     */
    override fun onClick(v: View) {
        when (v) {
            baseBind.add1 -> {
                // chooseType 1 opens the custom dish dialog for meal 1; any other choice goes to
                // the add screen through toAddPlan(1). The add2 and add3 branches do the same for
                // their meals.
                AddCookPlanDialog({ chooseType ->
                    if (chooseType == 1) {//添加自定义
                        val ctime = weekAdapter.data[weekAdapter.getSelectedIndex()].dayOfWeek.toString()
                        AddCustomCookDialog(ctime, 1) { bean ->
                            bean.saveOrUpdate("fid=?", bean.fid)
                            EventBus.getDefault().post(PlanAddMsg(3))
                        }.show(supportFragmentManager)
                    } else {
                        toAddPlan(1)
                    }
                }).show(supportFragmentManager)

            }

            baseBind.add2 -> {
                AddCookPlanDialog({ chooseType ->
                    if (chooseType == 1) {//添加自定义
                        val ctime = weekAdapter.data[weekAdapter.getSelectedIndex()].dayOfWeek.toString()
                        AddCustomCookDialog(ctime, 2) { bean ->
                            bean.saveOrUpdate("fid=?", bean.fid)
                            EventBus.getDefault().post(PlanAddMsg(3))
                        }.show(supportFragmentManager)
                    } else {
                        toAddPlan(2)
                    }
                }).show(supportFragmentManager)
            }

            baseBind.add3 -> {
                AddCookPlanDialog({ chooseType ->
                    if (chooseType == 1) {//添加自定义
                        val ctime = weekAdapter.data[weekAdapter.getSelectedIndex()].dayOfWeek.toString()
                        AddCustomCookDialog(ctime, 3) { bean ->
                            bean.saveOrUpdate("fid=?", bean.fid)
                            EventBus.getDefault().post(PlanAddMsg(3))
                        }.show(supportFragmentManager)
                    } else {
                        toAddPlan(3)
                    }
                }).show(supportFragmentManager)

            }

            baseBind.edit1 -> {
                toEditPlan(1)
            }

            baseBind.edit2 -> {
                toEditPlan(2)
            }

            baseBind.edit3 -> {
                toEditPlan(3)
            }

            // Shown when meal 1 is empty. It saves the new dish, then posts PlanAddMsg(3) so the
            // lists reload.
            baseBind.custom1 -> {
                val ctime = weekAdapter.data[weekAdapter.getSelectedIndex()].dayOfWeek.toString()
                AddCustomCookDialog(ctime, 1) { bean ->
                    bean.saveOrUpdate("fid=?", bean.fid)
                    EventBus.getDefault().post(PlanAddMsg(3))
                }.show(supportFragmentManager)
            }

            baseBind.custom2 -> {
                val ctime = weekAdapter.data[weekAdapter.getSelectedIndex()].dayOfWeek.toString()
                AddCustomCookDialog(ctime, 2) { bean ->
                    bean.saveOrUpdate("fid=?", bean.fid)
                    EventBus.getDefault().post(PlanAddMsg(3))
                }.show(supportFragmentManager)
            }

            baseBind.custom3 -> {
                val ctime = weekAdapter.data[weekAdapter.getSelectedIndex()].dayOfWeek.toString()
                AddCustomCookDialog(ctime, 3) { bean ->
                    bean.saveOrUpdate("fid=?", bean.fid)
                    EventBus.getDefault().post(PlanAddMsg(3))
                }.show(supportFragmentManager)
            }

            // Counts the stored dishes for the weekday rather than the on-screen lists, and shares
            // only if at least one exists.
            baseBind.sharePlan -> {
                val planCount = LitePal.where(
                    "ctime=?",
                    weekAdapter.data[weekAdapter.getSelectedIndex()].dayOfWeek
                        .toString()
                ).count(CookPlanDetailBean::class.java)
                if (planCount == 0) {
                    ToastUtils.show("添加菜谱后才能分享哦~")
                } else {
                    ActivityNavigator.openSharePlan(context, weekAdapter.data[weekAdapter.getSelectedIndex()])
                }
            }
        }
    }

    /**
     * Nested rather than inner, so it reaches the badge and cart icon through the activity passed
     * in.
     */
    class InventoryObserver(private val activity: CookPlanActivity, context: Context) : BaseObserver<InventoryBean>(context) {
        override fun toNext(bean: InventoryBean) {
            showInventory(bean)
        }

        /**
         * The server count becomes the badge text; a count of 0 hides both the cart icon and the
         * badge, and any other count shows them.
         */
        private fun showInventory(bean: InventoryBean) {
            activity.numView?.text = bean.data.count.toString()
            if (bean.data.count == 0) {
                activity.titleBar.rightImage.setVisibility(View.GONE)
                activity.numView?.setVisibility(View.GONE)
            } else {
                activity.titleBar.rightImage.setVisibility(View.VISIBLE)
                activity.numView?.setVisibility(View.VISIBLE)
            }
        }
    }
    /**
     * Shows the hint dialog only the first time this screen opens.
     */
    private fun showHint() {
        val hasShow = SpUtils.getBoolean("COOK_PLAN_HINT", false)
        if (hasShow) return
        // The flag is saved before the dialog is shown, so the hint does not come back even if
        // this dialog is dismissed at once.
        SpUtils.putBoolean("COOK_PLAN_HINT", true)
        ShowHintDialog().show(supportFragmentManager)
    }

    /**
     * Paired with the register call in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    override fun getViewBinding(): ActivityCookPlanBinding =
        ActivityCookPlanBinding.inflate(layoutInflater)
}
