/*
 * Shows the ingredients for the dishes planned on one weekday, split into breakfast, lunch and
 * dinner tabs. initData reads that weekday's saved plans from LitePal and sends their food ids,
 * grouped by meal, to HttpMain.get_food_inventory. Each returned item takes its name, cover and
 * custom flag from the matching plan, and the reply is stored in inventoryBean. The tab listener
 * and initData both call updateData, which copies one meal's list from inventoryBean into
 * InventoryAdapter. The week grid picks the day, onResume reloads it while keeping the chosen tab,
 * and a popup on each row opens the recipe or copies its ingredient lists to the clipboard.
 */
package com.lantezo.cb.ui.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.LruCache
import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseActivity
import com.lantezo.cb.common.bean.CookListDataBean
import com.lantezo.cb.common.bean.CookPlanDetailBean
import com.lantezo.cb.common.bean.NewInventoryBean
import com.lantezo.cb.databinding.ActivityPlanInventoryBinding
import com.lantezo.cb.databinding.LayEmptyPlanInventoryBinding
import com.lantezo.cb.net.BaseObserver
import com.lantezo.cb.net.HttpMain
import com.lantezo.cb.net.RxScheduler
import com.lantezo.cb.ui.adapter.PopTextAdapter
import app.navigation.ActivityNavigator
import ads.ScreenUtil
import ads.SpanUtils
import ads.ToastUtils
import com.lantezo.cb.global.PopUtil
import rx.bind
import org.joda.time.LocalDate
import org.litepal.LitePal

class PlanInventoryActivity : BaseActivity<ActivityPlanInventoryBinding>() {

    private val inventoryAdapter : InventoryAdapter by lazy { InventoryAdapter() }
    private val weekAdapter : CookPlanActivity.WeekAdapter by lazy { CookPlanActivity.WeekAdapter() }

    /**
     * Holds the latest reply, or null when the chosen day has no plans; updateData does nothing
     * while it is null.
     */
    var inventoryBean : NewInventoryBean?=null
    /**
     * Kept so initData can dispose a request that is still in flight before it starts the next
     * one.
     */
    private var inventoryRequest: BaseObserver<NewInventoryBean>? = null

    /**
     * Replaced in initView by the date passed in the intent. The intent must carry a LocalDate
     * under "localDate", or the cast throws.
     */
    private var localDate= LocalDate()

    /**
     * Wires the header, meal tabs, week grid and dish list, then loads the passed date. The load
     * at the end needs the week adapter already showing its week, because later reloads read the
     * adapter's selected day.
     */
    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("")
        titleBar.visibility = View.GONE
        baseBind.back.setOnClickListener { onBackPressed() }

        // The spacer matches the status bar, and the header image extends 234dp below it so it
        // sits behind the transparent top bar.
        baseBind.statusBar.layoutParams.height = ScreenUtil.getStatusBarHeight(this)
        baseBind.img.layoutParams.height = ScreenUtil.getStatusBarHeight(this)+resources.getDimensionPixelSize(R.dimen.dp_234)
        localDate=intent.getSerializableExtra("localDate") as LocalDate
        // Once the page scrolls past 80dp, the top bar turns white and shows the title. Above that
        // it goes back to transparent with no title.
        baseBind.scrollView.setOnScrollListener { scrollY ->
            if(scrollY>resources.getDimensionPixelSize(R.dimen.dp_80)){
                baseBind.layTop.setBackgroundColor(Color.WHITE)
                baseBind.title.visibility=View.VISIBLE
            }else{
                baseBind.layTop.setBackgroundColor(Color.TRANSPARENT)
                baseBind.title.visibility=View.GONE
            }
        }
        // Each tab label is a space, the meal icon, then the meal name. setBounds gives the
        // drawable its intrinsic size, since an image span draws its drawable within the
        // drawable's bounds.
        val drawable1 = resources.getDrawable(R.drawable.icon_edit_plan4)
        drawable1.setBounds(0,0, drawable1.intrinsicWidth,drawable1.intrinsicHeight)
        baseBind.rbtn1.setText(SpanUtils.of(" ").appendImage(drawable1).append(" 早餐").create())

        val drawable2 = resources.getDrawable(R.drawable.icon_edit_plan5)
        drawable2.setBounds(0,0, drawable2.intrinsicWidth,drawable2.intrinsicHeight)
        baseBind.rbtn2.setText(SpanUtils.of(" ").appendImage(drawable2).append(" 中餐").create())

        val drawable3 = resources.getDrawable(R.drawable.icon_edit_plan6)
        drawable3.setBounds(0,0, drawable3.intrinsicWidth,drawable3.intrinsicHeight)
        baseBind.rbtn3.setText(SpanUtils.of(" ").appendImage(drawable3).append(" 晚餐").create())

        // Seven columns lay out one week per row.
        baseBind.recWeek.layoutManager = GridLayoutManager(context,7)
        baseBind.recWeek.adapter=weekAdapter
        weekAdapter.addChildClickViewIds(R.id.bk)
        // Choosing a day marks it and reloads with resetTab left true, so the breakfast tab is
        // selected again.
        weekAdapter.setOnItemChildClickListener { adapter, view, position ->
            weekAdapter.setSelectedIndex(position)
            initData(weekAdapter.getItem(weekAdapter.getSelectedIndex()))
        }

        baseBind.recView.layoutManager = LinearLayoutManager(context)
        baseBind.recView.adapter=inventoryAdapter
        // The empty view appears whenever the list is empty, which initData sets when the day has
        // no plans.
        inventoryAdapter.setEmptyView(getPlanEmptyView())
        inventoryAdapter.addChildClickViewIds(R.id.more)
        // Only a row's "more" button opens the popup, which is anchored on that button.
        inventoryAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = inventoryAdapter.getItem(position)
            showMenu(view,data,position)
        }


        // initData is given localDate itself here, not the adapter's selection.
        weekAdapter.showWeekOf(localDate)

        initData(localDate)

        // All three counters are cleared first, so only the checked meal's counter stays
        // highlighted. Each tab maps to meal type 1, 2 or 3, the same codes initData reads from
        // the saved plans.
        baseBind.group.setOnCheckedChangeListener { group, checkedId ->
            baseBind.num1.isSelected=false
            baseBind.num2.isSelected=false
            baseBind.num3.isSelected=false
            when(checkedId){
                R.id.rbtn1->{
                    baseBind.num1.isSelected=true
                    updateData(1)
                }
                R.id.rbtn2->{
                    baseBind.num2.isSelected=true
                    updateData(2)
                }
                R.id.rbtn3->{
                    baseBind.num3.isSelected=true
                    updateData(3)
                }
            }
        }

        // Opens the plan editor for the day currently selected in the week grid.
        baseBind.toPlan.setOnClickListener {
            ActivityNavigator.openCookPlan(context, weekAdapter.getItem(weekAdapter.getSelectedIndex()))
        }
    }

    /**
     * The button reads the selected day when it is clicked, not when the view is built, so it
     * follows later day changes.
     */
    fun getPlanEmptyView(): View {
        val planEmptyViewHolder = LayEmptyPlanInventoryBinding.inflate(layoutInflater)
        planEmptyViewHolder.commit.setOnClickListener {
            val date = weekAdapter.getItem(weekAdapter.getSelectedIndex())
            ActivityNavigator.openCookPlan(context,date)
        }
        return planEmptyViewHolder.root
    }

    /**
     * Picks one meal's list: 1 is breakfast, 2 is lunch and 3 is dinner, and any other value falls
     * back to breakfast. An empty list hides the meal header. Otherwise the header shows the meal
     * name and a fixed time window, so type 2 gives 中餐 and 11:00-13:00.
     */
    @SuppressLint("SetTextI18n")
    fun updateData(type:Int){
        inventoryBean?:return
        val list=when (type) {
            1 -> {
                inventoryBean!!.data.breakfast
            }
            2 -> {
                inventoryBean!!.data.lunch
            }
            3 -> {
                inventoryBean!!.data.dinner
            }
            else -> {
                inventoryBean!!.data.breakfast
            }
        }

        inventoryAdapter.setList(list)
        if(list.isEmpty()){
            baseBind.layType.visibility=View.GONE
        }else{
            baseBind.layType.visibility=View.VISIBLE
            when(type){
                1->{
                    baseBind.type.text="早餐"
                    baseBind.time.text="7:00-9:00"
                }
                2->{
                    baseBind.type.text="中餐"
                    baseBind.time.text="11:00-13:00"
                }
                3->{
                    baseBind.type.text="晚餐"
                    baseBind.time.text="17:00-19:00"
                }
            }
        }
    }

    /**
     * The bitmap is as wide as the view and as tall as its children's heights added together. Each
     * child's background is set to white first because RGB_565 has no alpha channel. Those white
     * backgrounds stay on the children afterwards.
     */
    fun shotScrollView(scrollView: NestedScrollView):Bitmap{
        var h = 0
        val bitmap: Bitmap
        // 获取scrollView实际高度
        for (i in 0 until scrollView.childCount) {
            h += scrollView.getChildAt(i).height
            scrollView.getChildAt(i)
                .setBackgroundColor(Color.parseColor("#ffffff"))
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.width, h, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        scrollView.draw(canvas)
        return bitmap;
    }

    /**
     * Reloads the selected day with resetTab false so the open tab stays. On first start this
     * follows the load in initView, whose request initData then disposes.
     */
    override fun onResume() {
        super.onResume()
        initData(weekAdapter.getItem(weekAdapter.getSelectedIndex()),false)
    }

    /**
     * Index 0 opens the recipe detail with a bean built from the row, with its counters set to
     * "0". Index 1 copies three sections labelled 食材, 配料 and 调料, each list joined by 、. For
     * example, ingredients ["a","b"] give 食材：a、b once the trailing 、 is removed. An empty list
     * leaves only its label, because the text then ends in ：, which the check leaves alone.
     */
    @SuppressLint("SetTextI18n")
    private fun showMenu(view: View, inventoryItem: NewInventoryBean.DataInfo, position: Int){
        val popupWindow = PopUtil.getRecPop(context,view)
        val recview = popupWindow.findViewById<RecyclerView>(R.id.rec_view)
        recview.layoutManager = LinearLayoutManager(context)
        val popTextAdapter = PopTextAdapter()
        recview.adapter=popTextAdapter
        popTextAdapter.addData("制作步骤")
        popTextAdapter.addData("复制食材")
        popTextAdapter.setOnItemClickListener { adapter, view, index ->
            popupWindow.dismiss()
            when (index) {
                0 -> {
                    val bean = CookListDataBean()
                    bean.fid=inventoryItem.foodid
                    bean.name=inventoryItem.name
                    bean.cover=inventoryItem.cover
                    bean.n_collects="0"
                    bean.n_pv="0"
                    ActivityNavigator.openCookDetail(context, bean)
                }
                1 -> {
                    val copyStr=StringBuilder()
                    copyStr.append("食材：")
                    inventoryItem.ingredients.forEach {
                        copyStr.append( it+"、")
                    }
                    if(copyStr.endsWith("、")){
                        copyStr.deleteCharAt(copyStr.length-1)
                    }
                    copyStr.append("\n配料：")
                    inventoryItem.charge.forEach {
                        copyStr.append( it+"、")
                    }
                    if(copyStr.endsWith("、")){
                        copyStr.deleteCharAt(copyStr.length-1)
                    }
                    copyStr.append("\n调料：")
                    inventoryItem.seasoning.forEach {
                        copyStr.append( it+"、")
                    }
                    if(copyStr.endsWith("、")){
                        copyStr.deleteCharAt(copyStr.length-1)
                    }
                    val clipboard = (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?)!!
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, copyStr.toString()))
                    // The toast shows the dish name in orange between 已复制 and 食材清单.
                    ToastUtils.show(
                        SpanUtils.of("已复制")
                            .append(inventoryItem.name)
                            .setForegroundColor(Color.parseColor("#FE681A"))
                            .append("食材清单")
                            .create()
                    )
                }
            }
        }
    }

    /**
     * Plans are matched by weekday: ctime is compared with Joda's dayOfWeek, which runs from 1 for
     * Monday to 7 for Sunday, so any date on the same weekday loads the same plans. Food ids are
     * joined per meal with commas. For example, type 1 plans with fids 12 and 15 plus a type 3
     * plan with fid 7 send "12,15", "" and "7". With no plans, no request is made, and the
     * counters, header and list are cleared directly.
     */
    private fun initData(localDate: LocalDate,resetTab:Boolean=true){
        // A reply for a day loaded earlier is dropped, so it cannot overwrite this day's list.
        inventoryRequest?.dispose()
        val plans: List<CookPlanDetailBean> =
            LitePal.where("ctime=?",localDate.dayOfWeek.toString()).find(
                CookPlanDetailBean::class.java)
        val breakfastFoodid= StringBuilder()
        val lunchFoodid= StringBuilder()
        val dinnerFoodid= StringBuilder()
        // Plans whose type is not 1, 2 or 3 add no id.
        for (planBean in plans) {
            when(planBean.type){
                1->{
                    breakfastFoodid.append(if (breakfastFoodid.isEmpty()) planBean.getFid() else ","+planBean.getFid())
                }
                2->{
                    lunchFoodid.append(if (lunchFoodid.isEmpty()) planBean.getFid() else ","+planBean.getFid())
                }
                3->{
                    dinnerFoodid.append(if (dinnerFoodid.isEmpty()) planBean.getFid() else ","+planBean.getFid())
                }
            }
        }
        if(plans.isNotEmpty()){
            inventoryRequest = HttpMain.get_food_inventory(breakfastFoodid.toString(),lunchFoodid.toString(),dinnerFoodid.toString())
                .compose(RxScheduler.Obs_io_main())
                .bind(this)
                .subscribeWith(object : BaseObserver<NewInventoryBean>(context) {
                    // Each returned item takes its name, cover and custom flag from the first
                    // saved plan with the same fid, and its type from the list it sits in. Items
                    // with no matching plan keep the server's values.
                    override fun toNext(bean: NewInventoryBean) {
                        inventoryBean=bean
                        if(inventoryBean!=null && inventoryBean!!.data!=null){
                            inventoryBean!!.data.breakfast.forEach { data->
                                val find = plans.find { it.fid== data.foodid }
                                find?.let {
                                    data.type=1
                                    data.name=it.name
                                    data.cover=find.cover
                                    data.isCustom = find.isCustom
                                }
                            }
                            inventoryBean!!.data.lunch.forEach { data->
                                val find = plans.find { it.fid == data.foodid }
                                find?.let {
                                    data.type=2
                                    data.name=it.name
                                    data.cover=find.cover
                                    data.isCustom = find.isCustom
                                }
                            }
                            inventoryBean!!.data.dinner.forEach { data->
                                val find = plans.find { it.fid == data.foodid }
                                find?.let {
                                    data.type=3
                                    data.name=it.name
                                    data.cover=find.cover
                                    data.isCustom = find.isCustom
                                }
                            }
                            // The counters show how many dishes the reply holds for each meal.
                            baseBind.num1.text=inventoryBean!!.data.breakfast.size.toString()
                            baseBind.num2.text=inventoryBean!!.data.lunch.size.toString()
                            baseBind.num3.text=inventoryBean!!.data.dinner.size.toString()
                            // With resetTab, the breakfast tab is chosen. If it is already
                            // checked, setChecked would not fire the group listener, so
                            // updateData(1) is called directly. Without resetTab, the checked tab
                            // is applied again, falling back to breakfast when none is checked.
                            if (resetTab){
                                if(baseBind.rbtn1.isChecked){
                                    updateData(1)
                                }else{
                                    baseBind.rbtn1.setChecked(true)
                                }
                            }else{
                                var select = when {
                                    baseBind.rbtn1.isChecked -> {
                                        1
                                    }
                                    baseBind.rbtn2.isChecked -> {
                                        2
                                    }
                                    baseBind.rbtn3.isChecked -> {
                                        3
                                    }
                                    else -> {
                                        1
                                    }
                                }
                                updateData(select)
                            }
                        }
                    }
                })
        }else{
            inventoryBean=null
            baseBind.num1.text="0"
            baseBind.num2.text="0"
            baseBind.num3.text="0"
            baseBind.layType.visibility=View.GONE
            inventoryAdapter.setList(mutableListOf())
        }

    }

    /**
     * Renders every adapter item into one bitmap laid out as three columns. Each item is bound
     * into a new holder and measured at a third of the RecyclerView's width with free height. Its
     * drawing cache is then kept in an LruCache keyed by position. Returns null when the
     * RecyclerView has no adapter.
     */
    private fun shotRecyclerView(view: RecyclerView):Bitmap? {
        var bitmap: Bitmap? = null
        val adapter = view.adapter
        if (adapter != null) {
            val size = adapter.itemCount
            var height = 0
            val paint = Paint()
            // The cache limit is the maximum heap in kilobytes divided by eight, so a 256 MB heap
            // gives 32768.
            val maxMemory = Runtime.getRuntime().maxMemory()
            // Use 1/8th of the available memory for this memory cache.
            val mLruCache = LruCache<String, Bitmap>(
                (maxMemory / 1024).toInt() / 8
            )

            for (i in 0 until size) {
                val holder: RecyclerView.ViewHolder =
                    adapter.createViewHolder(view, adapter.getItemViewType(i))
                adapter.onBindViewHolder(holder, i)
                holder.itemView.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        view.width / 3,
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    )
                )
                holder.itemView.layout(
                    0, 0, holder.itemView
                        .measuredWidth, holder.itemView.measuredHeight
                )

                holder.itemView.isDrawingCacheEnabled = true
                holder.itemView.buildDrawingCache()
                val drawingCache = holder.itemView.drawingCache
                if (drawingCache != null) {
                    mLruCache.put(i.toString(), drawingCache)
                }

                // The height grows by one item's height plus 20dp for each full row of three, and
                // once more for a last partial row. Seven items therefore give three rows, each
                // measured by its third or last item.
                if ((i + 1) % 3 == 0) {
                    height += holder.itemView
                        .measuredHeight + ScreenUtil.dpToPx(
                            holder.itemView.context,
                            20f
                        )
                }
                if ((i + 1) % 3 != 0 && i + 1 == size) {
                    height += holder.itemView
                        .measuredHeight + ScreenUtil.dpToPx(
                            holder.itemView.context,
                            20f
                        )
                }
            }
            bitmap =
                Bitmap.createBitmap(view.measuredWidth, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap!!)
            canvas.drawColor(Color.WHITE)
            var top = 0f
            var left = 0f
            // Drawing walks the same grid. left moves right by each bitmap's width, and after
            // every third item left resets while top moves down by that item's height plus 20dp.
            for (position in 0 until size) {
                val bitmap1 = mLruCache[position.toString()]
                canvas.drawBitmap(bitmap1!!, left, top, paint)
                if ((position + 1) % 3 == 0) {
                    left = 0f
                    top += (bitmap1.height + ScreenUtil.dpToPx(context, 20f)).toFloat()
                } else {
                    left += bitmap1.width.toFloat()
                }
            }
        }
        return bitmap
    }

    /**
     * Binds one planned dish row. Custom dishes use a custom placeholder and error image, hide the
     * ingredient block and the more button, and show 自定义菜谱. Other dishes show the ingredient count
     * in orange and up to three labelled lists, each hidden when it is empty.
     */
    class InventoryAdapter():BaseQuickAdapter<NewInventoryBean.DataInfo,BaseViewHolder>(R.layout.item_plan_inventory){
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: NewInventoryBean.DataInfo) {
            if (item.isCustom) {
                Glide.with(context).load(item.cover)
                    .placeholder(R.drawable.icon_cook_custom1)
                    .error(R.drawable.icon_cook_custom1)
                    .into(holder.getView<ImageView>(R.id.img))
            } else {
                Glide.with(context).load(item.cover)
                    .error(R.drawable.loading_home)
                    .into(holder.getView<ImageView>(R.id.img))
            }

            holder.setText(R.id.name,item.name)
            // The divider is hidden only on the last row of the list.
            holder.setGone(R.id.line,holder.layoutPosition == data.size - 1)
            if (item.isCustom) {
                holder.setGone(R.id.layMaterial,true)
                holder.setGone(R.id.more,true)
                holder.setText(R.id.num,
                    "自定义菜谱"
                )
            } else {
                holder.setGone(R.id.layMaterial,false)
                holder.setGone(R.id.more,false)
                // material1 is filled only when ingredients exist. Otherwise its row is hidden, so
                // the text it held from earlier binds does not show.
                val material1=StringBuilder()
                holder.setText(R.id.num,
                    SpanUtils.of("共 ")
                        .append(item.ingredients.size.toString())
                        .setForegroundColor(Color.parseColor("#FE681A"))
                        .append(" 种食材")
                        .create()
                )
                holder.setGone(R.id.lay1,item.ingredients.isEmpty())
                if(item.ingredients.isNotEmpty()){
                    material1.append("食材：")
                    item.ingredients.forEach {
                        material1.append( it+"、")
                    }
                    if(material1.endsWith("、")){
                        material1.deleteCharAt(material1.length-1)
                    }
                    holder.setText(R.id.material1,material1.toString())
                }
                holder.setGone(R.id.lay2,item.charge.isEmpty())
                if(item.charge.isNotEmpty()){
                    val material2=StringBuilder()
                    material2.append("配料：")
                    item.charge.forEach {
                        material2.append( it+"、")
                    }
                    if(material2.endsWith("、")){
                        material2.deleteCharAt(material2.length-1)
                    }
                    holder.setText(R.id.material2,material2.toString())
                }
                holder.setGone(R.id.lay3,item.seasoning.isEmpty())
                if(item.seasoning.isNotEmpty()){
                    val material3=StringBuilder()
                    material3.append("调料：")
                    item.seasoning.forEach {
                        material3.append( it+"、")
                    }
                    if(material3.endsWith("、")){
                        material3.deleteCharAt(material3.length-1)
                    }
                    holder.setText(R.id.material3,material3.toString())
                }

            }

        }
    }

    /**
     * Inflates the screen's binding from the activity's layoutInflater, with no parent.
     */
    override fun getViewBinding(): ActivityPlanInventoryBinding {
        return ActivityPlanInventoryBinding.inflate(layoutInflater)
    }
}
