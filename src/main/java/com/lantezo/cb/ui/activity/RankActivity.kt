/*
 * Loads the ranking once when the screen is built and lists it with RankAdapter. The request runs
 * off the main thread, its result replaces the list, and a tapped row opens that recipe's detail.
 */
package com.lantezo.cb.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.ActivityNavigator
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseActivity
import com.lantezo.cb.common.bean.CookListBean
import com.lantezo.cb.common.bean.CookListDataBean
import com.lantezo.cb.databinding.ActivityRankBinding
import com.lantezo.cb.databinding.ItemRankBinding
import com.lantezo.cb.net.BaseObserver
import com.lantezo.cb.net.HttpMain
import com.lantezo.cb.net.RxScheduler
import rx.bind

/**
 * 排行榜: the server's ranking, one numbered row a recipe; a row opens the detail.
 */
class RankActivity : BaseActivity<ActivityRankBinding>() {

    class RankAdapter : BaseQuickAdapter<CookListDataBean, BaseViewHolder>(R.layout.item_rank) {
        override fun convert(holder: BaseViewHolder, item: CookListDataBean) {
            val row = ItemRankBinding.bind(holder.itemView)
            // The rank is the row's position plus one, so the first item shows 1; the adapter has
            // no header that would shift it.
            row.rank.text = (holder.layoutPosition + 1).toString()
            Glide.with(context).load(item.cover).placeholder(R.drawable.loading_cook_list).into(row.img)
            row.name.text = item.name
            row.num1.text = "${item.n_pv}人浏览"
            row.num2.text = "${item.n_collects}人收藏"
        }
    }

    /**
     * Lazy, so the adapter is created on first use in initView.
     */
    val rankAdapter by lazy { RankAdapter() }

    override fun getViewBinding() = ActivityRankBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("排行榜")
        val recView = baseBind.recView
        recView.layoutManager = LinearLayoutManager(context)
        recView.adapter = rankAdapter
        // getItem(position) is the same bean the row drew, handed whole to the detail screen.
        rankAdapter.setOnItemClickListener { _, _, position ->
            ActivityNavigator.openCookDetail(context, rankAdapter.getItem(position))
        }
        // compose moves the call to the IO pool and the result to the main thread.
        HttpMain.ranking(1)
            .compose(RxScheduler.Obs_io_main())
            .bind(this)
            .subscribe(object : BaseObserver<CookListBean>(context) {
                override fun toNext(bean: CookListBean) {
                    // setList replaces any rows already shown with the reply's list.
                    rankAdapter.setList(bean.data)
                }
            })
    }
}
