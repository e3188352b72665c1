package com.lantezo.cb.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseActivity
import com.lantezo.cb.common.base.BaseBean
import com.lantezo.cb.common.bean.PlanFoodBean
import com.lantezo.cb.databinding.ActivityDiySelBinding

import ads.GsonUtils
import ads.LogUtil
import ads.OnMultiClickListener
import ads.ScreenUtil
import ads.SpUtils
import ads.ToastUtils

import manager.ActivityStack

import org.joda.time.LocalDate

/**
 * Screen for choosing DIY meal preferences. Each grid's selections are sent to DiyResultActivity
 * as comma-separated indices.
 */
class DiySelActivity : BaseActivity<ActivityDiySelBinding>() {

    class TypeAdapter :
        BaseQuickAdapter<BaseBean, BaseViewHolder>(R.layout.item_diy_type) {
        /**
         * Exactly three meal periods. bindItem picks each icon by position 0..2, so a fourth entry
         * would get no image set.
         */
        init {
            setList(listOf(BaseBean("早餐"), BaseBean("中餐"), BaseBean("晚餐")))
        }

        override fun convert(holder: BaseViewHolder, item: BaseBean) {
            bindItem(holder, item)
        }

        /**
         * Payload refreshes only toggle the selected state, so the text and icon are not rebound
         * on every tap.
         */
        override fun convert(holder: BaseViewHolder, item: BaseBean, payloads: List<Any>) {
            bindPayload(holder, item, payloads)
        }

        fun bindItem(holder: BaseViewHolder, item: BaseBean) {
            holder.setText(R.id.name, item.msg)
            when (holder.layoutPosition) {
                0 -> {
                    holder.setImageResource(R.id.img, R.drawable.img_diy12)
                }
                1 -> {
                    holder.setImageResource(R.id.img, R.drawable.img_diy13)
                }
                2 -> {
                    holder.setImageResource(R.id.img, R.drawable.img_diy14)
                }
            }
            holder.getView<View>(R.id.layMain).isSelected = item.isSelect
        }

        fun bindPayload(holder: BaseViewHolder, item: BaseBean, payloads: List<Any>) {
            holder.getView<View>(R.id.layMain).isSelected = item.isSelect
        }
    }

    class OptionAdapter : BaseQuickAdapter<BaseBean, BaseViewHolder>(R.layout.item_diy_option) {
        /**
         * When false, selecting an item clears the others, so at most one item stays selected.
         */
        var multiSelect = true//是否多选

        override fun convert(holder: BaseViewHolder, item: BaseBean) {
            bindItem(holder, item)
        }

        override fun convert(holder: BaseViewHolder, item: BaseBean, payloads: List<Any>) {
            bindPayload(holder, item, payloads)
        }

        fun bindItem(holder: BaseViewHolder, item: BaseBean) {
            holder.setText(R.id.option, item.msg)
            holder.getView<View>(R.id.option).isSelected = item.isSelect
        }

        fun bindPayload(holder: BaseViewHolder, item: BaseBean, payloads: List<Any>) {
            holder.getView<View>(R.id.layMain).isSelected = item.isSelect
        }
    }

    private val typeAdapter by lazy { TypeAdapter() }
    private val itemAdapter1 by lazy { OptionAdapter() }
    private val itemAdapter2 by lazy { OptionAdapter() }
    private val itemAdapter3 by lazy { OptionAdapter() }
    private val itemAdapter4 by lazy { OptionAdapter() }
    private val itemAdapter5 by lazy { OptionAdapter() }
    private val itemAdapter6 by lazy { OptionAdapter() }

    companion object {
        private val list1 = listOf("单人餐", "双人餐", "三口之家", "多人家庭")
        private val list2 = listOf("有婴幼儿", "有孕妇", "普通成人", "健身人群")
        private val list4 = listOf("无限制", "家常菜", "川菜/湘菜", "粤菜", "鲁菜", "闽菜", "浙菜", "客家菜", "日韩料理", "西餐/泰餐", "东北菜", "徽菜", "快手菜")
        private val list5 = listOf("无过敏", "海鲜过敏", "鸡蛋过敏", "牛奶/乳制品", "花生/坚果类")
        private val list6 = listOf("无特殊", "纯素食", "不吃内脏", "需要汤品", "少油少盐", "不吃牛羊肉", "当季时令菜")

        val numOptions get() = list1
        val peopleOptions get() = list2
        val styleOptions get() = list4
        val allergyOptions get() = list5
        val otherOptions get() = list6

        /**
         * Returns the saved plan only if it was saved on today's local date, compared as LocalDate
         * strings such as "2024-05-01". Any other date gives null. A parse failure is logged and
         * also returns null.
         */
        fun loadTodayPlan(): PlanFoodBean? {
            try {
                val today = LocalDate().toString()
                if (SpUtils.getString("DiySaveDate", "") == today) {
                    return GsonUtils.fromJson(SpUtils.getString("DiyLocalData", ""), PlanFoodBean::class.java)
                }
            } catch (e: Exception) {
                LogUtil.log("测试", e.message)
            }
            return null
        }

        /**
         * The date and the JSON are written as a pair. loadTodayPlan reads the JSON only when the
         * stored date matches today.
         */
        fun saveTodayPlan(bean: PlanFoodBean) {
            SpUtils.putString("DiySaveDate", LocalDate().toString())
            SpUtils.putString("DiyLocalData", GsonUtils.toJson(bean))
        }
    }

    private fun getAdapterList(list: List<String>): MutableList<BaseBean> {
        val beans = mutableListOf<BaseBean>()
        list.forEach {
            beans.add(BaseBean(it))
        }
        return beans
    }

    /**
     * Builds the indices of the selected items. For example, with items 0 and 2 selected the
     * builder holds ",0,2" and the result is "0,2". With no selection the result is "".
     */
    private fun getCommitInfo(list: List<BaseBean>): String {
        val sb = StringBuilder()
        list.forEachIndexed { index, baseBean ->
            if (baseBean.isSelect) {
                sb.append(",$index")
            }
        }
        // Drops the leading comma that every appended index carries.
        if (!sb.isEmpty()) sb.deleteCharAt(0)
        return sb.toString()
    }

    private fun initData() {
        baseBind.recView1.layoutManager = GridLayoutManager(context, 3)
        baseBind.recView1.adapter = typeAdapter
        baseBind.recView2.layoutManager = GridLayoutManager(context, 3)
        baseBind.recView2.adapter = itemAdapter1
        baseBind.recView3.layoutManager = GridLayoutManager(context, 3)
        baseBind.recView3.adapter = itemAdapter2
        baseBind.recView4.layoutManager = GridLayoutManager(context, 3)
        baseBind.recView4.adapter = itemAdapter3
        baseBind.recView5.layoutManager = GridLayoutManager(context, 3)
        baseBind.recView5.adapter = itemAdapter4
        baseBind.recView6.layoutManager = GridLayoutManager(context, 3)
        baseBind.recView6.adapter = itemAdapter5
        baseBind.recView7.layoutManager = GridLayoutManager(context, 3)
        baseBind.recView7.adapter = itemAdapter6
        itemAdapter1.setList(getAdapterList(list1))
        itemAdapter2.setList(getAdapterList(list2))
        // The spicy yes/no options are given inline. Index 0 means "是" and index 1 means "否".
        itemAdapter3.setList(listOf(BaseBean("是"), BaseBean("否")))
        itemAdapter4.setList(getAdapterList(list4))
        itemAdapter5.setList(getAdapterList(list5))
        itemAdapter6.setList(getAdapterList(list6))
        // Household size and spicy are single-choice. All other grids keep the default
        // multi-select.
        itemAdapter1.multiSelect = false
        itemAdapter3.multiSelect = false
        // Meal periods always toggle independently, with no single-choice rule. The payload in
        // notifyItemChanged routes the refresh to bindPayload.
        typeAdapter.setOnItemClickListener { adapter, view, position ->
            val item = typeAdapter.getItem(position)
            item.isSelect = !item.isSelect
            typeAdapter.notifyItemChanged(position, "")
        }
        itemAdapter1.setOnItemClickListener { adapter, view, position ->
            setItemSelect(adapter as OptionAdapter, position)
        }
        itemAdapter2.setOnItemClickListener { adapter, view, position ->
            setItemSelect(adapter as OptionAdapter, position)
        }
        itemAdapter3.setOnItemClickListener { adapter, view, position ->
            setItemSelect(adapter as OptionAdapter, position)
        }
        itemAdapter4.setOnItemClickListener { adapter, view, position ->
            setItemSelect(adapter as OptionAdapter, position)
        }
        itemAdapter5.setOnItemClickListener { adapter, view, position ->
            setItemSelect(adapter as OptionAdapter, position)
        }
        itemAdapter6.setOnItemClickListener { adapter, view, position ->
            setItemSelect(adapter as OptionAdapter, position)
        }
    }

    private fun setItemSelect(adapter: OptionAdapter, position: Int) {
        val item = adapter.getItem(position)
        // The new state is captured before the single-choice clear. Tapping the already-selected
        // item therefore deselects it instead of reselecting it.
        val newState = !item.isSelect
        if (!adapter.multiSelect) {
            adapter.data.forEach {
                it.isSelect = false
            }
        }
        item.isSelect = newState
        // This is a full refresh because the single-choice clear may have changed other rows too.
        // It rebinds through bindItem, not bindPayload.
        adapter.notifyDataSetChanged()
    }

    private fun toCommit() {
        val selInfo0 = getCommitInfo(typeAdapter.data)
        // A meal period is the only required choice. The page scrolls to the top, where that grid
        // sits.
        if (selInfo0.isEmpty()) {
            ToastUtils.show("还未选择用餐时段!")
            baseBind.scrollView.smoothScrollTo(0, 0)
            return
        }
        val selInfo1 = getCommitInfo(itemAdapter1.data)
        val selInfo2 = getCommitInfo(itemAdapter2.data)
        val selInfo3 = getCommitInfo(itemAdapter3.data)
        val selInfo4 = getCommitInfo(itemAdapter4.data)
        val selInfo5 = getCommitInfo(itemAdapter5.data)
        val selInfo6 = getCommitInfo(itemAdapter6.data)
        // Other categories may be "", meaning nothing was chosen. HashMap is Serializable, so it
        // can travel as an Intent extra.
        val map = HashMap<String, String>()
        map["times"] = selInfo0
        map["num"] = selInfo1
        map["people"] = selInfo2
        map["spicy"] = selInfo3
        map["style"] = selInfo4
        map["allergy"] = selInfo5
        map["other"] = selInfo6
        val jumpIntent = Intent(context, DiyResultActivity::class.java)
        jumpIntent.putExtra("map", map)
        startActivity(jumpIntent)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("")
        titleBar.visibility = View.GONE
        // The title bar is hidden, so this spacer is sized to the system status bar to keep the
        // content below it.
        baseBind.statusBar.layoutParams.height = ScreenUtil.getStatusBarHeight(this)
        baseBind.back.setOnClickListener { onBackPressed() }
        ActivityStack.getInstance().finishActivity(DiyStartActivity::class.java)
        initData()
        baseBind.commit.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                toCommit()
            }
        })
        baseBind.reset.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // Reset clears every grid directly. It does not call setItemSelect, so the
                // single-choice rules don't apply here.
                typeAdapter.data.forEach {
                    it.isSelect = false
                }
                typeAdapter.notifyDataSetChanged()
                itemAdapter1.data.forEach {
                    it.isSelect = false
                }
                itemAdapter1.notifyDataSetChanged()
                itemAdapter2.data.forEach {
                    it.isSelect = false
                }
                itemAdapter2.notifyDataSetChanged()
                itemAdapter3.data.forEach {
                    it.isSelect = false
                }
                itemAdapter3.notifyDataSetChanged()
                itemAdapter4.data.forEach {
                    it.isSelect = false
                }
                itemAdapter4.notifyDataSetChanged()
                itemAdapter5.data.forEach {
                    it.isSelect = false
                }
                itemAdapter5.notifyDataSetChanged()
                itemAdapter6.data.forEach {
                    it.isSelect = false
                }
                itemAdapter6.notifyDataSetChanged()
            }
        })
    }

    override fun getViewBinding(): ActivityDiySelBinding {
        return ActivityDiySelBinding.inflate(layoutInflater)
    }
}
