/*
 * Edits the dishes planned for one meal type on one weekday. Rows come from LitePal, keyed by meal
 * type and the date's day of week, and all edits (delete, edit custom, add custom, pick from
 * AddPlanActivity) change only the adapter's list and set hasChange. Save diffs the stored rows
 * against the adapter by fid. Rows missing from the adapter are deleted, matching rows are updated
 * and new ones inserted, and then PlanAddMsg(3) is posted. Picker results travel through the
 * static AddPlanActivity.planAddList and return as PlanAddMsg(2) to updatePlan. The EventBus
 * registration made in initView is released in onDestroy.
 */
package com.lantezo.cb.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import ads.ScreenUtil
import ads.ViewUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseActivity
import com.lantezo.cb.common.bean.CookListDataBean
import com.lantezo.cb.common.bean.CookPlanDetailBean
import com.lantezo.cb.common.bean.PlanAddMsg
import com.lantezo.cb.databinding.ActivityEditPlanBinding
import com.lantezo.cb.ui.dialog.AddCustomCookDialog
import com.lantezo.cb.ui.dialog.ConfirmHintDialog
import repository.CollectRepository
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.LocalDate
import org.litepal.LitePal
import java.util.ArrayList
import app.navigation.ActivityNavigator

class EditPlanActivity : BaseActivity<ActivityEditPlanBinding>() {
    /**
     * Meal type from the intent, default 1; values 2 and 3 swap the header image and label, and
     * any other value keeps the layout's defaults.
     */
    private var type = 1
    private var localDate = LocalDate()
    /**
     * Set by every delete, edit, addition or picker result; it decides whether save writes
     * anything and whether back asks for confirmation.
     */
    var hasChange = false
    override fun initView(savedInstanceState: Bundle?) {
        // Registering here and unregistering in onDestroy lets updatePlan receive picker results
        // for as long as the activity exists.
        EventBus.getDefault().register(this)
        initTitleBar("")
        titleBar.visibility = View.GONE
        ViewUtil.fitBack(this, baseBind.back)
        // Both sizes add the status bar height so the header and the list keep the same offsets
        // below a status bar of any height.
        baseBind.bk.layoutParams.height =
            resources.getDimensionPixelSize(R.dimen.dp_180) + ScreenUtil.getStatusBarHeight(this)
        (baseBind.layRec.layoutParams as RelativeLayout.LayoutParams).setMargins(
            0,
            resources.getDimensionPixelSize(R.dimen.dp_146) + ScreenUtil.getStatusBarHeight(this),
            0, resources.getDimensionPixelSize(R.dimen.dp_74)
        )
        baseBind.back.setOnClickListener {
            onBackPressed()
        }
        type = intent.getIntExtra("type", 1)
        // The extra must be present and hold a LocalDate, or the cast throws.
        localDate = intent.getSerializableExtra("localDate") as LocalDate
        baseBind.time.setText(localDate.toString())
        when (type) {
            2 -> {
                baseBind.img.setImageResource(R.drawable.icon_edit_plan2)
                baseBind.type.setText("中餐")
            }

            3 -> {
                baseBind.img.setImageResource(R.drawable.icon_edit_plan3)
                baseBind.type.setText("晚餐")
            }
        }
        baseBind.recView.layoutManager =
            LinearLayoutManager(context)
        baseBind.recView.adapter = editPlanAdapter
        // Custom dishes are edited in place by the dialog, so only a redraw and the change flag
        // are needed; other dishes open their detail page.
        editPlanAdapter.setOnItemClickListener { adapter, view, position ->
            val cookPlanDetailBean = editPlanAdapter.getItem(position)
            if (cookPlanDetailBean.isCustom) {
                AddCustomCookDialog(localDate.dayOfWeek.toString(), type, cookPlanDetailBean) {
                    editPlanAdapter.notifyDataSetChanged()
                    hasChange = true
                }.show(supportFragmentManager)
            } else {
                ActivityNavigator.openCookDetail(
                    context, editPlanAdapter.getItem(position)
                )
            }
        }
        editPlanAdapter.addChildClickViewIds(R.id.del)
        // The position is read when the delete icon is tapped, but removal waits for the user's
        // confirmation.
        editPlanAdapter.setOnItemChildClickListener { adapter, view, position ->
            ConfirmHintDialog("确定删除该道菜谱吗？") {
                val item = editPlanAdapter.getItem(position)
                editPlanAdapter.remove(item)
                hasChange = true
            }.show(supportFragmentManager)
        }
        // Rows are keyed by meal type plus localDate.dayOfWeek. The save step reloads with the same key,
        // so both must stay in step.
        val planList = LitePal.where("type=? and ctime=?", type.toString(), localDate.dayOfWeek.toString())
            .find(CookPlanDetailBean::class.java)
        editPlanAdapter.setList(planList)
        baseBind.add.setOnClickListener {
            // planAddList is shared through AddPlanActivity. It is seeded with the current
            // items so the picker opens with them already chosen. The result comes back through
            // updatePlan.
            AddPlanActivity.planAddList.clear()
            editPlanAdapter.data.forEach {
                val bean = CookListDataBean()
                bean.fid = it.fid
                bean.name = it.name
                bean.cover = it.cover
                bean.source = it.source.toInt()
                bean.isCustom = it.isCustom
                AddPlanActivity.planAddList.add(bean)
            }
            AddPlanActivity.editType = 2
            ActivityNavigator.openAddPlan(context, type)
        }
        baseBind.save.setOnClickListener {
            // Stored rows are reloaded so they can be compared with the edited list; for example,
            // stored fids A,B and adapter fids B,C delete A, update B's name and cover, and insert
            // C.
            if (hasChange) {
                val list = LitePal.where("type=? and ctime=?", type.toString(), localDate.dayOfWeek.toString())
                    .find(CookPlanDetailBean::class.java)
                list.forEach {
                    val first = editPlanAdapter.data.firstOrNull { b ->
                        b.fid == it.fid
                    }
                    if (first == null) {
                        CollectRepository.deletePlan(this, it)
                    }
                }
                editPlanAdapter.data.forEach {
                    val first = list.firstOrNull { b ->
                        b.fid == it.fid
                    }
                    if (first != null) {
                        first.name = it.name
                        first.cover = it.cover
                        // The condition matches the row's own fid, type and ctime, so the existing
                        // record is updated instead of a duplicate being added.
                        first.saveOrUpdate("fid=? and type=? and ctime=?", first.fid, first.type.toString(), first.ctime)
                    } else {
                        CookPlanDetailBean().apply {
                            fid = it.fid
                            name = it.name
                            cover = it.cover
                            source = it.source
                            type = this@EditPlanActivity.type
                            // New rows get the weekday key used by the load query, so they appear
                            // the next time this screen opens.
                            ctime = localDate.dayOfWeek.toString()
                            isCustom = it.isCustom
                        }.saveOrUpdate("fid=? and type=? and ctime=?", it.fid, type.toString(), localDate.dayOfWeek.toString())
                    }
                }
                finish()
                // Type 3 goes to other subscribers; updatePlan here acts only on type 2.
                EventBus.getDefault().post(PlanAddMsg(3))
            } else {
                // Nothing was edited, so the screen closes without touching the database.
                finish()
            }
        }
        baseBind.custom.setOnClickListener {
            // The new custom dish exists only in the adapter until save writes it.
            AddCustomCookDialog(localDate.dayOfWeek.toString(), type) {
                editPlanAdapter.addData(it)
                hasChange = true
            }.show(supportFragmentManager)
        }
    }

    override fun onBackPressed() {
        // Unsaved edits ask for confirmation before leaving; the on-screen back button also routes
        // here.
        if (hasChange) {
            ConfirmHintDialog("当前菜谱未保存，确定退出吗？") {
                super.onBackPressed()
            }.show(supportFragmentManager)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updatePlan(planAddMsg: PlanAddMsg) {
        // A picker result replaces the whole list instead of merging, since the shared list was
        // seeded with the current items before the picker opened.
        if (planAddMsg.type == 2) {
            hasChange = true
            val planList = ArrayList<CookPlanDetailBean>()
            AddPlanActivity.planAddList.forEach {
                planList.add(CookPlanDetailBean().apply {
                    this.fid = it.fid
                    this.name = it.name
                    this.cover = it.cover
                    this.source = it.source
                    this.type = this@EditPlanActivity.type
                    // Save builds new rows with localDate.dayOfWeek and copies no ctime, so this value
                    // is never written.
                    this.ctime = localDate.toString()
                    this.isCustom = it.isCustom
                })
            }
            // Clearing after the copy keeps the selection from being reused by a later picker
            // session.
            AddPlanActivity.planAddList.clear()
            editPlanAdapter.setList(planList)
        }
    }

    override fun getViewBinding(): ActivityEditPlanBinding {
        return ActivityEditPlanBinding.inflate(layoutInflater)
    }

    /**
     * Created lazily on first access in initView, after the declaration order no longer matters.
     */
    private val editPlanAdapter: EditPlanAdapter by lazy {
        EditPlanAdapter()
    }

    class EditPlanAdapter() : BaseQuickAdapter<CookPlanDetailBean, BaseViewHolder>(R.layout.item_edit_plan) {
        fun bindItem(holder: BaseViewHolder, item: CookPlanDetailBean) {
            // Custom dishes show the custom badge and fall back to a built-in image while loading
            // or when the cover fails; other dishes hide the badge and load their cover with no
            // placeholder.
            if (item.isCustom) {
                holder.setGone(R.id.custom, false)
                Glide.with(context).load(item.cover).placeholder(R.drawable.icon_cook_custom1)
                    .error(R.drawable.icon_cook_custom1)
                    .into(holder.getView<ImageView>(R.id.img))
            } else {
                holder.setGone(R.id.custom, true)
                Glide.with(context).load(item.cover).into(holder.getView<ImageView>(R.id.img))
            }
            holder.setText(R.id.name, item.name)
        }

        override fun convert(holder: BaseViewHolder, item: CookPlanDetailBean) {
            bindItem(holder, item)
        }
    }
}
