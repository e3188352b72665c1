/*
 * Shows a paged list of recipes for the category title passed in the "title" extra. The base list
 * class calls getListDatas with a page number, and each result's data is appended to the
 * CookNormalAdapter built in initAdapter. Tapping an item opens its detail page, then raises that
 * row's view count locally after a short delay. initView must read the title before super.initView
 * runs, because the title is both the header text and the query for every page request.
 */
package com.lantezo.cb.ui.activity

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseListActivity
import com.lantezo.cb.common.bean.CookListBean
import com.lantezo.cb.common.bean.CookListDataBean
import com.lantezo.cb.widget.BaseItemDecoration
import com.lantezo.cb.databinding.ActivityListBinding
import com.lantezo.cb.net.BaseObserver
import com.lantezo.cb.net.HttpMain
import com.lantezo.cb.net.RxScheduler
import com.lantezo.cb.ui.adapter.CookNormalAdapter
import app.navigation.ActivityNavigator

class CookClassListActivity : BaseListActivity<ActivityListBinding, CookListDataBean>() {
    override fun addItemDecoration(): BaseItemDecoration? {
        return null
    }

    var title: String = ""
    /**
     * Each call asks for one page of the current title's recipes and appends that page's data, so
     * pages add up in the order they arrive.
     */
    override fun getListDatas(page: Int) {
        HttpMain.get_foodlist(title, page)
            .compose(RxScheduler.Obs_io_main())
            .subscribe(object : BaseObserver<CookListBean>(this@CookClassListActivity) {
                override fun toNext(bean: CookListBean) {
                    appendDatas(bean.data)
                }
            })
    }

    override fun initAdapter(): BaseQuickAdapter<CookListDataBean, BaseViewHolder> {
        val adapter = CookNormalAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val dataBean = adapter.getItem(position)
            ActivityNavigator.openCookDetail(context, dataBean)
            // bump the shown view count once the detail page has been opened
            baseBind.recView.postDelayed(Runnable {
                // n_pv is held as a string, so it is parsed, incremented and written back: "41"
                // becomes "42". A non-numeric value makes toInt throw.
                dataBean.n_pv =
                    (dataBean.n_pv.toInt() + 1).toString()
                // Passing a payload asks for a partial rebind of just this row rather than a full
                // redraw.
                adapter.notifyItemChanged(position, "0")
            }, 500)
        }
        return adapter
    }

    override fun initView(savedInstanceState: Bundle?) {
        // getStringExtra returns null when the extra is absent, and toString then gives the text
        // "null", which would be used as both the header and the query.
        title = intent.getStringExtra("title").toString()
        initTitleBar(title, R.color.white, true, true)
        super.initView(savedInstanceState)
        titleBar.rightImage.setImageResource(R.drawable.icon_search1)
        titleBar.rightImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                openActivity(SearchActivity::class.java)
            }
        })
        // Pull-to-refresh is switched off, so the list only grows through paging.
        this.baseBind.swipeRefreshLayout.setEnabled(false)
    }

    override fun getViewBinding(): ActivityListBinding {
        return ActivityListBinding.inflate(layoutInflater)
    }
}
