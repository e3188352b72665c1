/*
 * An abstract activity that joins a RecyclerView, an optional SwipeRefreshLayout and a
 * BaseQuickAdapter load-more module into one paging loop. Subclasses supply the adapter, the
 * divider and getListDatas(page). getListDatas must report each page back through appendDatas.
 * refresh resets the page to 0 and clears the cached rows. appendDatas then merges the rows,
 * advances mNextPage and ends load-more once a page comes back shorter than pageSize. The adapter
 * is attached to the RecyclerView only after the first appendDatas call.
 */
package com.lantezo.cb.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lantezo.cb.R
import com.lantezo.cb.widget.BaseItemDecoration

/**
 * @功能描述 页面列表加载的基类
 */
abstract class BaseListActivity<Layout : ViewBinding, T> : BaseActivity<Layout>() {
    /**
     * RecyclerView
     */
    protected var recycler_view: RecyclerView? = null
    /**
     * Stays null if the layout has no swipeRefreshLayout id; every use of it is null-safe.
     */
    protected var mSwipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * adapter
     */
    var mAdapter: BaseQuickAdapter<T, BaseViewHolder>? = null
        protected set
    var mloadMoreModule: BaseLoadMoreModule? = null

    /**
     *  数据存储list
     */
    protected var mDatasList: MutableList<T> = ArrayList()

    /**
     * 下一页加载的页面
     */
    var mNextPage = 0

    /**
     * 每页加载数据数量
     */
    var pageSize = 20

    var isFirst = true
    var nowIndex = 0

    /**
     * 初始化item明细
     *
     * @return
     */
    abstract fun initAdapter(): BaseQuickAdapter<T, BaseViewHolder>?

    /**
     * 初始化RecyclerView、SwipeRefreshLayout、设置listener
     */
    override fun initView(savedInstanceState: Bundle?) {
        recycler_view = findViewById(R.id.rec_view)
        recycler_view?.layoutManager = setLayoutManager()
        mAdapter = initAdapter()
        mAdapter?.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        // Adds the divider only when none is present, so running initView again does not stack
        // dividers.
        if (recycler_view?.itemDecorationCount == 0) {
            val itemDecoration: BaseItemDecoration? = addItemDecoration()
            if (itemDecoration != null) {
                recycler_view?.addItemDecoration(itemDecoration)
            }
        }
        //初始化加载更多
        mloadMoreModule = mAdapter?.loadMoreModule
        mloadMoreModule?.isEnableLoadMore = true
        mloadMoreModule?.setOnLoadMoreListener {
            getListDatas(mNextPage)
        }
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        mSwipeRefreshLayout?.setOnRefreshListener {
            refresh()
        }
        mSwipeRefreshLayout?.isRefreshing = true
        // Shows the spinner and asks for page 0 at once.
        refresh()
    }

    /**
     * 数据加载
     *
     * @param mNextPage
     */
    abstract fun getListDatas(mNextPage: Int)

    /**
     * 下拉刷新处理
     */
    open fun refresh() {
        mNextPage = 0
        mDatasList.clear()
        // Load-more is off while a refresh runs, so a scroll cannot ask for page 1 before page 0
        // arrives; appendDatas turns it back on.
        mloadMoreModule?.isEnableLoadMore = false
        getListDatas(mNextPage)
    }

    /**
     * 添加分割线
     *
     * @return
     */
    abstract fun addItemDecoration(): BaseItemDecoration?

    /**
     * 设置LayoutManager，子类可以根据自己需要覆盖重写
     *
     * @return LinearLayoutManager
     */
    open fun setLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    /**
     * 数据追加处理
     *
     * @param list
     */
    open fun appendDatas(list: List<T>) {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout?.isRefreshing == true) {
            mSwipeRefreshLayout?.isRefreshing = false
        }
        //请求数据成功后,对page进行++操作
        val size = list.size
        // On a refresh, the adapter data is replaced by mDatasList, which refresh cleared. An
        // empty page 0 therefore leaves the list empty.
        if (mNextPage == 0) { //刷新操作
            mDatasList.addAll(list)
            mAdapter?.data?.clear()
            mAdapter?.addData(mDatasList)
        } else if (size > 0) { //加载更多
            mAdapter?.addData(list)
        }
        // Trace: refresh returns 20 rows, so mNextPage becomes 1 and load-more is marked complete.
        // The next page returns 5 rows, which are appended; mNextPage becomes 2 and loadMoreEnd
        // stops further loads.
        mNextPage++
        mloadMoreModule?.isEnableLoadMore = true
        if (size < pageSize) {
            mloadMoreModule?.loadMoreEnd()
        } else {
            mloadMoreModule?.loadMoreComplete()
        }
        if (isFirst) {
            isFirst = false
            // The adapter is set only here, so the list shows nothing until the first page has
            // been delivered.
            recycler_view?.adapter = mAdapter
        }
    }

    fun getEmptyView(imgId: Int, info: String): View {
        // With a null parent, the layout_ attributes on the root of layout_empty are not applied.
        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_empty, null)
        // Throws if layout_empty has no view with id empty.
        val emptyText: TextView = inflate.findViewById<TextView>(R.id.empty)!!
        emptyText.setCompoundDrawablesWithIntrinsicBounds(0, imgId, 0, 0)
        emptyText.text = info
        return inflate
    }
}
