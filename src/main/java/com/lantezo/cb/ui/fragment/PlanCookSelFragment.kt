/*
 * Lists recipes to add to a meal plan, from either the server food list or local browse history,
 * and lets the user tick them into the shared AddPlanActivity.planAddList. initView restores
 * sourceType and mealType from the arguments, wires PlanSelAdapter and its load-more module, then
 * loads page 0. Both data paths end in onDataLoaded on the main thread, which replaces or appends
 * rows and decides whether more pages remain. A tap toggles the row's selection, refreshes only
 * its mark and posts PlanAddMsg(0) on EventBus.
 */
package com.lantezo.cb.ui.fragment

import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseBindingFragment
import com.lantezo.cb.common.bean.CookListBean
import com.lantezo.cb.common.bean.CookListDataBean
import com.lantezo.cb.common.bean.PlanAddMsg
import com.lantezo.cb.databinding.FragmentPlanCookSelBinding
import com.lantezo.cb.net.BaseObserver
import com.lantezo.cb.net.HttpMain
import com.lantezo.cb.net.RxScheduler
import com.lantezo.cb.ui.activity.AddPlanActivity
import ads.SpanUtils
import config.AdConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal

class PlanCookSelFragment(
    //数据来源  1服务端 2本地
    var sourceType: Int = 1,
    //meal_type 1早餐
    var mealType: Int = 1,
) :
    BaseBindingFragment<FragmentPlanCookSelBinding>() {

    init {
        // Kept in the arguments too, which the system hands back to a fragment it recreates.
        arguments = Bundle().apply {
            putInt("sourceType", sourceType)
            putInt("mealType", mealType)
        }
    }

    /**
     * Binds CookListDataBean rows. The full convert draws the cover, name and counts. The payload
     * overload, reached by notifyItemChanged(position, "0"), only updates the selection mark, so
     * the cover is not reloaded.
     */
    class PlanSelAdapter : BaseQuickAdapter<CookListDataBean, BaseViewHolder>(R.layout.item_plan_sel),
        LoadMoreModule {
        /**
         * Mirrors sourceType and is set in initView before any data is bound.
         */
        var type = 1

        override fun convert(holder: BaseViewHolder, item: CookListDataBean) {
            //封面
            Glide.with(context).load(item.cover).placeholder(R.drawable.loading_cook_list)
                .into(holder.getView<ImageView>(R.id.img))
            //菜谱名
            val name = if (type == 1) {
                //从服务端获取的菜谱
                val rankType = item.ranktype
                //在名字后面添加图片标记
                getRankName(item.name, rankType)
            } else {
                //本地获取的菜谱
                item.name
            }
            holder.setText(R.id.name, name)
            //浏览 服务端获取的菜谱时，才显示
            holder.setGone(R.id.lay_num, type == 2)
            holder.setText(R.id.num1, "${item.n_pv}人浏览")
            holder.setText(R.id.num2, "${item.n_collects}人收藏")
            //选中标记
            val selMark = holder.getView<ImageView>(R.id.sel_mark)
            // Selection is read from the shared planAddList on every bind, so the mark stays
            // correct after recycling; membership depends on how CookListDataBean defines
            // equality.
            selMark.isSelected = AddPlanActivity.planAddList.contains(item)
        }

        override fun convert(
            holder: BaseViewHolder,
            item: CookListDataBean,
            payloads: List<Any>,
        ) {
            //选中标记
            val selMark = holder.getView<ImageView>(R.id.sel_mark)
            selMark.isSelected = AddPlanActivity.planAddList.contains(item)
        }

        //在名字后面添加图片标记
        private fun getRankName(oldName: String, rankType: String): CharSequence {
            val ssb = SpanUtils.of(oldName)
            if (rankType.contains("1")) {
                //获取图片资源
                val drawable = context.resources.getDrawable(R.drawable.icon_ranktype1)
                //加载的图标，必须要设置绑定，不然image span不显示图标
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                ssb.append(" ").append(" ").appendImage(drawable)
            }
            if (rankType.contains("2")) {
                //获取图片资源
                val drawable = context.resources.getDrawable(R.drawable.icon_ranktype2)
                //加载的图标，必须要设置绑定，不然image span不显示图标
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                ssb.append(" ").append(" ").appendImage(drawable)
            }
            if (rankType.contains("3")) {
                //获取图片资源
                val drawable = context.resources.getDrawable(R.drawable.icon_ranktype3)
                //加载的图标，必须要设置绑定，不然image span不显示图标
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                ssb.append(" ").append(" ").appendImage(drawable)
            }
            return ssb.create()
        }
    }

    /**
     * Counts the pages already delivered to onDataLoaded. At 0, the next result replaces the list.
     * It is also the page number sent to the server.
     */
    var pageNum = 0
    private var loadMoreModule: BaseLoadMoreModule?=null
    /**
     * Rows per page: the local query's limit, and the threshold below which onDataLoaded treats a
     * result as the last page.
     */
    var pageSize = 20
    private val planSelAdapter by lazy { PlanSelAdapter() }


    override fun initView(bundle: Bundle?) {
        // Reading these back from the arguments lets a recreated fragment, built with the default
        // constructor values, regain the values it was created with.
        sourceType = requireArguments().getInt("sourceType")
        mealType = requireArguments().getInt("mealType")
        planSelAdapter.type = sourceType
        binding.recView.layoutManager = LinearLayoutManager(context)
        binding.recView.adapter = planSelAdapter
        planSelAdapter.setEmptyView(
            AddPlanActivity.createEmptyView(
                context, if (sourceType == 1) "暂无相关菜谱哦~" else "暂无浏览历史哦~"
            )
        )
        loadMoreModule = planSelAdapter.loadMoreModule
        loadMoreModule?.isEnableLoadMore = true
        //上拉状态加载监听器
        loadMoreModule?.setOnLoadMoreListener { loadData(pageNum) }
        planSelAdapter.setOnItemClickListener { adapter, view, position ->
            val item = planSelAdapter.getItem(position)
            //选中或取消菜谱
            if (AddPlanActivity.planAddList.contains(item)) {
                AddPlanActivity.planAddList.remove(item)
            } else {
                AddPlanActivity.planAddList.add(item)
            }
            //带 payloads 刷新，只刷新选中标记
            planSelAdapter.notifyItemChanged(position, "0")
            EventBus.getDefault().post(PlanAddMsg(0))
        }
        loadData(pageNum)
    }

    /**
     * 加载数据
     */
    private fun loadData(page: Int) {
        //服务端
        if (sourceType == 1) {
            // Only breakfast (mealType 1) filters by the 早餐 dish name; any other meal type sends
            // an empty name.
            val dish_name =
                if (mealType == 1) "早餐" else ""
            HttpMain.get_foodlist(dish_name, page).compose(RxScheduler.Obs_io_main())
                .subscribe(object : BaseObserver<CookListBean>(this) {
                    override fun toNext(bean: CookListBean) {
                        onDataLoaded(bean.data)
                    }
                })
        } else {
            //本地数据库
            lifecycleScope.launch(Dispatchers.IO) {
                // Fetches browse history for the current AdConfig.source, newest browseTime first.
                // It pages by using the rows already in the adapter as the offset, e.g. 40 rows
                // loaded gives offset 40 for the third page.
                val list =
                    LitePal.where("isBrowse= ? AND source=?", "1", AdConfig.source.toString())
                        .order("browseTime desc").limit(pageSize).offset(planSelAdapter.data.size)
                        .find(CookListDataBean::class.java)
                withContext(Dispatchers.Main) {
                    onDataLoaded(list)
                }
            }
        }
    }

    /**
     * 数据加载 回调
     */
    fun onDataLoaded(list: List<CookListDataBean>) {
        val size = list.size
        // The first delivery clears the adapter data and then adds, so page 0 always replaces what
        // was shown; later empty pages add nothing.
        if (pageNum == 0) {
            planSelAdapter.data.clear()
            planSelAdapter.addData(list)
        } else {
            if (size > 0) {
                planSelAdapter.addData(list)
            }
        }
        pageNum++
        //设置上拉加载可用
        loadMoreModule?.isEnableLoadMore = true
        // A short page ends paging. With pageSize 20, a result of 20 rows marks the load complete
        // and allows another request, while 7 or 0 rows calls loadMoreEnd.
        if (size < pageSize) {
            //数量不够一页，则直接完成
            loadMoreModule?.loadMoreEnd()
        } else {
            //需要手动调用,当前页数据加载完成
            loadMoreModule?.loadMoreComplete()
        }
    }
}
