/*
 * Screen for adding recipes to a plan. Two PlanCookSelFragment pages sit in a ViewPager tied to a
 * MagicIndicator tab bar, and a styled search button in the title bar opens AddPlanSearchActivity.
 * The selected recipes and the commit type live in the companion object, so other classes share
 * them without holding an instance. Coordination runs through EventBus: the commit button posts a
 * PlanAddMsg carrying editType, and updatePlan reacts by refreshing the count or closing the
 * screen.
 */
package com.lantezo.cb.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseActivity
import com.lantezo.cb.common.bean.CookListDataBean
import com.lantezo.cb.common.bean.PlanAddMsg
import com.lantezo.cb.databinding.ActivityAddPlanBinding
import com.lantezo.cb.ui.fragment.PlanCookSelFragment
import com.lantezo.cb.ui.adapter.PageNormalAdapter
import java.util.LinkedHashSet
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddPlanActivity : BaseActivity<ActivityAddPlanBinding>() {
    /**
     * Read from the "type" extra with a default of 1 and passed to both pages, so it must be set
     * before initPage runs.
     */
    private var timeType = 1

    private val pagerAdapter by lazy {
        PageNormalAdapter(supportFragmentManager)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registration must come before any PlanAddMsg is posted, including the commit button's,
        // or updatePlan would not receive it; onDestroy undoes it.
        EventBus.getDefault().register(this)
        initTitleBar("添加菜谱")
        val textView = titleBar.rightTextView
        initRightText(textView)
        timeType = intent.getIntExtra("type", 1)
        initPage()
        initMagicIndicator()
        baseBind.commit.setOnClickListener { EventBus.getDefault().post(PlanAddMsg(editType)) }
        // The shared set can already hold entries when this screen opens, so the count is shown
        // right away.
        baseBind.num.text = planAddList.size.toString()
    }


    private fun initMagicIndicator() {
        val navigator = CommonNavigator(context)
        val titles = arrayOf("所有菜谱", "最近浏览")
        val adapter = TabIndicatorAdapter(titles, this)
        navigator.setAdjustMode(true)
        navigator.adapter = adapter
        baseBind.magicIndicator.navigator = navigator
        // Binding makes page swipes move the tab indicator, while tab clicks move the page through
        // selectPage.
        ViewPagerHelper.bind(baseBind.magicIndicator,baseBind.viewPage)
    }

    private fun initPage() {
        // Page order must match the titles array: the fragment built with 1 is tab 0 and the one
        // built with 2 is tab 1.
        pagerAdapter.fragmentList.add(PlanCookSelFragment(1, timeType))
        pagerAdapter.fragmentList.add(PlanCookSelFragment(2, timeType))
        baseBind.viewPage.adapter = pagerAdapter
    }

    private fun initRightText(textView: TextView) {
        textView.text = "搜索"
        textView.setTextColor(resources.getColor(R.color.text_gray))
        textView.setBackgroundResource(R.drawable.solid_gray_rad14)
        val layoutParams = textView.layoutParams
        layoutParams.width = resources.getDimensionPixelSize(R.dimen.dp_76)
        layoutParams.height = resources.getDimensionPixelSize(R.dimen.dp_28)
        textView.setPadding(resources.getDimensionPixelSize(R.dimen.dp_13), 0, 0, 0)
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search, 0, 0, 0)
        textView.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.dp_6)
        textView.setOnClickListener { openActivity(AddPlanSearchActivity::class.java) }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updatePlan(msg: PlanAddMsg) {
        // Type 0 only refreshes the count, types 1 and 2 close the screen, and other values are
        // ignored; while editType keeps its initial 1, pressing commit closes this activity.
        when (msg.type) {
            0 -> baseBind.num.text = planAddList.size.toString()
            1, 2 -> finish()
            else -> {
            }
        }
    }

    override fun getViewBinding(): ActivityAddPlanBinding {
        return ActivityAddPlanBinding.inflate(layoutInflater)
    }

    class TabIndicatorAdapter(private val titles: Array<String>, private val activity: AddPlanActivity) :
        CommonNavigatorAdapter() {
        override  fun getCount(): Int {
            return titles.size
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            val indicator = LinePagerIndicator(context)
            indicator.setColors(activity.resources.getColor(R.color.colorPrimary))
            // MODE_EXACTLY draws the line at the fixed lineWidth set below rather than at the
            // title's width.
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            indicator.lineWidth = activity.resources.getDimensionPixelSize(R.dimen.dp_16).toFloat()
            indicator.roundRadius = activity.resources.getDimensionPixelSize(R.dimen.dp_1).toFloat()
            return indicator
        }

        override fun getTitleView(context: Context, position: Int): IPagerTitleView? {
            val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
            colorTransitionPagerTitleView.setTextSize(16F)
            colorTransitionPagerTitleView.normalColor = activity.resources.getColor(R.color.text_gray)
            colorTransitionPagerTitleView.selectedColor = activity.resources.getColor(R.color.text_black)
            colorTransitionPagerTitleView.text = titles[position]
            // A tab click jumps the pager to the same position, which relies on tab order and page
            // order matching.
            colorTransitionPagerTitleView.setOnClickListener { view ->
                selectPage(activity, position, view )
            }

            return colorTransitionPagerTitleView
        }

        companion object {
            fun selectPage(activity: AddPlanActivity, position: Int, view: View) {
                activity.baseBind.viewPage.currentItem = position
            }
        }

    }

    companion object {
        /**
         * Companion state outlives each activity instance. planAddList keeps insertion order and
         * ignores entries equal to ones already in it, and it is not reset when this screen
         * finishes.
         */
        var editType = 1
        val planAddList = LinkedHashSet<CookListDataBean>()
        fun createEmptyView(context: Context, infoText: String): View {
            // Inflated without a parent; the caller attaches the returned view, whose info text is
            // set to infoText.
            val view = LayoutInflater.from(context).inflate(R.layout.lay_empty_plan_add, null)
            (view.findViewById<View>(R.id.info) as TextView).text = infoText
            return view
        }
    }
}
