/*
 * Shows the user's collected recipes from the local LitePal table in pages, plus a second tab with
 * collection groups from CollectRepository and a search overlay that filters collected recipes by
 * name. In edit mode the user picks rows by fid, held in mAdapter.selectedIds. Those rows can then
 * be uncollected through toDel or passed to AddToGroupDialog. Paging adds rows at an offset equal
 * to the adapter's current row count, and load-more is switched off while a deletion runs.
 * EventBus subscriptions keep the list and the groups in step with CollectMsg and CollectGroupMsg
 * posts, so registering in initView must be matched by unregistering in onDestroy.
 */
package com.lantezo.cb.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.ActivityNavigator
import ads.LogUtil
import ads.OnMultiClickListener
import ads.ScreenUtil
import ads.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseActivity
import com.lantezo.cb.common.bean.CollectGroupMsg
import com.lantezo.cb.common.bean.CollectMsg
import com.lantezo.cb.common.bean.CookListDataBean
import com.lantezo.cb.databinding.ActivityCollectBinding
import com.lantezo.cb.databinding.LayEmptyCollectBinding
import com.lantezo.cb.databinding.LayEmptyHisBinding
import com.lantezo.cb.ui.adapter.CookEditAdapter
import com.lantezo.cb.ui.dialog.AddToGroupDialog
import com.lantezo.cb.ui.dialog.ConfirmHintDialog
import com.lantezo.cb.ui.dialog.CreateGroupDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal
import config.AdConfig
import repository.CollectRepository

class CollectActivity : BaseActivity<ActivityCollectBinding>() {
    /**
     * Main list adapter; isEditMode decides whether a tap selects or opens, and selectedIds holds
     * the fids of checked rows.
     */
    val mAdapter by lazy {
        CookEditAdapter()
    }
    /**
     * Only zero versus non-zero matters: zero makes getListDatas replace the list, anything else
     * appends.
     */
    var mNextPage = 0
    var mloadMoreModule: BaseLoadMoreModule? = null
    /**
     * Serves only the search overlay, with no paging and no edit mode.
     */
    private val searchAdapter by lazy {
        CookEditAdapter()
    }
    private val collectGroupAdapter by lazy {
        CollectGroupAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("我的收藏")
        // The layout's own back button and status bar spacer take the place of the base title bar.
        titleBar.visibility = View.GONE
        EventBus.getDefault().register(this)
        baseBind.statusBar.layoutParams.height = ScreenUtil.getStatusBarHeight(this)
        baseBind.back.setOnClickListener {
            onBackPressed()
        }
        baseBind.edit.setOnClickListener {
            changeEdit(!mAdapter.isEditMode)
        }
        baseBind.cancel.setOnClickListener {
            changeEdit(false)
        }

        baseBind.recView.layoutManager = LinearLayoutManager(context)
        baseBind.recView.adapter = mAdapter
        mAdapter.setEmptyView(getEmptyView())
        mloadMoreModule = mAdapter.loadMoreModule
        mloadMoreModule?.isEnableLoadMore = true
        // Each trigger queries the next rows; the offset comes from mAdapter.data.size, not from
        // mNextPage.
        mloadMoreModule?.setOnLoadMoreListener {
            getListDatas(mNextPage)
        }

        baseBind.recGroup.layoutManager = GridLayoutManager(context, 2)
        baseBind.recGroup.adapter = collectGroupAdapter
        collectGroupAdapter.setEmptyView(getGroupEmptyView())

        baseBind.recSearch.layoutManager = LinearLayoutManager(context)
        baseBind.recSearch.adapter = searchAdapter

        // The button's label doubles as its state. Selecting all adds only the rows loaded so far,
        // so rows not yet paged in stay unselected.
        baseBind.allSel.setOnClickListener {
            baseBind.allSel.isEnabled = false
            if (baseBind.allSel.text.toString() == "全选") {
                baseBind.allSel.text = "取消全选"
                for (datum in mAdapter.data) {
                    mAdapter.selectedIds.add(datum.fid)
                }
            } else {
                baseBind.allSel.text = "全选"
                mAdapter.selectedIds.clear()
            }
            mAdapter.notifyDataSetChanged()
            baseBind.allSel.isEnabled = true
        }
        baseBind.commit.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // With nothing selected, only a toast is shown; otherwise toDel runs after the
                // user confirms the dialog.
                if (mAdapter.selectedIds.isEmpty()) {
                    ToastUtils.show("请选择要取消收藏的菜谱!")
                    return
                }
                ConfirmHintDialog("确定要取消收藏菜谱吗？") {
                    toDel()
                }.show(supportFragmentManager)
            }

        })
        baseBind.commit1.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                if (mAdapter.selectedIds.isEmpty()) {
                    ToastUtils.show("请选择要收藏的菜谱!")
                    return
                }
                // The dialog gets its own copy of the ids, so clearing selectedIds later does not
                // change its list.
                AddToGroupDialog(ArrayList(mAdapter.selectedIds)).show(supportFragmentManager)
            }
        })
        baseBind.addCollect.setOnClickListener {
            CreateGroupDialog().show(supportFragmentManager)
        }

        baseBind.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                // Blank text neither searches nor hides the overlay; only cancel1 or back closes
                // it.
                if (text.isNotBlank()) {
                    baseBind.edit.visibility = View.GONE
                    baseBind.cancel1.visibility = View.VISIBLE
                    baseBind.addCollect.visibility = View.GONE
                    toSearch(text)
                }

            }

        })
        baseBind.cancel1.setOnClickListener {
            clearSearch()
        }
        // rbtn1 shows the recipe list with the edit button, and rbtn2 shows the group grid with
        // the add button.
        baseBind.rGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbtn1) {
                baseBind.addCollect.visibility = View.GONE
                baseBind.edit.visibility = View.VISIBLE
                baseBind.recView.visibility = View.VISIBLE
                baseBind.recGroup.visibility = View.GONE
            } else if (checkedId == R.id.rbtn2) {
                baseBind.addCollect.visibility = View.VISIBLE
                baseBind.edit.visibility = View.GONE
                baseBind.recView.visibility = View.GONE
                baseBind.recGroup.visibility = View.VISIBLE
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.isEditMode) {
                val item = mAdapter.getItem(position)
                if (mAdapter.selectedIds.contains(item.fid)) {
                    mAdapter.selectedIds.remove(item.fid)
                    mAdapter.notifyItemChanged(position, "0")
                    baseBind.allSel.text = "全选"
                } else {
                    mAdapter.selectedIds.add(item.fid)
                    mAdapter.notifyItemChanged(position, "0")
                    if (mAdapter.selectedIds.size == mAdapter.data.size) baseBind.allSel.text = "取消全选"
                }

            } else {
                ActivityNavigator.openCookDetail(context, mAdapter.getItem(position))
            }
        }
        collectGroupAdapter.setOnItemClickListener { adapter, view, position ->
            val item = collectGroupAdapter.getItem(position)
            ActivityNavigator.openCollectGroup(context,item.id,item.name)
        }
        searchAdapter.setOnItemClickListener { adapter, view, position ->
            ActivityNavigator.openCookDetail(context, searchAdapter.getItem(position))
        }
        // mNextPage is 0 here, so the first page replaces the list; groups load synchronously.
        getListDatas(mNextPage)
        updateGroup()
    }

    /**
     * The empty group grid offers its own button that opens CreateGroupDialog, the same as
     * addCollect.
     */
    private fun getGroupEmptyView(): View {
        val binding = LayEmptyCollectBinding.inflate(layoutInflater)
        binding.commit.setOnClickListener {
            CreateGroupDialog().show(supportFragmentManager)
        }
        return binding.root
    }

    /**
     * Matches collected rows of the current AdConfig.source whose name contains the text, for
     * example "egg" becoming "%egg%". Newest collectTime comes first, every match is returned, and
     * the query runs on the calling thread.
     */
    private fun toSearch(name: String) {
        baseBind.laySearch.visibility = View.VISIBLE
        val list = LitePal
            .where("isCollect= ? AND source=? and name like ?", "1", AdConfig.source.toString(), "%${name}%")
            .order("collectTime desc")
            .find(CookListDataBean::class.java)

        searchAdapter.setList(list)
    }

    /**
     * Reloads every group; runs at startup and on each CollectGroupMsg.
     */
    private fun updateGroup() {
        val list = CollectRepository.getGroups()
        collectGroupAdapter.setList(list)
    }

    /**
     * Rows per query; a result shorter than this marks the end of the list.
     */
    var pageSize: Int = 20

    /**
     * Brings back the header button of whichever tab is checked. Clearing the text fires
     * afterTextChanged with blank text, which does not search.
     */
    private fun clearSearch() {
        baseBind.laySearch.visibility = View.GONE
        baseBind.cancel1.visibility = View.GONE
        if (baseBind.rbtn1.isChecked) {
            baseBind.edit.visibility = View.VISIBLE
        } else {
            baseBind.addCollect.visibility = View.VISIBLE
        }
        baseBind.edSearch.setText("")
        baseBind.edSearch.clearFocus()
    }

    /**
     * Entering edit mode only swaps the header and selection bars. Leaving clears the selection,
     * resets the select-all label and hides the edit button when no rows remain.
     */
    fun changeEdit(edit: Boolean) {
        if (edit) {
            mAdapter.isEditMode = edit
            baseBind.layTitle.visibility = View.GONE
            baseBind.laySel.visibility = View.VISIBLE
            baseBind.rGroup.visibility = View.GONE
            baseBind.layCommit.visibility = View.VISIBLE

        } else {
            mAdapter.selectedIds.clear()
            mAdapter.isEditMode = edit
            baseBind.layTitle.visibility = View.VISIBLE
            baseBind.laySel.visibility = View.GONE
            baseBind.rGroup.visibility = View.VISIBLE
            baseBind.edit.visibility = if (mAdapter.data.isNotEmpty()) View.VISIBLE else View.GONE
            baseBind.layCommit.visibility = View.GONE
            baseBind.allSel.text = "全选"
        }

    }

    /**
     * Back first leaves edit mode, then closes the search overlay, and only then finishes the
     * activity.
     */
    override fun onBackPressed() {
        if (mAdapter.isEditMode) {
            changeEdit(false)
        } else {
            if (baseBind.laySearch.visibility == View.VISIBLE)
                clearSearch()
            else
                super.onBackPressed()
        }
    }

    /**
     * Blocks a second commit and any paging, then works on the IO dispatcher. Rows with isBrowse 0
     * are deleted, while other rows keep existing with isCollect set to 0. The repository is told
     * next, and the rows are then removed on the main thread.
     */
    fun toDel() {
        baseBind.commit.isEnabled = false
        mloadMoreModule?.isEnableLoadMore = false
        showProgress("")
        try {
            lifecycleScope.launch(Dispatchers.IO) {
                // This is the adapter's live set, not a copy; it is read here on IO and again on
                // the main thread.
                val selectedIds = mAdapter.selectedIds
                for (selectedId in selectedIds) {
                    val dataBean =
                        LitePal.where("fid= ? ", selectedId).findFirst(CookListDataBean::class.java)
                    if (dataBean != null) {
                        if (dataBean.isBrowse == 0) {
                            dataBean.delete()
                        } else {
                            dataBean.isCollect = 0
                            dataBean.saveOrUpdate("fid=?", dataBean.fid)
                        }
                    }
                }
                CollectRepository.cancelCollect(selectedIds.toList())
                withContext(Dispatchers.Main) {
                    for (s in mAdapter.selectedIds) {
                        for (datum in mAdapter.data) {
                            if (datum.fid == s) {
                                // Removes only the first row with that fid; break ends the inner
                                // scan so the list is not changed while it is still being
                                // iterated.
                                mAdapter.remove(datum)
                                break
                            }
                        }
                    }
                    dismissProgress()
                    // Every id maps to 0, which subscribers treat as "no longer collected". The
                    // insertion order follows the selection set. The map is built before
                    // changeEdit(false), which clears that set.
                    val map = LinkedHashMap<String, Int>()
                    for (id in mAdapter.selectedIds) {
                        map[id] = 0
                    }
                    // Edit mode ends automatically only when every row is gone; otherwise it stays
                    // on with an empty selection.
                    if (mAdapter.data.size == 0) {
                        changeEdit(false)
                    }
                    // This activity's own updateCollect also receives the message, but the rows
                    // are already removed, so it finds no match.
                    EventBus.getDefault().post(CollectMsg(map))
                    mAdapter.selectedIds.clear()
                    baseBind.commit.isEnabled = true
                    mloadMoreModule?.isEnableLoadMore = true
                }
            }


        } catch (e: Exception) {
            LogUtil.print("测试", e.message)
        }

    }

    /**
     * The page argument is not used in the query; the offset is the current row count. For
     * example, with 40 rows loaded and pageSize 20, rows 41 to 60 are fetched.
     */
    fun getListDatas(page: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            val list =
                LitePal
                    .where("isCollect= ? AND source=?", "1", AdConfig.source.toString())
                    .order("collectTime desc")
                    .limit(pageSize)
                    .offset(mAdapter.data.size)
                    .find(CookListDataBean::class.java)
            withContext(Dispatchers.Main) {
                // A null result counts as size 0.
                val size = list?.size ?: 0
                if (mNextPage == 0) {
                    mAdapter.setList(list)
                } else {
                    if (size > 0)
                        mAdapter.addData(list!!)
                }
                // Advances even when nothing came back, so later calls keep appending.
                mNextPage++
                mloadMoreModule?.isEnableLoadMore = true
                // With pageSize 20, a result of 12 rows ends paging, and a full 20 leaves
                // load-more open for another call.
                if (size < pageSize) {
                    mloadMoreModule?.loadMoreEnd()
                } else {
                    mloadMoreModule?.loadMoreComplete()
                }
                if (mAdapter.data.isEmpty()) {
                    baseBind.edit.visibility = View.GONE
                }
            }
        }
    }

    override fun getViewBinding(): ActivityCollectBinding = ActivityCollectBinding.inflate(layoutInflater)

    /**
     * Pairs with the register call in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun getEmptyView(): View {
        val binding = LayEmptyHisBinding.inflate(layoutInflater)
        binding.empty.setBackgroundResource(R.drawable.img_empty_collect)
        binding.empty.text = "暂无收藏菜谱哦~"
        return binding.root
    }

    /**
     * Each key is a fid; any value other than 1 removes the first row with that fid. A value of 1
     * changes nothing here, so newly collected recipes are not inserted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCollect(msg: CollectMsg) {
        msg.cookIdList.forEach { (key, value) ->
            for (datum in mAdapter.data) {
                if (datum.fid == key) {
                    if (value != 1) {
                        mAdapter.remove(datum)
                    }
                    break
                }
            }
        }
    }

    /**
     * Any group change reloads the whole grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCollectFolder(msg: CollectGroupMsg) {
        updateGroup()
    }

    /**
     * Shows the group name, a count label and up to two covers from the first two list entries.
     * img2 is hidden when the list has 0 or 1 entries.
     */
    class CollectGroupAdapter : BaseQuickAdapter<GroupBean, BaseViewHolder>(R.layout.item_collect_group, null) {
        override fun convert(holder: BaseViewHolder, item: GroupBean) {
            holder.setText(R.id.name, item.name)
            holder.setText(R.id.num, item.num.toString() + "道菜谱")
            holder.setGone(R.id.img2, item.list.size <= 1)
            if (item.list.isNotEmpty()) {
                Glide.with(context).load(item.list[0].cover).placeholder(R.drawable.loading_home)
                    .into(holder.getView<ImageView>(R.id.img1))
                if (item.list.size > 1)
                    Glide.with(context).load(item.list[1].cover).placeholder(R.drawable.loading_home)
                        .into(holder.getView<ImageView>(R.id.img2))
            } else {
                // A recycled cell may still have a cover on its way; it must not land here.
                Glide.with(context).clear(holder.getView<ImageView>(R.id.img1))
                holder.setImageResource(R.id.img1, R.drawable.loading_home)
            }
        }
    }

    /**
     * num is shown as the count label, while list only supplies covers, so the two are not tied to
     * each other.
     */
    data class GroupBean(
        val id: String, val name: String, val num: Int, val list: MutableList<CookListDataBean>
    )
}
