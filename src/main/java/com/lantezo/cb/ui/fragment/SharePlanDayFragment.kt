/*
 * Builds one shareable day plan page: initView loads the day's dishes from LitePal and groups them
 * by meal, and captureBitmap later draws the filled page into a bitmap. The helpers below are
 * shared with the week page for the weekday lookup, the header and the capture.
 */
package com.lantezo.cb.ui.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import ads.QrCodeUtils
import ads.ScreenUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseBindingFragment
import com.lantezo.cb.common.bean.CookPlanDetailBean
import com.lantezo.cb.databinding.FragmentSharePlanBinding
import com.lantezo.cb.databinding.ItemSharePlanDayBinding
import org.joda.time.LocalDate
import org.litepal.LitePal

/**
 * 日计划 page of the share screen: app name, QR code, the date and the day's meals with their
 * dishes.
 */
class SharePlanDayFragment(private val localDate: LocalDate = LocalDate()) :
    BaseBindingFragment<FragmentSharePlanBinding>() {

    private val dayAdapter by lazy { DayAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        // The date line reads like yyyy.MM.dd 星期三 for a Wednesday.
        initShareHeader(binding, localDate.toString("yyyy.MM.dd") + " 星期" + weekName(localDate))
        binding.recView.layoutManager = LinearLayoutManager(context)
        binding.recView.adapter = dayAdapter
        // The ctime query matches every date with the same weekday, since plans repeat weekly.
        val plans = planOfDay(localDate)
        // Only the meals that have dishes are listed.
        dayAdapter.setList((1..3).map { type -> plans.filter { it.type == type } }.filter { it.isNotEmpty() })
    }

    /**
     * Null before the view exists or after it is destroyed, so such a call gets nothing to share.
     */
    fun captureBitmap(): Bitmap? = if (view == null) null else shotScrollView(binding.scrollView)

    class DayAdapter : BaseQuickAdapter<List<CookPlanDetailBean>, BaseViewHolder>(R.layout.item_share_plan_day) {
        override fun convert(holder: BaseViewHolder, item: List<CookPlanDetailBean>) {
            val row = ItemSharePlanDayBinding.bind(holder.itemView)
            // item[0] always exists, as only non-empty meals are listed; every type other than 1
            // and 2 is drawn as dinner.
            when (item[0].type) {
                1 -> {
                    row.img.setImageResource(R.drawable.icon_edit_plan4)
                    row.type.text = "早餐"
                    row.time.text = "7:00-9:00"
                }
                2 -> {
                    row.img.setImageResource(R.drawable.icon_edit_plan5)
                    row.type.text = "中餐"
                    row.time.text = "11:00-13:00"
                }
                else -> {
                    row.img.setImageResource(R.drawable.icon_edit_plan6)
                    row.type.text = "晚餐"
                    row.time.text = "17:00-19:00"
                }
            }
            // Dish names are joined with 、, e.g. two dishes read as A、B.
            row.info.text = item.joinToString("、") { it.name }
        }
    }
}

/**
 * Plans are stored per weekday: ctime holds the Joda dayOfWeek ("1" to "7").
 */
internal fun planOfDay(date: LocalDate): List<CookPlanDetailBean> =
    LitePal.where("ctime=?", date.dayOfWeek.toString()).find(CookPlanDetailBean::class.java)

/**
 * Joda counts Monday as 1 and Sunday as 7, so dayOfWeek 1 picks 一 and 7 picks 日.
 */
internal fun weekName(date: LocalDate): String = "一二三四五六日"[date.dayOfWeek - 1].toString()

/**
 * Fills the parts both share pages have: the app name, a QR code of the app's market page and the
 * date line.
 */
internal fun Fragment.initShareHeader(binding: FragmentSharePlanBinding, time: String) {
    binding.appName.text = getString(R.string.app_name)
    // The QR image is 80dp square, converted to pixels.
    val size = ScreenUtil.dpToPx(requireContext(), 80f)
    binding.qrcode.setImageBitmap(QrCodeUtils.createQrBitmap("market://details?id=" + requireContext().packageName, size))
    binding.time.text = time
}

/**
 * Draws the whole content of the scroll view, also the part scrolled out of sight, as
 * PlanInventoryActivity.shotScrollView does. Null while the page has not been laid out.
 */
internal fun shotScrollView(scrollView: NestedScrollView): Bitmap? {
    // h adds up the children's full heights rather than the viewport's.
    var h = 0
    for (i in 0 until scrollView.childCount) {
        h += scrollView.getChildAt(i).height
        // White backgrounds, because an RGB_565 bitmap has no alpha and starts black, so
        // transparent areas would come out black.
        scrollView.getChildAt(i).setBackgroundColor(Color.WHITE)
    }
    // Zero width or height means not laid out yet; createBitmap would throw on zero.
    if (scrollView.width == 0 || h == 0) return null
    // RGB_565 uses two bytes a pixel, half of ARGB_8888, which matters for tall pages.
    val bitmap = Bitmap.createBitmap(scrollView.width, h, Bitmap.Config.RGB_565)
    scrollView.draw(Canvas(bitmap))
    return bitmap
}
