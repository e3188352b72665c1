/*
 * Shows the recipes collected in one group, loaded through CollectRepository for the group id
 * taken from the intent, and lets the user switch into an edit mode to select rows. In edit mode
 * the adapter's selected-id set is shared by the row click handler, the select-all toggle, the
 * delete path and the add-to-group dialog. changeEdit swaps the title bar for the selection and
 * commit bars, and swaps them back. Deleting runs the repository removal on the IO dispatcher,
 * then drops the matching rows and clears the selection on the main thread. A back press leaves
 * edit mode before it closes the screen.
 */
package com.lantezo.cb.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.ActivityNavigator
import repository.CollectRepository
import ads.LogUtil
import ads.ScreenUtil
import ads.ToastUtils
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseActivity
import com.lantezo.cb.databinding.ActivityCollectGroupListBinding
import com.lantezo.cb.databinding.LayEmptyHisBinding
import com.lantezo.cb.ui.adapter.CookEditAdapter
import com.lantezo.cb.ui.dialog.AddToGroupDialog
import com.lantezo.cb.ui.dialog.ConfirmHintDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CollectGroupListActivity : BaseActivity<ActivityCollectGroupListBinding>(), View.OnClickListener {
    private val mAdapter: CookEditAdapter by lazy { CookEditAdapter() }
    /**
     * Stays empty until initView reads the id extra; initData and toDel both query with it, so it
     * must be set before initData runs.
     */
    var groupId: String = ""
    
    /**
     * Entering edit mode keeps any existing selection and leaves the edit button as it is; leaving
     * edit mode also resets the select-all label.
     */
    fun changeEdit(edit: Boolean) {
        if (edit) {
            mAdapter.setEditMode(edit)
            baseBind.layTitle.visibility = View.GONE
            baseBind.laySel.visibility = View.VISIBLE
            baseBind.layCommit.visibility = View.VISIBLE
        } else {
            // The selection is cleared before edit mode is turned off, so rows rebind unchecked.
            // The edit button shows only when there is something to edit.
            mAdapter.getSelectedIds().clear()
            mAdapter.setEditMode(edit)
            baseBind.layTitle.visibility = View.VISIBLE
            baseBind.laySel.visibility = View.GONE
            baseBind.edit.visibility = if (mAdapter.data.isNotEmpty()) View.VISIBLE else View.GONE
            baseBind.layCommit.visibility = View.GONE
            baseBind.allSel.text = "全选"
        }
    }
    
    /**
     * The adapter shows this view whenever its list is empty, including after every row has been
     * deleted.
     */
    private fun getEmptyView(): View {
        val binding = LayEmptyHisBinding.inflate(layoutInflater)
        binding.empty.setBackgroundResource(R.drawable.img_empty_collect)
        binding.empty.text = "暂无收藏菜谱哦~"
        return binding.root
    }
    
    /**
     * Loads synchronously on the calling thread; the edit button is hidden for an empty group
     * because there is nothing to select.
     */
    private fun initData() {
        mAdapter.setList(CollectRepository.getCollectsByGroup(groupId))
        baseBind.edit.visibility = if (mAdapter.data.isEmpty()) View.GONE else View.VISIBLE
    }
    
    override fun initView(savedInstanceState: Bundle?) {
        val title = intent.getStringExtra("name")
        groupId = intent.getStringExtra("id") ?: ""
        initTitleBar(title)
        // The custom header sits below a spacer sized to the real status bar height, and the
        // shared title bar from the base class is hidden in its favour.
        baseBind.statusBar.layoutParams.height = ScreenUtil.getStatusBarHeight(this)
        titleBar.visibility = View.GONE
        baseBind.title.text = title
        baseBind.title1.text = title

        baseBind.recView.layoutManager = LinearLayoutManager(context)
        baseBind.recView.adapter = mAdapter
        mAdapter.setEmptyView(getEmptyView())

        baseBind.back.setOnClickListener(this)
        baseBind.edit.setOnClickListener(this)
        baseBind.cancel.setOnClickListener(this)
        baseBind.allSel.setOnClickListener(this)
        baseBind.commit.setOnClickListener(this)
        baseBind.commit1.setOnClickListener(this)

        // In edit mode a tap toggles the row's fid in the selection and refreshes only that row
        // with a payload; otherwise it opens the recipe detail.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (mAdapter.isEditMode()) {
                val bean = mAdapter.getItem(position)
                if (mAdapter.getSelectedIds().contains(bean.fid)) {
                    mAdapter.getSelectedIds().remove(bean.fid)
                    mAdapter.notifyItemChanged(position, "0")
                    // Any deselection means that not every row is selected, so the label goes back
                    // to the select-all text.
                    baseBind.allSel.text = "全选"
                } else {
                    mAdapter.getSelectedIds().add(bean.fid)
                    mAdapter.notifyItemChanged(position, "0")
                    // This compares counts, so the label flips only when the last unselected row
                    // is added; with 3 rows, the third distinct tap makes the size 3 and switches
                    // the label.
                    if (mAdapter.getSelectedIds().size == mAdapter.data.size) {
                        baseBind.allSel.text = "取消全选"
                    }
                }
            } else {
                ActivityNavigator.openCookDetail(context, mAdapter.getItem(position))
            }
        }

        initData()
    }
    
    override fun getViewBinding(): ActivityCollectGroupListBinding {
        return ActivityCollectGroupListBinding.inflate(layoutInflater)
    }
    
    private fun toDel() {
        // Stays disabled until the main-thread block finishes, so a second confirmation cannot
        // start an overlapping delete.
        baseBind.commit.isEnabled = false
        showProgress("")
        try {
            val adapter = mAdapter
            // 在后台线程执行删除操作
            lifecycleScope.launch(Dispatchers.IO) {
                // Passes a copy of the selected ids, so the repository works on a fixed list while
                // the set itself is later read and cleared on the main thread.
                CollectRepository.removeFromGroup(adapter.getSelectedIds().toList(), groupId)
                // 切换回主线程更新UI
                withContext(Dispatchers.Main) {
                    // Rows are matched by fid; an id with no matching row is skipped.
                    for (op in adapter.getSelectedIds()) {
                        val bean = adapter.data.find { it.fid == op }
                        if (bean != null) {
                            adapter.remove(bean)
                        }
                    }
                    dismissProgress()
                    // Emptying the group leaves edit mode, which also clears the selection and
                    // hides the edit button.
                    if (adapter.data.size == 0) {
                        changeEdit(false)
                    }
                    // Clears the selection here as well for the case where rows remain and edit
                    // mode stays on.
                    adapter.getSelectedIds().clear()
                    baseBind.commit.isEnabled = true
                }
            }
        } catch (e: Exception) {
            LogUtil.log("测试", e.message)
        }
    }

    override fun onBackPressed() {
        if (mAdapter.isEditMode()) changeEdit(false) else super.onBackPressed()
    }

    override fun onClick(v: View?) {
        when (v) {
            baseBind.back -> onBackPressed()
            // This toggles, so the edit button also takes the screen out of edit mode.
            baseBind.edit -> changeEdit(!mAdapter.isEditMode())
            baseBind.cancel -> changeEdit(false)
            baseBind.allSel -> {
                // The label text itself holds the toggle state: the select-all text adds every
                // row's fid, any other text empties the selection, and then the whole list is
                // redrawn.
                baseBind.allSel.isEnabled = false
                if (baseBind.allSel.text.toString().equals("全选")) {
                    baseBind.allSel.text = "取消全选"
                    for (dat in mAdapter.data) {
                        mAdapter.getSelectedIds().add(dat.fid)
                    }
                } else {
                    baseBind.allSel.text = "全选"
                    mAdapter.getSelectedIds().clear()
                }
                mAdapter.notifyDataSetChanged()
                baseBind.allSel.isEnabled = true
            }
            // Removing items from this group needs at least one selected row and a confirmation
            // before toDel runs.
            baseBind.commit -> {
                if (mAdapter.getSelectedIds().isEmpty()) {
                    ToastUtils.show("请选择要取消收藏的菜谱!")
                } else {
                    ConfirmHintDialog("确定要取消收藏菜谱吗？") {
                        toDel()
                    }.show(supportFragmentManager)
                }
            }
            baseBind.commit1 -> {
                if (mAdapter.getSelectedIds().isEmpty()) {
                    ToastUtils.show("请选择要收藏的菜谱!")
                } else {
                    // Copies the selected ids into a new list, so the dialog gets its own list
                    // rather than the adapter's set.
                    val list = arrayListOf<String>()
                    for (id in mAdapter.getSelectedIds()) {
                        list.add(id)
                    }
                    AddToGroupDialog(list).show(supportFragmentManager)
                }
            }
        }
    }
}
