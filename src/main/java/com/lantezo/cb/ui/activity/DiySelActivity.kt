/*
 * Builds a meal-preference form of seven three-column grids, one per question, each backed by its
 * own adapter of BaseBean items that carry an isSelect flag. Clicks flip that flag in place and
 * refresh the grid. toCommit reads every adapter's data, turns each group's selections into a
 * comma-separated index string, and passes them in a HashMap to DiyResultActivity. The reset
 * button clears every flag. The companion object also keeps one plan per calendar day in SpUtils,
 * keyed by the date it was saved.
 */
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

class DiySelActivity : BaseActivity<ActivityDiySelBinding>() {

    /**
     * Fills itself with three fixed meal-time entries when created. Icons are chosen by row
     * position, so the order of the list and the order of the images must stay matched.
     */
    class TypeAdapter :
        BaseQuickAdapter<BaseBean, BaseViewHolder>(R.layout.item_diy_type) {
        init {
            setList(listOf(BaseBean("早餐"), BaseBean("中餐"), BaseBean("晚餐")))
        }

        override fun convert(holder: BaseViewHolder, item: BaseBean) {
            bindItem(holder, item)
        }

        /**
         * Runs when notifyItemChanged is given a payload, as the type click handler does. Only the
         * selected state is refreshed; the text and image stay untouched.
         */
        override fun convert(holder: BaseViewHolder, item: BaseBean, payloads: List<Any>) {
            bindPayload(holder, item, payloads)
        }

        fun bindItem(holder: BaseViewHolder, item: BaseBean) {
            holder.setText(R.id.name, item.msg)
            // The icon is picked by layoutPosition, not by item content, so only positions 0 to 2
            // get an image.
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
         * Read by setItemSelect. When false, picking one item first clears the others in the same
         * grid.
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
    private val numAdapter by lazy { OptionAdapter() }
    private val peopleAdapter by lazy { OptionAdapter() }
    private val spicyAdapter by lazy { OptionAdapter() }
    private val styleAdapter by lazy { OptionAdapter() }
    private val allergyAdapter by lazy { OptionAdapter() }
    private val otherAdapter by lazy { OptionAdapter() }

    companion object {
        val numOptions = listOf("单人餐", "双人餐", "三口之家", "多人家庭")
        val peopleOptions = listOf("有婴幼儿", "有孕妇", "普通成人", "健身人群")
        val styleOptions = listOf("无限制", "家常菜", "川菜/湘菜", "粤菜", "鲁菜", "闽菜", "浙菜", "客家菜", "日韩料理", "西餐/泰餐", "东北菜", "徽菜", "快手菜")
        val allergyOptions = listOf("无过敏", "海鲜过敏", "鸡蛋过敏", "牛奶/乳制品", "花生/坚果类")
        val otherOptions = listOf("无特殊", "纯素食", "不吃内脏", "需要汤品", "少油少盐", "不吃牛羊肉", "当季时令菜")

        /**
         * Returns the stored plan only when the saved date equals today's Joda LocalDate string
         * (yyyy-MM-dd), so a plan saved on an earlier day yields null. Read or parse exceptions
         * are logged and also give null.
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
         * The date is saved alongside the JSON because loadTodayPlan compares it with today before
         * trusting the JSON.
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
     * Encodes selections as positions: with items 0 and 2 selected, the builder holds ",0,2", the
     * leading comma is dropped, and "0,2" is returned. With nothing selected, the result is "".
     */
    private fun getCommitInfo(list: List<BaseBean>): String {
        val sb = StringBuilder()
        list.forEachIndexed { index, baseBean ->
            if (baseBean.isSelect) {
                sb.append(",$index")
            }
        }
        if (!sb.isEmpty()) sb.deleteCharAt(0)
        return sb.toString()
    }

    private fun initData() {
        // Every grid gets its own three-column GridLayoutManager, since a layout manager cannot be
        // shared between RecyclerViews.
        baseBind.recView1.layoutManager = GridLayoutManager(context, 3)
        baseBind.recView1.adapter = typeAdapter
        baseBind.recView2.layoutManager = GridLayoutManager(context, 3)
        baseBind.recView2.adapter = numAdapter
        baseBind.recView3.layoutManager = GridLayoutManager(context, 3)
        baseBind.recView3.adapter = peopleAdapter
        baseBind.recView4.layoutManager = GridLayoutManager(context, 3)
        baseBind.recView4.adapter = spicyAdapter
        baseBind.recView5.layoutManager = GridLayoutManager(context, 3)
        baseBind.recView5.adapter = styleAdapter
        baseBind.recView6.layoutManager = GridLayoutManager(context, 3)
        baseBind.recView6.adapter = allergyAdapter
        baseBind.recView7.layoutManager = GridLayoutManager(context, 3)
        baseBind.recView7.adapter = otherAdapter
        numAdapter.setList(getAdapterList(numOptions))
        peopleAdapter.setList(getAdapterList(peopleOptions))
        spicyAdapter.setList(listOf(BaseBean("是"), BaseBean("否")))
        styleAdapter.setList(getAdapterList(styleOptions))
        allergyAdapter.setList(getAdapterList(allergyOptions))
        otherAdapter.setList(getAdapterList(otherOptions))
        // Only the portion-count and spicy grids are single choice. The other four option grids
        // keep the default multiSelect of true.
        numAdapter.multiSelect = false
        spicyAdapter.multiSelect = false
        // Meal times toggle independently with no single-choice rule. The empty-string payload
        // routes the rebind to the payload convert, so only the selected background changes.
        typeAdapter.setOnItemClickListener { adapter, view, position ->
            val item = typeAdapter.getItem(position)
            item.isSelect = !item.isSelect
            typeAdapter.notifyItemChanged(position, "")
        }
        numAdapter.setOnItemClickListener { adapter, view, position ->
            setItemSelect(adapter as OptionAdapter, position)
        }
        peopleAdapter.setOnItemClickListener { adapter, view, position ->
            setItemSelect(adapter as OptionAdapter, position)
        }
        spicyAdapter.setOnItemClickListener { adapter, view, position ->
            setItemSelect(adapter as OptionAdapter, position)
        }
        styleAdapter.setOnItemClickListener { adapter, view, position ->
            setItemSelect(adapter as OptionAdapter, position)
        }
        allergyAdapter.setOnItemClickListener { adapter, view, position ->
            setItemSelect(adapter as OptionAdapter, position)
        }
        otherAdapter.setOnItemClickListener { adapter, view, position ->
            setItemSelect(adapter as OptionAdapter, position)
        }
    }

    /**
     * newState is read before the single-choice clear, so tapping an already selected item in a
     * single-choice grid leaves all items unselected. For example, if item 1 is selected and item
     * 1 is tapped, all flags are cleared and item 1 is set to false; tapping item 2 instead clears
     * item 1 and selects item 2.
     */
    private fun setItemSelect(adapter: OptionAdapter, position: Int) {
        val item = adapter.getItem(position)
        val newState = !item.isSelect
        if (!adapter.multiSelect) {
            adapter.data.forEach {
                it.isSelect = false
            }
        }
        item.isSelect = newState
        // Full refresh with no payload, so every row, including the ones just cleared, is rebound
        // through bindItem.
        adapter.notifyDataSetChanged()
    }

    /**
     * Only the meal-time group is required. Every other group may go into the map as an empty
     * string when nothing in it is selected.
     */
    private fun toCommit() {
        val timesInfo = getCommitInfo(typeAdapter.data)
        if (timesInfo.isEmpty()) {
            ToastUtils.show("还未选择用餐时段!")
            // Scrolls back to the top of the form after the warning so the user can pick a meal
            // time.
            baseBind.scrollView.smoothScrollTo(0, 0)
            return
        }
        val numInfo = getCommitInfo(numAdapter.data)
        val peopleInfo = getCommitInfo(peopleAdapter.data)
        val spicyInfo = getCommitInfo(spicyAdapter.data)
        val styleInfo = getCommitInfo(styleAdapter.data)
        val allergyInfo = getCommitInfo(allergyAdapter.data)
        val otherInfo = getCommitInfo(otherAdapter.data)
        // HashMap is Serializable, so putExtra stores it as a Serializable extra under "map".
        // These seven keys are what the result screen receives.
        val map = HashMap<String, String>()
        map["times"] = timesInfo
        map["num"] = numInfo
        map["people"] = peopleInfo
        map["spicy"] = spicyInfo
        map["style"] = styleInfo
        map["allergy"] = allergyInfo
        map["other"] = otherInfo
        val jumpIntent = Intent(context, DiyResultActivity::class.java)
        jumpIntent.putExtra("map", map)
        startActivity(jumpIntent)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("")
        // The shared title bar is set up and then hidden, because this layout draws its own back
        // button and status-bar spacer.
        titleBar.visibility = View.GONE
        // Sizes the spacer to the real status-bar height so the content starts below the system
        // bar.
        baseBind.statusBar.layoutParams.height = ScreenUtil.getStatusBarHeight(this)
        baseBind.back.setOnClickListener { onBackPressed() }
        // Closes any DiyStartActivity held in ActivityStack as soon as this screen opens.
        ActivityStack.getInstance().finishActivity(DiyStartActivity::class.java)
        // Adapters and their click handlers must be in place before the commit and reset buttons
        // can read adapter data.
        initData()
        baseBind.commit.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                toCommit()
            }
        })
        // Reset clears the flags in all seven adapters and refreshes each one fully. It does not
        // touch the option lists or the plan stored in SpUtils.
        baseBind.reset.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                typeAdapter.data.forEach {
                    it.isSelect = false
                }
                typeAdapter.notifyDataSetChanged()
                numAdapter.data.forEach {
                    it.isSelect = false
                }
                numAdapter.notifyDataSetChanged()
                peopleAdapter.data.forEach {
                    it.isSelect = false
                }
                peopleAdapter.notifyDataSetChanged()
                spicyAdapter.data.forEach {
                    it.isSelect = false
                }
                spicyAdapter.notifyDataSetChanged()
                styleAdapter.data.forEach {
                    it.isSelect = false
                }
                styleAdapter.notifyDataSetChanged()
                allergyAdapter.data.forEach {
                    it.isSelect = false
                }
                allergyAdapter.notifyDataSetChanged()
                otherAdapter.data.forEach {
                    it.isSelect = false
                }
                otherAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun getViewBinding(): ActivityDiySelBinding {
        return ActivityDiySelBinding.inflate(layoutInflater)
    }
}
