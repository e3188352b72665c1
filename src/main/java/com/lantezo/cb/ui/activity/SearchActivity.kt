/*
 * Drives a search screen with an edit box, a history tag cloud read through SpUtils, a hot-word
 * tag cloud fetched through HttpMain, and a paged result list. Every trigger (the keyboard search
 * key, the search button, a tag click, the pull-to-refresh listener or a "content" intent extra)
 * goes through refresh, which resets the page to 0 and calls toSearch. toSearch switches between
 * the history and result panels, records the query in history and calls searchData. SearchObserver
 * then replaces or appends a page and advances mNextPage, and load-more calls searchData again
 * with the stored query. CollectMsg events from EventBus adjust collect counts on rows already
 * shown.
 */
package com.lantezo.cb.ui.activity

import ads.SpUtils
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.ActivityNavigator
import rx.bind
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseActivity
import com.lantezo.cb.common.bean.CollectMsg
import com.lantezo.cb.common.bean.CookHotBean
import com.lantezo.cb.common.bean.CookListBean
import com.lantezo.cb.common.bean.SearchHistoryBean
import com.lantezo.cb.databinding.ActivitySearchBinding
import com.lantezo.cb.net.BaseObserver
import com.lantezo.cb.net.HttpMain
import com.lantezo.cb.net.RxScheduler
import com.lantezo.cb.ui.adapter.CookNormalAdapter
import com.lantezo.cb.ui.dialog.ConfirmHintDialog
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchActivity : BaseActivity<ActivitySearchBinding>() {
    /**
     * Page number sent with each search request: 0 means the first page, whose results replace the
     * list rather than extend it.
     */
    var mNextPage: Int = 0
    var mloadMoreModule: BaseLoadMoreModule? = null
    private var hisList: MutableList<SearchHistoryBean> = mutableListOf()
    var hotList: MutableList<String?> = mutableListOf()
    private var content: String = ""
    /**
     * Reloads the history from storage and replaces the field, so tag positions and hisList
     * indexes refer to the same list.
     */
    private fun getHisList(): MutableList<SearchHistoryBean> {
        hisList = SpUtils.getBeanList(SearchHistoryBean::class.java)
        return hisList
    }

    override fun getViewBinding(): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(layoutInflater)
    }

    private fun initHot() {
        // Positions index hotList, which is replaced in toNext together with the adapter, so a
        // tapped tag maps to the word it shows.
        baseBind.flowlayout2.setOnTagClickListener { _, position, _ ->
            baseBind.edSearch.setText(hotList[position])
            refresh()
            true
        }
        HttpMain.get_hotword()
            .compose(RxScheduler.Obs_io_main())
            .bind(this)
            .subscribe(object : BaseObserver<CookHotBean>(context) {
                override fun toNext(bean: CookHotBean) {
                    hotList = bean.data
                    baseBind.flowlayout2.adapter = object : TagAdapter<String?>(bean.data) {
                        override fun getView(parent: FlowLayout, position: Int, item: String?): View {
                            val tv = LayoutInflater.from(this@SearchActivity)
                                .inflate(
                                    R.layout.history_text, baseBind.flowlayout2,
                                    false
                                ) as TextView
                            tv.text = item
                            return tv
                        }
                    }
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCollect(msg: CollectMsg) {
        // The lookup runs on the main thread, which is the one that changes the adapter's list.
        lifecycleScope.launch(Dispatchers.Main) {
            msg.cookIdList.entries.forEach { (key, value) ->
                val bean =
                    listAdapter.data.find { bean -> bean.fid == key }
                if (bean != null) {
                    // For example, "5" becomes "6" when the value is 1, and "4" for any other
                    // value.
                    bean.n_collects =
                        (if (value == 1) bean.n_collects.toInt() + 1 else bean.n_collects.toInt() - 1).toString()
                    withContext(
                        Dispatchers.Main
                    ) {
                        listAdapter.notifyItemChanged(listAdapter.getItemPosition(bean), "0")
                    }
                }
            }
        }
    }

    private fun refresh() {
        // The reset must happen before toSearch so that SearchObserver replaces the list instead
        // of appending to it.
        mNextPage = 0
        baseBind.recView.scrollToPosition(0)
        toSearch()
    }

    private fun toSearch() {
        // While the refresh layout reports a refresh in progress, no new search is started.
        if (baseBind.refreshLayout.isRefreshing()) return
        // A blank or whitespace-only query shows the history panel instead of sending a request.
        if (baseBind.edSearch.text.toString().trim().isNotBlank()) {
            baseBind.laySearch.visibility = View.VISIBLE
            baseBind.layHis.visibility = View.GONE
            // Load-more stays off until SearchObserver gets the first page and turns it back on.
            mloadMoreModule?.isEnableLoadMore = false
            searchData(baseBind.edSearch.text.toString().trim())
            // The trimmed query is saved with the current time before the history tags are rebuilt
            // from storage.
            SpUtils.addBean(
                SearchHistoryBean(
                    System.currentTimeMillis(),
                    baseBind.edSearch.text.toString().trim()
                ), 10
            )
            updateHis()
        } else {
            baseBind.laySearch.visibility = View.GONE
            baseBind.layHis.visibility = View.VISIBLE
        }
    }

    fun updateHis() {
        // The adapter gets the freshly loaded list, and the click listener below indexes that same
        // hisList.
        baseBind.flowlayout.adapter = object : TagAdapter<SearchHistoryBean>(getHisList()) {
            override fun getView(parent: FlowLayout, position: Int, item: SearchHistoryBean?): View {
                val tv = LayoutInflater.from(this@SearchActivity)
                    .inflate(R.layout.history_text, baseBind.flowlayout, false) as TextView
                tv.text = item?.title
                return tv
            }
        }
        baseBind.flowlayout.setOnTagClickListener { _, position, _ ->
            baseBind.edSearch.setText(hisList[position].title)
            refresh()
            true
        }
        // The history block is hidden whenever no entries are stored.
        if (hisList.isEmpty())
            baseBind.layHisContent.visibility = View.GONE
        else baseBind.layHisContent.visibility = View.VISIBLE
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("")
        titleBar.visibility = View.GONE
        // Registration here pairs with the unregister call in onDestroy, so updateCollect only
        // receives events while the screen exists.
        EventBus.getDefault().register(this)
        baseBind.back.setOnClickListener {
            onBackPressed()
        }
        // Pull-to-refresh is turned off, though a refresh listener is still set below.
        baseBind.refreshLayout.setEnableRefresh(false)
        baseBind.edSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(baseBind.edSearch.windowToken, 0)
                refresh()
                true
            } else {
                false
            }
        }
        baseBind.search.setOnClickListener {
            refresh()
        }
        baseBind.hisClear.setOnClickListener {
            // Runs the lambda only when the user confirms; it empties the list, saves the empty
            // list and redraws, which hides the history block.
            ConfirmHintDialog("确定要清空最近搜索吗？") {
                hisList.clear()
                SpUtils.saveBeanList(hisList, SearchHistoryBean::class.java)
                updateHis()
            }.show(supportFragmentManager)
        }
        baseBind.refreshLayout.setOnRefreshListener {
            refresh()
        }
        baseBind.recView.layoutManager = LinearLayoutManager(this)
        baseBind.recView.adapter = listAdapter
        // The same module is switched on and off by toSearch and SearchObserver.
        mloadMoreModule = listAdapter.loadMoreModule
        mloadMoreModule?.setOnLoadMoreListener {
            // Uses content, the last submitted query, together with the current mNextPage.
            searchData(content)
        }
        listAdapter.setOnItemClickListener { _, _, position ->
            val item = listAdapter.getItem(position)
            ActivityNavigator.openCookDetail(context, item)
            // After opening the detail screen, the row's view count is raised locally after a 500
            // ms delay and only that row is redrawn.
            baseBind.back.postDelayed({
                item.n_pv = (item.n_pv.toInt() + 1).toString()
                listAdapter.notifyItemChanged(position, "0")
            }, 500)
        }
        updateHis()
        initHot()
        // An incoming "content" extra fills the box and searches at once.
        if (intent.hasExtra("content")) {
            baseBind.edSearch.setText(intent.getStringExtra("content"))
            refresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Holds the activity so that the response can update its adapter, page counter and load-more
     * state.
     */
    class SearchObserver(val activity: SearchActivity, context: Context) :
        BaseObserver<CookListBean>(context) {
        override fun toNext(bean: CookListBean) {
            // Page 0 replaces the list, and any later page is appended.
            if (activity.mNextPage == 0)
                activity.listAdapter.setList(bean.data)
            else activity.listAdapter.addData(bean.data)
            activity.mloadMoreModule?.isEnableLoadMore = true
            // A page with fewer than 10 items ends load-more; for example, 7 items ends it, while
            // 10 keeps it available.
            if (bean.data.size < 10) activity.mloadMoreModule?.loadMoreEnd() else
                activity.mloadMoreModule?.loadMoreComplete()
            // The page count advances only after a page has arrived, so the next load-more asks
            // for the following page.
            activity.mNextPage++
            if (activity.listAdapter.data.isEmpty()) {
                // The result area is hidden when the merged list is empty.
                activity.baseBind.refreshLayout.visibility = View.GONE
            } else {
                activity.baseBind.refreshLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Created on first use, which is the adapter setup in initView.
     */
    val listAdapter: CookNormalAdapter by lazy { CookNormalAdapter() }
    /**
     * Kept so that a newer search can dispose the previous request.
     */
    private var searchRequest: SearchObserver? = null
    private fun searchData(query: String) {
        // The query is kept so that load-more repeats the last submitted search, not whatever is
        // in the edit box now. A request still pending is dropped, so its page cannot land in the
        // new list.
        content = query
        searchRequest?.dispose()
        searchRequest = HttpMain.search_food(query, mNextPage)
            .compose(RxScheduler.Obs_io_main())
            .bind(this)
            .subscribeWith(SearchObserver(this, context))
    }
}
