/*
 * Shows recipe categories in a four-column grid, split into sections by parent name. The data
 * comes from HttpMain.get_classify on an IO-to-main Rx chain that is bound to this activity. The
 * flat response list is turned into section rows, with a header entry wherever the parent name
 * changes. These rows go to a section adapter that binds headers and normal items with different
 * layouts. Tapping a normal item opens CookClassListActivity with the category name, and the
 * search button opens SearchActivity with the trimmed query if one was typed.
 */
package com.lantezo.cb.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import rx.bind
import ads.LogUtil
import ads.ToastUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseActivity
import com.lantezo.cb.common.bean.CookClassBean
import com.lantezo.cb.databinding.ActivityCookClassBinding
import com.lantezo.cb.net.BaseObserver
import com.lantezo.cb.net.HttpMain
import com.lantezo.cb.net.RxScheduler

class CookClassActivity : BaseActivity<ActivityCookClassBinding>() {
    /**
     * Header rows use the title layout passed to the constructor, and normal rows use the layout
     * set in init.
     */
    class CookClassAdapter : BaseSectionQuickAdapter<CookClassBean.DataBean, BaseViewHolder>(
        R.layout.item_cook_class_title,
        null
    ) {
        init {
            setNormalLayout(R.layout.item_cook_class_normal)
        }

        override fun convert(holder: BaseViewHolder, item: CookClassBean.DataBean) {
            holder.setText(R.id.name, item.name)
            // The cover field is treated as a drawable resource name and is looked up by name in
            // this app's package each time a row binds.
            val resId = context.resources.getIdentifier(item.cover, "drawable", context.packageName)
            holder.setImageResource(R.id.img, resId)
        }

        override fun convertHeader(holder: BaseViewHolder, item: CookClassBean.DataBean) {
            // Header rows show only the parent name, because they are built from pname alone.
            holder.setText(R.id.title, item.pname)
        }
    }

    val cookClassAdapter: CookClassAdapter by lazy { CookClassAdapter() }

    private fun initData() {
        HttpMain.get_classify()
            .compose(RxScheduler.Obs_io_main())
            .bind(this)
            .subscribe(object : BaseObserver<CookClassBean>(context) {
                override fun toNext(data: CookClassBean) {
                    showClasses(data)
                }

                fun showClasses(dataBean: CookClassBean) {
                    try {
                        val all = arrayListOf<CookClassBean.DataBean>()
                        var pname = ""
                        // Headers are inserted by comparing each entry with the one before it, so
                        // entries must arrive grouped by pname; pnames A, A, B give the rows
                        // header A, item, item, header B, item, while A, B, A would give two A
                        // headers.
                        for (data in dataBean.data) {
                            if (data.pname != pname) {
                                pname = data.pname
                                all.add(CookClassBean.DataBean(data.pname))
                            }
                            all.add(data)
                        }
                        cookClassAdapter.setList(all)
                    } catch (e: Exception) {
                        LogUtil.log("测试", e.message)
                        ToastUtils.show("获取数据失败！")
                    }
                }
            })
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("")
        titleBar.visibility = View.GONE
        baseBind.back.setOnClickListener { onBackPressed() }

        baseBind.recView.layoutManager = GridLayoutManager(context, 4)
        baseBind.recView.adapter = cookClassAdapter
        cookClassAdapter.setOnItemClickListener { _, _, position ->
            if (cookClassAdapter.getItem(position).isHeader) return@setOnItemClickListener
            val intent = Intent(context, CookClassListActivity::class.java)
            intent.putExtra("title", cookClassAdapter.getItem(position).name)
            startActivity(intent)
        }
        baseBind.search.setOnClickListener {
            val content = baseBind.edSearch.text.toString().trim()
            val intent = Intent(context, SearchActivity::class.java)
            // An empty query opens search without the content extra.
            if (content.isNotEmpty()) intent.putExtra("content", content)
            startActivity(intent)
        }

        initData()
    }

    override fun getViewBinding(): ActivityCookClassBinding {
        return ActivityCookClassBinding.inflate(layoutInflater)
    }
}
