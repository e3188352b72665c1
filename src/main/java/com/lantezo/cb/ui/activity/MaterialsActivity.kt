/*
 * Lists a recipe's ingredients. The intent's "materials" extra holds a JSON list that GsonUtils
 * turns into IngredientBean objects, and MaterialsAdapter shows each ingredient's name and amount
 * in an item_materials row.
 */
package com.lantezo.cb.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseActivity
import com.lantezo.cb.common.bean.CookDetailBean
import com.lantezo.cb.databinding.ActivityMaterialsBinding

class MaterialsActivity : BaseActivity<ActivityMaterialsBinding>() {
    class MaterialsAdapter :
        BaseQuickAdapter<CookDetailBean.DataBean.IngredientBean, BaseViewHolder>(R.layout.item_materials) {
        override fun convert(holder: BaseViewHolder, item: CookDetailBean.DataBean.IngredientBean) {
            bindIngredient(holder,item)
        }

        fun bindIngredient(holder: BaseViewHolder,item: CookDetailBean.DataBean.IngredientBean){
            holder.setText(R.id.name, item.name)
            holder.setText(R.id.num, item.amount)
        }
    }

    /**
     * The adapter is created on first use, when initView attaches it to the RecyclerView.
     */
    private val materialsAdapter: MaterialsAdapter by lazy { MaterialsAdapter() }
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("食材用料", R.color.white, true, true)

        baseBind.recView.setLayoutManager(LinearLayoutManager(context))
        baseBind.recView.setAdapter(materialsAdapter)
        // The extra is parsed as a list of IngredientBean, and setList replaces the adapter's
        // contents with it.
        val datas = ads.GsonUtils.jsonToList(intent.getStringExtra("materials"),CookDetailBean.DataBean.IngredientBean::class.java)
        materialsAdapter.setList(datas)

    }

    override fun getViewBinding(): ActivityMaterialsBinding {
        return ActivityMaterialsBinding.inflate(layoutInflater)
    }
}
