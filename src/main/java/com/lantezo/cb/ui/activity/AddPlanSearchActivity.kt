/*
 * Lets the user search recipes and toggle results into the shared AddPlanActivity.planAddList
 * selection. The keyboard search action, the search button and history or hot-word tags all call
 * refresh(). refresh() resets the page to 0 and calls toSearch(), which shows the results layer
 * and calls searchData(), or shows the history layer when the text is blank. searchData() fetches
 * a page and replaces the list on page 0 or appends to it on later pages; load-more calls it again
 * with the stored query. History is kept through SpUtils and reloaded into hisList each time
 * updateHis() runs.
 */
package com.lantezo.cb.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseActivity
import com.lantezo.cb.common.bean.CookHotBean
import com.lantezo.cb.common.bean.CookListBean
import com.lantezo.cb.common.bean.PlanAddMsg
import com.lantezo.cb.common.bean.SearchHistoryBean
import com.lantezo.cb.databinding.ActivitySearchPlanAddBinding
import com.lantezo.cb.net.BaseObserver
import com.lantezo.cb.net.HttpMain
import com.lantezo.cb.net.RxScheduler
import com.lantezo.cb.ui.dialog.ConfirmHintDialog
import com.lantezo.cb.ui.fragment.PlanCookSelFragment
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import event.MessageBus
import rx.ObservableLifecycle
import ads.SpUtils

class AddPlanSearchActivity : BaseActivity<ActivitySearchPlanAddBinding>() {
    /**
     * Created on first access, which is in initView when the RecyclerView is set up.
     */
    private val listAdapter by lazy { PlanCookSelFragment.PlanSelAdapter() }
    /**
     * Assigned from listAdapter.loadMoreModule in initView; until then the ?. calls on it do
     * nothing.
     */
    private var mloadMoreModule: BaseLoadMoreModule? = null
    /**
     * Page sent with the next request: 0 makes the response replace the list, and each response
     * increments it, so after the first page load-more asks for page 1.
     */
    private var mNextPage = 0
    /**
     * Tag click positions from the history FlowLayout index into this list, so it must be the same
     * list the history adapter shows.
     */
    var hisList = mutableListOf<SearchHistoryBean>()
    var hotList = listOf<String>()

    /**
     * Every read reloads the stored history and reassigns hisList, so the adapter built from this
     * getter and hisList share one list.
     */
    private val searchHisList: MutableList<SearchHistoryBean>
        get() {
            hisList = SpUtils.getBeanList(SearchHistoryBean::class.java)
            return hisList
        }

    private fun initHot() {
        baseBind.apply {
            // Indexes hotList, which toNext assigns before setting the adapter, so positions match
            // the displayed hot words.
            flowlayout2.setOnTagClickListener { _, position, _ ->
                edSearch.setText(hotList[position])
                refresh()
                true
            }
            ObservableLifecycle.bind(
                HttpMain.get_hotword().compose(RxScheduler.Obs_io_main()),
                this@AddPlanSearchActivity
            ).subscribe(object : BaseObserver<CookHotBean>(context) {
                    override fun toNext(bean: CookHotBean) {
                        val list: List<String> = bean.getData()
                        hotList = list
                        // Hot words are inflated from history_text, the same layout as the history
                        // tags, with attachToRoot false so FlowLayout adds each view itself.
                        baseBind.flowlayout2.adapter = object : TagAdapter<String>(bean.getData()) {
                            override fun getView(
                                parent: FlowLayout,
                                position: Int,
                                item: String?
                            ): View {
                                val textView = LayoutInflater.from(this@AddPlanSearchActivity)
                                    .inflate(
                                        R.layout.history_text,
                                        baseBind.flowlayout2, false
                                    ) as TextView
                                textView.text = item
                                return textView
                            }
                        }
                    }
                })
        }
    }

    private fun refresh() {
        mNextPage = 0
        // Jumps to the top so a new first page is not shown from an old scroll offset.
        baseBind.recView.scrollToPosition(0)
        toSearch()
    }

    private var content = ""
    private var searchRequest: BaseObserver<CookListBean>? = null

    private fun searchData(content: String) {
        // Stored so that load-more repeats this query even if the text field has changed since.
        // A request still pending is dropped, so its page cannot land in the new list.
        this.content = content
        searchRequest?.dispose()
        searchRequest = ObservableLifecycle.bind(
            HttpMain.search_food(content, mNextPage).compose(RxScheduler.Obs_io_main()),
            this
        ).subscribeWith(object : BaseObserver<CookListBean>(context) {
                override fun toNext(bean: CookListBean) {
                    if (mNextPage == 0) {
                        listAdapter.setList(bean.getData())
                    } else {
                        listAdapter.addData(bean.getData())
                    }
                    // Turns load-more back on after toSearch disabled it for the pending request.
                    mloadMoreModule?.isEnableLoadMore = true
                    // A page of fewer than 10 items ends loading: 7 results show no further
                    // load-more, while exactly 10 allow another request, which ends loading if it
                    // returns fewer.
                    if (bean.getData()
                            .size < 10
                    ) mloadMoreModule?.loadMoreEnd() else mloadMoreModule?.loadMoreComplete()
                    mNextPage++
                    if (listAdapter.data.isEmpty()) {
                        baseBind.refreshLayout.visibility = View.GONE
                    } else {
                        baseBind.refreshLayout.visibility = View.VISIBLE
                    }
                }
            })
    }

    private fun toSearch() {
        // Returns without searching while refreshLayout is refreshing.
        if (baseBind.refreshLayout.isRefreshing) return
        baseBind.apply {
            // Trimmed, so input of only spaces counts as blank and shows history instead.
            if (edSearch.text.toString().trim().isNotBlank()) {
                laySearch.visibility = View.VISIBLE
                layHis.visibility = View.GONE
                // Kept off until the response arrives, so load-more cannot start a second request
                // while the first is pending.
                mloadMoreModule?.isEnableLoadMore = false
                searchData(edSearch.text.toString().trim())
                // Records the trimmed query with the current time; updateHis then reloads the
                // stored list so the new entry appears.
                SpUtils.addBean(
                    SearchHistoryBean(
                        System.currentTimeMillis(),
                        edSearch.text.toString().trim()
                    ), 10
                )
                updateHis()
            } else {
                laySearch.visibility = View.GONE
                layHis.visibility = View.VISIBLE
            }
        }

    }

    fun updateHis() {
        baseBind.apply {
            flowlayout.adapter = object : TagAdapter<SearchHistoryBean>(searchHisList) {
                override fun getView(
                    parent: FlowLayout,
                    position: Int,
                    item: SearchHistoryBean?
                ): View {
                    val textView = LayoutInflater.from(this@AddPlanSearchActivity)
                        .inflate(
                            R.layout.history_text,
                            baseBind.flowlayout, false
                        ) as TextView
                    textView.text = item?.title
                    return textView
                }
            }
            flowlayout.setOnTagClickListener { _, position, _ ->
                edSearch.setText(hisList[position].title)
                refresh()
                true
            }
            // Hides the history block when nothing is stored.
            if (hisList.isEmpty()) {
                layHisContent.visibility = View.GONE
            } else {
                layHisContent.visibility = View.VISIBLE
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("")
        // The default title bar is hidden; the layout's own back button is wired below.
        titleBar.visibility = View.GONE

        baseBind.back.setOnClickListener { onBackPressed() }
        // Pull-to-refresh is switched off, though the refresh listener below is still registered.
        baseBind.refreshLayout.setEnableRefresh(false)

        // Only the IME search action is handled and hides the keyboard first; any other action
        // returns false and is left to the default handling.
        baseBind.edSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val inputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(baseBind.edSearch.windowToken, 0)
                refresh()
                return@setOnEditorActionListener true
            }
            false
        }
        baseBind.search.setOnClickListener { refresh() }
        baseBind.hisClear.setOnClickListener {
            // After confirmation, clears hisList, saves the empty list and rebuilds the history
            // tags.
            ConfirmHintDialog("确定要清空最近搜索吗？"){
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
        mloadMoreModule = listAdapter.loadMoreModule
        // Uses the stored query, not the current field text, so later pages match the first.
        mloadMoreModule?.setOnLoadMoreListener { searchData(content) }

        // Tapping a result toggles it in the shared planAddList, rebinds that row with payload
        // "0", updates the count and posts PlanAddMsg(0).
        listAdapter.setOnItemClickListener { _, _, position ->
            val item = listAdapter.getItem(position)
            if (AddPlanActivity.planAddList.contains(item)) {
                AddPlanActivity.planAddList.remove(item)
            } else {
                AddPlanActivity.planAddList.add(item)
            }
            listAdapter.notifyItemChanged(position,"0")
            baseBind.num.text = AddPlanActivity.planAddList.size.toString()
            MessageBus.getInstance().post(PlanAddMsg(0))

        }
        // Shows stored history at once; initHot then loads hot words asynchronously.
        updateHis()
        initHot()
        // Closes the screen and posts PlanAddMsg with AddPlanActivity.editType.
        baseBind.commit.setOnClickListener {
            finish()
            MessageBus.getInstance().post(PlanAddMsg(AddPlanActivity.editType))
        }
        // Shows the number of items already selected when the screen opens.
        baseBind.num.text = AddPlanActivity.planAddList.size.toString()
    }


    /**
     * Supplies the binding that BaseActivity exposes as baseBind.
     */
    override fun getViewBinding(): ActivitySearchPlanAddBinding =
        ActivitySearchPlanAddBinding.inflate(layoutInflater)

}
