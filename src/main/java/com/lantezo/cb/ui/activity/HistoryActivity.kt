/*
 * Shows recently browsed recipes as a paged list. getListDatas reads CookListDataBean rows from
 * LitePal on the IO dispatcher, keeping rows with isBrowse = 1 and the current AdConfig.source,
 * newest browseTime first, and appends them on the main thread. changeEdit switches an edit mode
 * that swaps the header buttons and makes item taps add or remove fids in the adapter's
 * selected-id set instead of opening the detail screen. After the delete dialog is confirmed,
 * toDel updates the database first and then removes the same fids from the adapter.
 */
package com.lantezo.cb.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseListActivity
import com.lantezo.cb.common.bean.CookListDataBean
import com.lantezo.cb.databinding.ActivityHistoryBinding
import com.lantezo.cb.ui.adapter.CookEditAdapter
import com.lantezo.cb.ui.dialog.ConfirmHintDialog
import ads.LogUtil
import ads.OnMultiClickListener
import config.AdConfig
import com.lantezo.cb.widget.BaseItemDecoration
import app.navigation.ActivityNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.litepal.LitePal

class HistoryActivity : BaseListActivity<ActivityHistoryBinding, CookListDataBean>() {

    /**
     * 切换编辑模式
     * @param isEdit 是否是编辑模式
     */
    fun changeEdit(isEdit: Boolean) {
        // The cast relies on initAdapter having returned a CookEditAdapter.
        val adapter = mAdapter as CookEditAdapter
        if (isEdit) {
            adapter.setEditMode(isEdit)
            baseBind.back.visibility = View.GONE
            baseBind.edit.visibility = View.GONE
            baseBind.allSel.visibility = View.VISIBLE
            baseBind.cancel.visibility = View.VISIBLE
            baseBind.commit.visibility = View.VISIBLE
        } else {
            // The selection is cleared before the mode switch redraws, so no old checks remain the
            // next time edit mode is entered.
            adapter.getSelectedIds().clear()
            adapter.setEditMode(isEdit)
            baseBind.back.visibility = View.VISIBLE
            // The edit button only comes back when rows remain, so an empty history offers no edit
            // action.
            if(adapter.data.isNotEmpty()){
                baseBind.edit.visibility = View.VISIBLE
            }
            baseBind.allSel.visibility = View.GONE
            baseBind.cancel.visibility = View.GONE
            baseBind.commit.visibility = View.GONE
            // The select-all label is reset to its unselected text, which the allSel handler reads
            // to pick its action.
            baseBind.allSel.text = "全选"
        }
    }

    /**
     * 删除展示
     */
    fun toDel() {
        // Disables the delete button and load-more so the list is not changed by paging while
        // selected rows are being removed; both come back once the rows are gone.
        baseBind.commit.isEnabled = false
        mloadMoreModule?.isEnableLoadMore = false //关闭加载更多功能
        showProgress("")
        try {
            val adapter = mAdapter as CookEditAdapter
            lifecycleScope.launch(Dispatchers.IO) {
                // Rows with isCollect == 0 are deleted; collected rows are kept with isBrowse set
                // to 0, so they no longer match this list's query.
                for (chooseId in adapter.getSelectedIds()) {
                    val bean=LitePal.where("fid= ? ",chooseId).findFirst(CookListDataBean::class.java)
                    bean?.let {
                        if(it.isCollect==0){//只保存收藏的
                            //清空浏览数据
                            it.delete()
                        }else{
                            it.isBrowse=0
                            it.saveOrUpdate("fid=?",it.fid)
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    // The selected set is read a second time on the main thread to remove the
                    // matching rows from the adapter. It is cleared only after this loop because
                    // both loops need it.
                    for (chooseId in adapter.getSelectedIds()) {
                        val datas = adapter.data.find { cookListDataBean -> cookListDataBean.fid == chooseId }
                        datas?.let {
                            adapter.remove(it)
                        }
                    }
                    dismissProgress()
                    // When every row is gone, edit mode ends, and changeEdit(false) keeps the edit
                    // button hidden because the data is empty.
                    if (adapter.data.size == 0) {
                        changeEdit(false)
                    }
                    adapter.getSelectedIds().clear()
                    baseBind.commit.isEnabled = true
                    mloadMoreModule?.isEnableLoadMore = true
                }
            }
        } catch (e: Exception) {
            LogUtil.log("测试", e.message)
        }
    }

    override fun addItemDecoration(): BaseItemDecoration? {
        return null
    }

    /**
     * The page argument is not used. The offset is the number of rows already in the adapter, so
     * if pageSize were 20 with 40 rows loaded, the next query would read rows 41 to 60.
     */
    override fun getListDatas(page: Int){
        lifecycleScope.launch(Dispatchers.IO) {
            val datas =
                LitePal.where("isBrowse= ? AND source=?", "1",(AdConfig.source).toString()).order("browseTime desc").limit(pageSize)
                    .offset(mAdapter!!.data.size)
                    .find(CookListDataBean::class.java)
            withContext(Dispatchers.Main) {

                appendDatas(datas)
                // This hides the edit button when nothing has loaded at all.
                if(mAdapter!!.data.isEmpty()){
                    baseBind.edit.visibility = View.GONE
                }
            }
        }
    }


    override fun initAdapter(): BaseQuickAdapter<CookListDataBean, BaseViewHolder> {
        val cookListAdapter = CookEditAdapter()
        val view = getLayoutInflater().inflate(R.layout.lay_empty_his, null)
        cookListAdapter.setEmptyView(view)
        // In edit mode, a tap toggles the row's fid in the selected set and refreshes only that
        // row with payload "0". Removing a fid resets the label to "全选". Adding one sets the label
        // to "取消全选" once the selected count equals the loaded count, for example when the 10th of
        // 10 loaded rows is picked.
        cookListAdapter.setOnItemClickListener { adapter, view, position ->
            if (cookListAdapter.isEditMode()) {
                val data = cookListAdapter.getItem(position)
                if (cookListAdapter.getSelectedIds().contains(data.fid)) {
                    cookListAdapter.getSelectedIds().remove(data.fid)
                    cookListAdapter.notifyItemChanged(position,"0")
                   baseBind.allSel.text = "全选"
                } else {
                    cookListAdapter.getSelectedIds().add(data.fid)
                    cookListAdapter.notifyItemChanged(position,"0")
                    if(cookListAdapter.getSelectedIds().size == cookListAdapter.data.size){
                        baseBind.allSel.text =  "取消全选"
                    }
                }
            } else {
                ActivityNavigator.openCookDetail(context,cookListAdapter.getItem(position))
            }

        }
        return cookListAdapter
    }

    override fun getViewBinding(): ActivityHistoryBinding {
        return ActivityHistoryBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("最近浏览")
        // The shared title bar is hidden because the layout's own back and edit buttons are used
        // instead.
        titleBar.setVisibility(View.GONE)
        super.initView(savedInstanceState)
        baseBind.back.setOnClickListener { onBackPressed() }
        baseBind.edit.setOnClickListener { changeEdit(!(mAdapter as CookEditAdapter).isEditMode()) }
        baseBind.cancel.setOnClickListener { changeEdit(false) }
        // The label decides the action. "全选" adds the fid of every loaded row, and any other label
        // clears the selection. A full redraw follows, and the button stays disabled while this
        // runs.
        baseBind.allSel.setOnClickListener {
            baseBind.allSel.isEnabled = false
            val cookEditAdapter = mAdapter as CookEditAdapter
            if (baseBind.allSel.text.toString() == "全选") {
                baseBind.allSel.text = "取消全选"
                for (bean in cookEditAdapter.data) {
                    cookEditAdapter.getSelectedIds().add(bean.fid)
                }
            } else {
                baseBind.allSel.text = "全选"
                cookEditAdapter.getSelectedIds().clear()
            }
            cookEditAdapter.notifyDataSetChanged()
            baseBind.allSel.isEnabled = true
        }
        baseBind.commit.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                val confirmDialog = ConfirmHintDialog("确定要删除该菜谱吗？") { toDel() }
                confirmDialog.show(supportFragmentManager)
            }
        })
    }

    /**
     * In edit mode, back only leaves edit mode and keeps the screen open.
     */
    override fun onBackPressed() {
        if ((mAdapter as CookEditAdapter).isEditMode()) {
            changeEdit(false)
        } else {
            super.onBackPressed()
        }
    }

}
