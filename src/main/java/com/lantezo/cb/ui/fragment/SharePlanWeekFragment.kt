/*
 * Builds the shareable week plan page: seven day rows starting from the Sunday on or before
 * localDate, each row querying its own dishes when bound, under a header row of column titles.
 * captureBitmap uses the shared shotScrollView.
 */
package com.lantezo.cb.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseBindingFragment
import com.lantezo.cb.common.bean.CookPlanDetailBean
import com.lantezo.cb.databinding.FragmentSharePlanBinding
import com.lantezo.cb.databinding.ItemSharePlanWeekBinding
import com.lantezo.cb.databinding.LayHeaderSharePlanBinding
import org.joda.time.LocalDate

/**
 * 周计划 page of the share screen: a table of the week (Sunday first, as the plan's week strip)
 * with the breakfast, lunch and dinner dishes of each day.
 */
class SharePlanWeekFragment(private val localDate: LocalDate = LocalDate()) :
    BaseBindingFragment<FragmentSharePlanBinding>() {

    private val weekAdapter by lazy { WeekAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        // dayOfWeek % 7 is the days since Sunday: Wednesday (3) steps back 3 days, Sunday (7)
        // gives 0 and stays put.
        val start = localDate.minusDays(localDate.dayOfWeek % 7)
        // The range line reads the start as yyyy.MM.dd, a dash, and the Saturday as MM.dd.
        initShareHeader(binding, start.toString("yyyy.MM.dd") + "-" + start.plusDays(6).toString("MM.dd"))
        binding.recView.layoutManager = LinearLayoutManager(context)
        binding.recView.adapter = weekAdapter
        val header = LayHeaderSharePlanBinding.inflate(layoutInflater)
        header.week.text = "星期"
        header.info1.text = "早餐"
        header.info2.text = "中餐"
        header.info3.text = "晚餐"
        // Added as an adapter header so the column titles scroll and capture with the rows.
        weekAdapter.addHeaderView(header.root)
        weekAdapter.setList((0 until 7).map { start.plusDays(it) })
    }

    fun captureBitmap(): Bitmap? = if (view == null) null else shotScrollView(binding.scrollView)

    class WeekAdapter : BaseQuickAdapter<LocalDate, BaseViewHolder>(R.layout.item_share_plan_week) {
        override fun convert(holder: BaseViewHolder, item: LocalDate) {
            val row = ItemSharePlanWeekBinding.bind(holder.itemView)
            // One LitePal query per bound row; a Sunday row reads ctime 7.
            val plans = planOfDay(item)
            row.week.text = "周" + weekName(item)
            row.info1.text = names(plans.filter { it.type == 1 })
            row.info2.text = names(plans.filter { it.type == 2 })
            row.info3.text = names(plans.filter { it.type == 3 })
        }

        // An empty meal shows "-"; several dishes stack one per line.
        private fun names(list: List<CookPlanDetailBean>): String =
            if (list.isEmpty()) "-" else list.joinToString("\n") { it.name }
    }
}
