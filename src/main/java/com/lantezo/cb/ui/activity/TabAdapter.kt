/*
 * Supplies the MagicIndicator navigator in ShareCookPlanActivity with one colour-changing title
 * per entry in mTitles and a fixed-width rounded underline. CommonNavigator asks getCount for the
 * tab count, getTitleView for each title and getIndicator for the underline. Tapping a title sets
 * the activity's pager to that index, and the ViewPagerHelper binding in the activity moves the
 * underline and colours as pages change. Titles must be in the same order as the pager's
 * fragments.
 */
package com.lantezo.cb.ui.activity

import android.content.Context
import android.util.TypedValue
import android.view.View
import com.lantezo.cb.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Holds the activity rather than just a context so it can read resources and reach the pager
 * binding in selectTab.
 */
class TabAdapter(private val mTitles: Array<String>, private val activity: ShareCookPlanActivity) : CommonNavigatorAdapter() {

    override fun getCount(): Int = mTitles.size

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.setColors(activity.resources.getColor(R.color.colorPrimary))
        indicator.yOffset = activity.resources.getDimensionPixelSize(R.dimen.dp_5).toFloat()
        // MODE_EXACTLY draws the line at lineWidth (dp_16) instead of the title's width, lifted by
        // yOffset (dp_5) and rounded by dp_1.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineWidth = activity.resources.getDimensionPixelSize(R.dimen.dp_16).toFloat()
        indicator.roundRadius = activity.resources.getDimensionPixelSize(R.dimen.dp_1).toFloat()
        return indicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = ColorTransitionPagerTitleView(context)
        // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the sp_14 size from being
        // scaled a second time.
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(R.dimen.sp_14))
        simplePagerTitleView.normalColor = activity.resources.getColor(R.color.text_gray)
        simplePagerTitleView.selectedColor = activity.resources.getColor(R.color.text_black)
        simplePagerTitleView.text = mTitles[index]
        simplePagerTitleView.setOnClickListener {
            selectTab(activity, index, it)
        }
        return simplePagerTitleView
    }

    companion object {

        @JvmStatic
        fun selectTab(activity: ShareCookPlanActivity, index: Int, v: View) {
            activity.baseBind.viewPage.currentItem = index
        }
    }
}
