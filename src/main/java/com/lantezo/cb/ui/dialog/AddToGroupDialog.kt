/*
 * Lets the user pick a collect folder for a batch of recipe ids. Folders come from
 * CollectRepository, a tap writes the ids to that folder through DatabaseUtil and closes, and
 * creating a folder from here refreshes the list through EventBus.
 */
package com.lantezo.cb.ui.dialog

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseDialog2
import com.lantezo.cb.common.bean.CollectGroupMsg
import com.lantezo.cb.databinding.DialogAddToGroupBinding
import com.lantezo.cb.databinding.ItemCollectGroup1Binding
import com.lantezo.cb.databinding.LayEmptyCollect1Binding
import com.lantezo.cb.global.DatabaseUtil
import com.lantezo.cb.ui.activity.CollectActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import repository.CollectRepository

/**
 * 收藏至收藏夹：lists the folders; a tap adds the given recipes to that folder and closes.
 */
class AddToGroupDialog(private val ids: List<String> = listOf()) : BaseDialog2<DialogAddToGroupBinding>() {

    private val groupAdapter by lazy { GroupAdapter() }

    override val layoutId: Int
        get() = R.layout.dialog_add_to_group

    override fun initView(view: View) {
        // A folder created from here (CreateGroupDialog posts CollectGroupMsg) shows up at once.
        EventBus.getDefault().register(this)
        binding.close.setOnClickListener { dismissDialog() }
        // Both this button and the empty view open folder creation, so a user with no folders can
        // still make one.
        binding.addCollect.setOnClickListener { CreateGroupDialog().show(parentFragmentManager) }
        binding.recView.layoutManager = LinearLayoutManager(mContext)
        binding.recView.adapter = groupAdapter
        val empty = LayEmptyCollect1Binding.inflate(layoutInflater)
        empty.root.setOnClickListener { CreateGroupDialog().show(parentFragmentManager) }
        groupAdapter.setEmptyView(empty.root)
        groupAdapter.setOnItemClickListener { _, _, position ->
            val group = groupAdapter.getItem(position)
            // ids is copied into a new mutable list for the call, so the dialog's own list is left
            // as given.
            DatabaseUtil.AddToGroup(ids.toMutableList(), group.id, group.name)
            dismissDialog()
        }
        // First fill; updateCollectFolder repeats it on each CollectGroupMsg.
        updateGroup()
    }

    private fun updateGroup() {
        // Reads the folders anew each time and replaces the whole list.
        groupAdapter.setList(CollectRepository.getGroups())
    }

    /**
     * Delivered on the main thread, as it touches the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCollectFolder(msg: CollectGroupMsg) {
        updateGroup()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register in initView so the bus drops this dialog along with its view.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Folder row: name, recipe count and one cover.
     */
    class GroupAdapter : BaseQuickAdapter<CollectActivity.GroupBean, BaseViewHolder>(R.layout.item_collect_group1) {
        override fun convert(holder: BaseViewHolder, item: CollectActivity.GroupBean) {
            val row = ItemCollectGroup1Binding.bind(holder.itemView)
            row.name.text = item.name
            // E.g. num 3 reads "3道菜谱".
            row.num.text = item.num.toString() + "道菜谱"
            // The newest recipe's cover stands for the folder; an empty folder shows the placeholder.
            if (item.list.isNotEmpty()) {
                Glide.with(context).load(item.list[0].cover).placeholder(R.drawable.loading_home)
                    .into(row.img1)
            } else {
                row.img1.setImageResource(R.drawable.loading_home)
            }
        }
    }
}
