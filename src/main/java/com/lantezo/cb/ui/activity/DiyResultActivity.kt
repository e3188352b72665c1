/*
 * Shows a generated meal plan: a progress bar runs while the plan request is in flight, and then
 * the result panel slides in with one tab per meal and a selectable dish list. The three-second
 * progress animation and the request observers race through the shared flags hasProgress,
 * resultError and planFoodBean. Whichever of them finishes second opens the result, or closes the
 * page on error. Tab changes reload the dishes through changeType. CookAdapter treats a dish as
 * added when LitePal holds a plan row for its fid, meal type and today's weekday. Adding to the
 * plan rewrites that meal's rows for the weekday.
 */
package com.lantezo.cb.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseActivity
import com.lantezo.cb.common.base.BaseBean
import com.lantezo.cb.common.bean.CookListDataBean
import com.lantezo.cb.common.bean.CookPlanDetailBean
import com.lantezo.cb.common.bean.PlanFoodBean
import com.lantezo.cb.databinding.ActivityDiyResultBinding
import com.lantezo.cb.net.HttpMain
import com.lantezo.cb.net.RxScheduler

import ads.OnMultiClickListener
import ads.ScreenUtil
import ads.ToastUtils

import app.navigation.ActivityNavigator
import rx.ObservableLifecycle
import manager.ActivityStack
import util.ClickUtil

import java.util.HashMap

import org.joda.time.LocalDate
import org.litepal.LitePal

class DiyResultActivity : BaseActivity<ActivityDiyResultBinding>(), View.OnClickListener {

    /**
     * Set when the progress animation ends; the observers open the result or finish on error only
     * once this is true.
     */
    internal var hasProgress = false//是否已完成加载
    /**
     * Latest plan from the request or from today's saved plan; when it is non-null at animation
     * end, the end handler opens the result.
     */
    internal var planFoodBean: PlanFoodBean? = null
    /**
     * Set by the observers when the request fails, so that the animation's end handler closes the
     * page.
     */
    internal var resultError = false
    /**
     * Request parameters reused by every refresh and stored on each received plan; initResult
     * reads the plan's copy for the summary line.
     */
    internal var mapInfo = HashMap<String, Any>()

    private val typeAdapter by lazy {
        MealTypeAdapter()
    }

    private val cookAdapter by lazy {
        CookAdapter()
    }

    /**
     * 换一组
     */
    private fun changeData() {
        // Restarts the 0 to 99% animation so that this request races it the same way the first
        // request does.
        startProgressBarAnim()
        val observable = HttpMain.getPlanFood(mapInfo).compose(RxScheduler.Obs_io_main())
        // PlanFoodObserver stores the plan and opens the result only if the animation has already
        // ended.
        ObservableLifecycle.bind(observable, this)
            .subscribe(PlanFoodObserver(this, context));
    }

    private fun changeType(bean: BaseBean) {
        // Switching meal tabs starts a fresh selection; addedItems is refilled as the new rows are
        // bound.
        baseBind.allSel.text = "全选"
        baseBind.allSel.isSelected = false
        cookAdapter.selectedItems.clear()
        cookAdapter.addedItems.clear()
        val data = arrayListOf<CookListDataBean>()
        // The tab label picks both the dish list and the meal type 1, 2 or 3 that isAdded queries
        // with, and type is set before setList binds the rows. A label outside the three leaves
        // data empty.
        when (bean.msg) {
            "早餐" -> {
                data.addAll(planFoodBean!!.data.breakfast)
                cookAdapter.type = 1
            }
            "中餐" -> {
                data.addAll(planFoodBean!!.data.lunch)
                cookAdapter.type = 2
            }
            "晚餐" -> {
                data.addAll(planFoodBean!!.data.dinner)
                cookAdapter.type = 3
            }
        }
        cookAdapter.setList(data)
        // An empty meal shows the empty view and hides the add bar.
        if (data.isEmpty()) {
            baseBind.layEmpty.visibility = View.VISIBLE
            baseBind.layCommit.visibility = View.GONE
        } else {
            baseBind.layEmpty.visibility = View.GONE
            baseBind.layCommit.visibility = View.VISIBLE
        }
    }


    /**
     * 隐藏结果页
     */
    private fun hideResultWithAnim() {
        // Runs only from the visible result; the panel slides right by its own width over 300 ms.
        if (baseBind.layResult.visibility != View.VISIBLE) return
        val distance = baseBind.layResult.width.toFloat()
        baseBind.layResult
            .animate()
            .translationX(distance)
            .setDuration(300L)
            .withEndAction {
                baseBind.layResult.visibility = View.GONE
                baseBind.probar.progress = 0
                baseBind.probarText.text = "0%"
                planFoodBean = null
                resultError = false
                hasProgress = false
                changeData()
            }
            .start()
    }

    private fun initData() {
        // With a parameter map from the caller, a new plan is requested while the progress bar
        // runs; without one, today's saved plan is shown at once with no animation.
        if (intent.hasExtra("map")) {
            mapInfo = intent.getSerializableExtra("map") as HashMap<String, Any>
            startProgressBarAnim()
            val observable = HttpMain.getPlanFood(mapInfo).compose(RxScheduler.Obs_io_main())
            // PlanFoodInitObserver saves the received plan as today's plan.
            ObservableLifecycle.bind(observable, this)
                .subscribe(PlanFoodInitObserver(this, context));
        } else {
            baseBind.layResult.visibility = View.VISIBLE
            // The !! below requires loadTodayPlan to return a saved plan here.
            planFoodBean = DiySelActivity.loadTodayPlan()
            // The saved plan carries its own request map, so later refreshes reuse the same
            // parameters.
            mapInfo = planFoodBean!!.mapInfo
            initResult()
        }
    }

    private fun initResult() {
        // Builds the summary line from the plan's request map and then the meal tabs; nothing
        // happens while planFoodBean is null.
        planFoodBean?.let { data ->
            val sb = StringBuilder()
            // point counts the appended items; an entry is read only while point is below 4, and
            // "times" and blank values are skipped.
            var point = 0
            data.mapInfo.forEach { entry ->
                val code = entry.key
                val value = entry.value
                // 至多展示4项
                if (point < 4 && code != "times" && value.toString().isNotBlank())
                    when (code) {
                        "people" -> {
                            // Multi-valued entries are comma-separated option indexes, each
                            // appended separately, e.g. people "0,2" appends peopleOptions[0] and
                            // peopleOptions[2] and raises point from 0 to 2.
                            value.toString()
                                .split(",")
                                .forEach { code ->
                                    sb.append(" • " + DiySelActivity.peopleOptions[code.toInt()])
                                    point++
                                }
                        }
                        "num" -> {
                            value.toString()
                                .split(",")
                                .forEach { code ->
                                    sb.append(" • " + DiySelActivity.numOptions[code.toInt()])
                                    point++
                                }
                        }
                        "style" -> {
                            value.toString()
                                .split(",")
                                .forEach { code ->
                                    sb.append(" • " + DiySelActivity.styleOptions[code.toInt()])
                                    point++
                                }
                        }
                        "allergy" -> {
                            value.toString()
                                .split(",")
                                .forEach { code ->
                                    sb.append(" • " + DiySelActivity.allergyOptions[code.toInt()])
                                    point++
                                }
                        }
                        "other" -> {
                            value.toString()
                                .split(",")
                                .forEach { code ->
                                    sb.append(" • " + DiySelActivity.otherOptions[code.toInt()])
                                    point++
                                }
                        }
                        "spicy" -> {
                            // spicy is a single value: "0" gives the first label, and anything
                            // else gives the second.
                            sb.append(if (value.toString() == "0") " • 吃辣" else " • 不吃辣")
                            point++
                        }
                    }
            }
            // Drops the leading " • " (three characters) so that the separator sits only between
            // items.
            if (sb.isNotEmpty()) sb.delete(0, 3)
            baseBind.info.text = sb.toString()

            //餐别
            val typeData = arrayListOf<BaseBean>()
            // A meal tab is listed only when its list is non-null, in breakfast, lunch, dinner
            // order; the first tab is then selected and its dishes loaded.
            if (data.data.breakfast != null) typeData.add(BaseBean(R.drawable.icon_edit_plan4, "早餐"))
            if (data.data.lunch != null) typeData.add(BaseBean(R.drawable.icon_edit_plan5, "中餐"))
            if (data.data.dinner != null) typeData.add(BaseBean(R.drawable.icon_edit_plan5, "晚餐"))
            typeAdapter.selectedPosition = 0
            typeAdapter.setList(typeData)
            changeType(typeAdapter.data[0])
        }

    }

    /**
     * 进度条动画结束，跳转结果页
     */
    internal fun toResult() {
        // Called by the animation end or by an observer, whichever comes second, so the panel
        // slides in and is filled once both the plan and the animation are done.
        showResultWithAnim()
        initResult()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("")
        titleBar.visibility = View.GONE
        // The spacer takes the system status bar height because the title bar is hidden.
        baseBind.statusBar.layoutParams.height = ScreenUtil.getStatusBarHeight(this)
        baseBind.recType.layoutManager = GridLayoutManager(context, 3)
        baseBind.recType.adapter = typeAdapter
        baseBind.recView.layoutManager = LinearLayoutManager(context)
        baseBind.recView.adapter = cookAdapter
        typeAdapter.setOnItemClickListener { adapter, view, position ->
            val data = typeAdapter.getItem(position)
            // Tapping the current tab does nothing; otherwise all tabs redraw to move the
            // highlight.
            if (position == typeAdapter.selectedPosition) return@setOnItemClickListener
            typeAdapter.selectedPosition = position
            typeAdapter.notifyDataSetChanged()
            changeType(data)
        }
        cookAdapter.setOnItemClickListener { adapter, view, position ->
            val data = cookAdapter.getItem(position)
            ActivityNavigator.openCookDetail(context, data)
        }
        // Only the R.id.sel mark toggles selection; tapping elsewhere on the row opens the dish
        // detail.
        cookAdapter.addChildClickViewIds(R.id.sel)
        cookAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = cookAdapter.getItem(position)
            // Dishes already in the plan cannot be toggled.
            if (cookAdapter.addedItems.contains(data)) return@setOnItemChildClickListener
            if (cookAdapter.selectedItems.contains(data)) {
                cookAdapter.selectedItems.remove(data)
                // The "0" payload routes to the payload convert, which redraws the mark without
                // reloading the cover image.
                cookAdapter.notifyItemChanged(position, "0")
                baseBind.allSel.text = "全选"
            } else {
                cookAdapter.selectedItems.add(data)
                cookAdapter.notifyItemChanged(position, "0")
                // The label switches to cancel-all once selected plus added dishes cover the whole
                // list, e.g. 3 selected and 2 added out of 5.
                if (cookAdapter.selectedItems.size + cookAdapter.addedItems.size == cookAdapter.data.size) baseBind.allSel.text =
                    "取消全选"
            }
            // The button's selected state follows its label.
            baseBind.allSel.isSelected = baseBind.allSel.text == "取消全选"
        }

        baseBind.back.setOnClickListener(this)
        baseBind.back1.setOnClickListener(this)
        baseBind.reset.setOnClickListener(this)
        baseBind.reset1.setOnClickListener(this)
        baseBind.change.setOnClickListener(this)
        baseBind.weekPlan.setOnClickListener(this)
        baseBind.allSel.setOnClickListener(this)
        baseBind.addPlan.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // checked is the label of the current meal tab.
                val checked = typeAdapter.getItem(typeAdapter.selectedPosition).msg
                if (cookAdapter.selectedItems.isEmpty()) {
                    // With nothing selected, the button opens the plan only when every row is
                    // already marked added.
                    if (cookAdapter.addedItems.size == cookAdapter.data.size) {
                        ToastUtils.show("已加入今日“$checked”菜谱")
                        openActivity(CookPlanActivity::class.java)
                    } else ToastUtils.show("请选择要加入计划的菜谱")
                    return
                }
                // Maps the tab label to the meal type stored in CookPlanDetailBean; any other
                // label falls back to 1.
                val type = when (checked) {
                    "早餐" -> 1
                    "中餐" -> 2
                    "晚餐" -> 3
                    else -> 1
                }
                // Plan rows are keyed by Joda's ISO weekday (1 = Monday to 7 = Sunday), not by
                // full date.
                val selDate = LocalDate().dayOfWeek
                // Rows that were never bound are not in addedItems yet, so every added dish of the
                // list is looked up before its row is deleted.
                cookAdapter.data.filterTo(cookAdapter.addedItems) { cookAdapter.isAdded(it) }
                // This meal's rows for the weekday are deleted and then rewritten from the
                // selected plus added dishes, so dishes already added stay in the plan.
                LitePal.deleteAll(
                    CookPlanDetailBean::class.java,
                    "type=? and ctime=?",
                    type.toString(),
                    selDate.toString()
                )
                // A set, because select-all may have put an unbound added dish in selectedItems.
                val data = linkedSetOf<CookListDataBean>()
                cookAdapter.selectedItems.forEach {
                    data.add(it)
                }
                cookAdapter.addedItems.forEach {
                    data.add(it)
                }
                data.forEach {
                    val bean = CookPlanDetailBean()
                    bean.fid = it.fid
                    bean.name = it.name
                    bean.cover = it.cover
                    bean.source = it.source
                    bean.type = type
                    bean.ctime = selDate.toString()
                    // saveThrows raises an exception if LitePal cannot store the row.
                    bean.saveThrows()
                }
                cookAdapter.selectedItems.clear()
                // Rebinding lets isAdded find the new rows, so the saved dishes show as added.
                cookAdapter.notifyDataSetChanged()
                // The plan screen opens through ClickUtil.runDelayed, after the rebind has been
                // requested.
                ClickUtil.runDelayed(this@DiyResultActivity) {
                    openActivity(CookPlanActivity::class.java)
                }
            }
        })
        initData()
    }

    override fun onClick(v: View) {
        if (v == baseBind.back || v == baseBind.back1) onBackPressed()
        else if (v == baseBind.reset || v == baseBind.reset1) {
            // Reset returns to DiySelActivity, which is opened only if it is not already on the
            // stack; this page finishes either way.
            val activity = ActivityStack.getInstance().getActivity(DiySelActivity::class.java)
            if (activity == null) openActivity(DiySelActivity::class.java)
            finish()
        } else if (v == baseBind.change) hideResultWithAnim()
        else if (v == baseBind.weekPlan) openActivity(CookPlanActivity::class.java)
        else if (v == baseBind.allSel) {
            // The button is disabled while the selection is rebuilt.
            baseBind.allSel.isEnabled = false
            if (baseBind.allSel.text.toString() == "全选") {
                baseBind.allSel.text = "取消全选"
                cookAdapter.data.forEach {
                    // Select-all skips dishes already known as added; rows not yet bound can still
                    // enter selectedItems, and the add handler's set absorbs them.
                    if (!cookAdapter.addedItems.contains(it)) cookAdapter.selectedItems.add(it)
                }

            } else {
                baseBind.allSel.text = "全选"
                cookAdapter.selectedItems.clear()
            }
            baseBind.allSel.isSelected = baseBind.allSel.text == "取消全选"
            cookAdapter.notifyDataSetChanged()
            baseBind.allSel.isEnabled = true
        }
    }

    override fun getViewBinding(): ActivityDiyResultBinding {
        return ActivityDiyResultBinding.inflate(layoutInflater)
    }

    /**
     * 显示结果页（带动画）
     */
    private fun showResultWithAnim() {
        // Skips when already visible; the panel is made visible before it is measured so the slide
        // can start.
        if (baseBind.layResult.visibility == View.VISIBLE) return
        baseBind.layResult.visibility = View.VISIBLE
        // A panel that was GONE may not be laid out yet and then reports width 0, so the screen
        // width serves as the starting offset.
        val distance = (if (baseBind.layResult.width > 0) baseBind.layResult.width else ScreenUtil.getScreenWidth(this)).toFloat()
        baseBind.layResult.translationX = distance
        // setListener(null) drops any listener left on the view's shared property animator; the
        // panel slides to 0 over 300 ms.
        baseBind.layResult
            .animate()
            .translationX(0F)
            .setDuration(300L)
            .setListener(null)
            .withEndAction { }
            .start()
    }


    /**
     * 模拟加载进度（[0,99]）
     * 动画结束，跳转结果页
     */
    private fun startProgressBarAnim() {
        baseBind.probar.progress = 0
        // Runs from 0 to 99 linearly over 3 s; 100 is set only when the plan is ready at the end.
        val animator = ObjectAnimator.ofInt(
            baseBind.probar, "progress", 0,
            99
        )
        animator.setDuration(3000)
        animator.setInterpolator(LinearInterpolator())
        animator.addUpdateListener { animation ->
            baseBind.probarText.text = animation.animatedValue.toString() + "%"
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // From here on the observers act directly; if the plan has not arrived yet,
                // nothing happens now and the observer opens the result when it arrives.
                hasProgress = true
                if (resultError) {
                    ToastUtils.show("获取食谱失败，请重试")
                    finish() // self to exit
                } else if (planFoodBean != null) {
                    baseBind.probar.progress = 100
                    toResult()
                }
            }
        })
        animator.start()
    }

    /**
     * Meal tabs: BaseBean.code is the icon resource and msg is the label; the tab at
     * selectedPosition has its name and background selected.
     */
    class MealTypeAdapter : BaseQuickAdapter<BaseBean, BaseViewHolder>(R.layout.item_diy_type1) {
        var selectedPosition = 0

        override fun convert(holder: BaseViewHolder, data: BaseBean) {
            holder.setText(R.id.name, data.msg)
            holder.setImageResource(R.id.img, data.code)
            holder.getView<View>(R.id.name).isSelected = selectedPosition == holder.layoutPosition
            holder.getView<View>(R.id.bk).isSelected = selectedPosition == holder.layoutPosition

        }
    }

    /**
     * Dish rows for one meal type; selection and added state live in the two sets, and isAdded
     * checks LitePal for each bound row.
     */
    class CookAdapter : BaseQuickAdapter<CookListDataBean, BaseViewHolder>(R.layout.item_diy_cook) {
        /**
         * Meal type 1 to 3 used by isAdded; changeType sets it before the rows load.
         */
        var type = 1
        /**
         * addedItems is filled during binding from isAdded, so it holds only added dishes whose
         * rows have been bound; adding to the plan looks up the rest.
         */
        var selectedItems: MutableSet<CookListDataBean> = mutableSetOf()
        var addedItems: MutableSet<CookListDataBean> = mutableSetOf()

        /**
         * Full bind: loads the cover with Glide and styles the row as added (grey mark, grey text,
         * mask) or as selectable, recording added dishes in addedItems.
         */
        override fun convert(holder: BaseViewHolder, data: CookListDataBean) {
            Glide.with(context)
                .load(data.cover)
                .placeholder(R.drawable.loading_home)
                .into(holder.getView<ImageView>(R.id.img))
            holder.setText(R.id.name, data.name)
            if (isAdded(data)) {
                holder.setImageResource(
                    R.id.sel,
                    R.drawable.icon_mark_gray
                )
                holder.setTextColor(
                    R.id.name,
                    ContextCompat.getColor(
                        context,
                        R.color.text_gray
                    )
                )
                holder.setVisible(R.id.mask, true)
                addedItems.add(data)
            } else {
                holder.setImageResource(
                    R.id.sel,
                    R.drawable.sel_mark
                )
                holder.getView<View>(R.id.sel).isSelected = selectedItems.contains(data)
                holder.setTextColor(
                    R.id.name,
                    ContextCompat.getColor(
                        context,
                        R.color.text_black
                    )
                )
                holder.setVisible(R.id.mask, false)
            }

        }

        /**
         * Payload bind used by notifyItemChanged with a payload; it applies the same styling
         * without reloading the cover.
         */
        override fun convert(holder: BaseViewHolder, data: CookListDataBean, payloads: List<Any>) {
            if (isAdded(data)) {
                holder.setImageResource(
                    R.id.sel,
                    R.drawable.icon_mark_gray
                )
                holder.setTextColor(
                    R.id.name,
                    ContextCompat.getColor(
                        context,
                        R.color.text_gray
                    )
                )
                holder.setVisible(R.id.mask, true)
                addedItems.add(data)
            } else {
                holder.setImageResource(
                    R.id.sel,
                    R.drawable.sel_mark
                )
                holder.getView<View>(R.id.sel).isSelected = selectedItems.contains(data)
                holder.setTextColor(
                    R.id.name,
                    ContextCompat.getColor(
                        context,
                        R.color.text_black
                    )
                )
                holder.setVisible(R.id.mask, false)
            }
        }

        /**
         * Runs one LitePal query per call for a plan row with this fid, the adapter's type and
         * today's weekday; any match counts as added.
         */
        fun isAdded(bean: CookListDataBean): Boolean {
            val selDate = LocalDate().dayOfWeek
            val cookPlanDetailBean = LitePal.where(
                "fid=? and type=? and ctime=?",
                bean.fid,
                type.toString(),
                selDate.toString()
            ).findFirst(
                CookPlanDetailBean::class.java
            )
            return cookPlanDetailBean != null
        }
    }
}
