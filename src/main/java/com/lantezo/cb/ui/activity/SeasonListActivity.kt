/*
 * Shows a paged list of recipes for the current season and lets the user run a text search within
 * that season in the same list view. The season and the header title come from the current month,
 * and the first page is requested at the end of setup. Browsing and searching each have their own
 * adapter, page counter and load-more module. The nested observers write each response back into
 * the activity, filling or replacing the adapter and advancing the counter. Leaving search swaps
 * the season adapter back without reloading it.
 */
package com.lantezo.cb.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.lantezo.cb.common.base.BaseActivity
import com.lantezo.cb.common.bean.CookListBean
import com.lantezo.cb.databinding.ActivitySeasonListBinding
import com.lantezo.cb.databinding.LayEmptySeasonBinding
import com.lantezo.cb.net.BaseObserver
import com.lantezo.cb.net.HttpMain
import com.lantezo.cb.net.RxScheduler
import com.lantezo.cb.ui.adapter.CookNormalAdapter
import ads.KeyboardUtils
import ads.ScreenUtil
import app.navigation.ActivityNavigator
import rx.bind
import org.joda.time.LocalDate

// 季节食材
class SeasonListActivity : BaseActivity<ActivitySeasonListBinding>() {

    /**
     * Zero-based page index for the season list. A value of 0 makes the next response replace the
     * list rather than append to it. Only CookListObserver advances it.
     */
    var mNextPage = 0
    var seasonLoadMore: BaseLoadMoreModule? = null
    var searchLoadMore: BaseLoadMoreModule? = null
    /**
     * Page index for the current search. It is reset to 0 for each new query, so that query's
     * first response replaces the old results.
     */
    var searchPage = 0

    val cookNormalAdapter: CookNormalAdapter by lazy { CookNormalAdapter() }
    private var mSeason = "春季"
    /**
     * Not sent with the requests. A response with fewer items than this ends load-more, for
     * example 12 < 20.
     */
    var pageSize = 20
    private var searchText = ""
    val searchAdapter: CookNormalAdapter by lazy { CookNormalAdapter() }

    /**
     * Swaps the header between the title with its search button and the input field with its
     * cancel button. Closing restores the season adapter and clears the field, but searchText and
     * searchPage keep their values until the next query.
     */
    private fun changeToSearch(toSearch: Boolean) {
        if (toSearch) {
            baseBind.search.visibility = View.GONE
            baseBind.title.visibility = View.GONE
            baseBind.edSearch.visibility = View.VISIBLE
            baseBind.cancel.visibility = View.VISIBLE
            KeyboardUtils.showSoftInput(context, baseBind.edSearch)
        } else {
            baseBind.search.visibility = View.VISIBLE
            baseBind.title.visibility = View.VISIBLE
            baseBind.edSearch.visibility = View.GONE
            baseBind.cancel.visibility = View.GONE
            KeyboardUtils.hideSoftInput(this)
            baseBind.recView.adapter = cookNormalAdapter
            baseBind.edSearch.setText("")
        }
    }

    /**
     * Inflates a new view on every read. The search adapter gets its empty view only when it is
     * first put on the list.
     */
    private val emptyView: View
        get() {
            return LayEmptySeasonBinding.inflate(layoutInflater).root
        }

    /**
     * Joda months run 1 to 12, so December, January and February fall to the else branch. Month 7,
     * for example, selects the second branch.
     */
    private fun initSeason() {
        val month = LocalDate().monthOfYear
        when ( month) {
            in 3..5 -> {
                mSeason = "春季"
                baseBind.title.text = "春菜新鲜吃"
            }
            in 6..8 -> {
                mSeason = "夏季"
                baseBind.title.text = "夏味清淡尝"
            }
            in 9..11 -> {
                mSeason = "秋季"
                baseBind.title.text = "秋膳温润食"
            }
            else -> {
                mSeason = "冬季"
                baseBind.title.text = "冬肴暖身享"
            }
        }
    }

    /**
     * Sends the season, searchPage and searchText. The page counter advances only when
     * SearchObserver receives a response.
     */
    private fun searchData() {
        HttpMain.getSeasons(mSeason, searchPage,searchText)
            .compose(RxScheduler.Obs_io_main())
            .bind(this)
            .subscribe(SearchObserver(this, context))
    }

    private fun updateData() {
        HttpMain.getSeasons(mSeason, mNextPage)
            .compose(RxScheduler.Obs_io_main())
            .bind(this)
            .subscribe(CookListObserver(this, context))
    }

    override fun getViewBinding(): ActivitySeasonListBinding {
        return ActivitySeasonListBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("")
        titleBar.visibility = View.GONE
        // Sizes the placeholder view to the status bar height, because the standard title bar is
        // hidden.
        baseBind.statusBar.layoutParams.height = ScreenUtil.getStatusBarHeight(this)

        baseBind.back.setOnClickListener { onBackPressed() }
        // Must run before updateData, which reads mSeason.
        initSeason()
        baseBind.recView.layoutManager = LinearLayoutManager(context)
        baseBind.recView.adapter = cookNormalAdapter
        seasonLoadMore = cookNormalAdapter.loadMoreModule
        seasonLoadMore?.isEnableLoadMore = true
        seasonLoadMore?.setOnLoadMoreListener {
            updateData()
        }

        baseBind.edSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = baseBind.edSearch.text.toString()
                // Returning false leaves a blank submission unconsumed, and nothing is requested.
                if (query.isBlank())return@setOnEditorActionListener false
                searchText = query
                searchPage = 0
                //隐藏输入法
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(baseBind.edSearch.windowToken, 0)
                // Swaps the adapter only on the first search after switching. Later queries reuse
                // the adapter and its empty view.
                if (baseBind.recView.adapter != searchAdapter) {
                    baseBind.recView.adapter = searchAdapter
                    searchAdapter.setEmptyView(emptyView)
                }
                searchData()
                return@setOnEditorActionListener true
            }
            false
        }

        searchLoadMore = searchAdapter.loadMoreModule
        searchLoadMore?.isEnableLoadMore = true
        searchLoadMore?.setOnLoadMoreListener {
            searchData()
        }
        baseBind.search.setOnClickListener {
            changeToSearch(true)
        }
        baseBind.cancel.setOnClickListener {
            changeToSearch(false)
        }

        cookNormalAdapter.setOnItemClickListener { _, _, position ->
            ActivityNavigator.openCookDetail(context, cookNormalAdapter.getItem(position))
        }
        searchAdapter.setOnItemClickListener { _, _, position ->
            ActivityNavigator.openCookDetail(context, searchAdapter.getItem(position))
        }

        // First load with mNextPage at 0, so the response fills the list.
        updateData()
    }

    class SearchObserver(val activity: SeasonListActivity, context: Context) :
        BaseObserver<CookListBean>(context) {
        override fun toNext(bean: CookListBean) {
            val size: Int
            val dataList = bean.data
            // A null data list counts as zero items. This size decides whether to append and
            // whether load-more ends.
            if (dataList != null)
                size = dataList.size
            else
                size = 0
            // Page 0 replaces the results with setList. Later pages append only when non-empty.
            if (activity.searchPage == 0) {
                //刷新
                activity.searchAdapter.setList(dataList)
            } else {
                if (size> 0)
                    activity.searchAdapter.addData(dataList!!)
            }
            // Advances even after an empty page, so the next load-more asks for the following
            // page.
            activity.searchPage ++
            activity.searchLoadMore?.isEnableLoadMore = true
            // A full page of 20 calls loadMoreComplete and allows another request. A shorter page
            // calls loadMoreEnd.
            if (size < activity.pageSize) {
                activity.searchLoadMore?.loadMoreEnd()
            } else {
                activity.searchLoadMore?.loadMoreComplete()
            }
        }
    }

    class CookListObserver(val activity: SeasonListActivity, context: Context) :
        BaseObserver<CookListBean>(context) {
        override fun toNext(bean: CookListBean) {
            val size: Int
            val dataList = bean.data
            if (dataList != null)
                size = dataList.size
            else
                size = 0
            // Same refresh-or-append logic as SearchObserver, but it works on the season adapter
            // and mNextPage.
            if (activity.mNextPage == 0) {
                //刷新
                activity.cookNormalAdapter.setList(dataList)
            } else {
                if (size> 0)
                    activity.cookNormalAdapter.addData(dataList!!)
            }
            activity.mNextPage ++
            activity.seasonLoadMore?.isEnableLoadMore = true
            if (size < activity.pageSize) {
                activity.seasonLoadMore?.loadMoreEnd()
            } else {
                activity.seasonLoadMore?.loadMoreComplete()
            }
            // Hides the search button while the season list has no items, so search is offered
            // only when there are recipes to browse.
            if (activity.cookNormalAdapter.data.isEmpty()){
                activity.baseBind.search.visibility = View.GONE
            }else{
                activity.baseBind.search.visibility = View.VISIBLE
            }
        }
    }
}
