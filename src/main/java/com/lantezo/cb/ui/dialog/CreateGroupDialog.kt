/*
 * Collects a name for a new collection folder. Blank or already-used names are rejected with a
 * toast. Otherwise it stores a CollectGroupBean through LitePal and posts a CollectGroupMsg on
 * EventBus.
 */
package com.lantezo.cb.ui.dialog

import android.text.InputFilter
import android.view.View
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseDialog2
import com.lantezo.cb.common.bean.CollectGroupBean
import com.lantezo.cb.common.bean.CollectGroupMsg
import com.lantezo.cb.databinding.DialogAddCollectFolderBinding
import ads.ToastUtils
import com.lantezo.cb.widget.CharFilter
import com.lantezo.cb.widget.EmojiInputFilter
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal

class CreateGroupDialog :
    BaseDialog2<DialogAddCollectFolderBinding>() {
    override val layoutId: Int
        get() = R.layout.dialog_add_collect_folder

    override fun initView(view: View) {
        // Input is capped at 10 characters and passes through the emoji filter and
        // CharFilter.wnrCharFilter before it reaches saveCollectFolder.
        binding.edName.filters = arrayOf(InputFilter.LengthFilter(10), EmojiInputFilter(), CharFilter.wnrCharFilter())
        binding.cancel.setOnClickListener { dismissDialog() }
        binding.commit.setOnClickListener { saveCollectFolder() }
    }

    /**
     * 将新建收藏夹数据保存到数据库
     */
    fun saveCollectFolder() {
        val name = binding.edName.text.toString()
        if (name.isBlank()) {
            ToastUtils.show("收藏夹名称不能为空")
            return
        }
        // Exact-match lookup on name; any existing row with the same name stops the save.
        val collectGroupBean = LitePal.where("name=?", name).findFirst(
            CollectGroupBean::class.java
        )
        if (null != collectGroupBean) {
            ToastUtils.show("收藏夹已存在")
            return
        }
        dismissDialog()
        //时间戳做唯一键
        val time = System.currentTimeMillis()
        // The first argument joins the name and the millisecond time, e.g. name "汤" at time 123
        // gives "汤123"; the same time is also passed as the third argument.
        val bean = CollectGroupBean(name + time, name, time)
        bean.saveThrows()
        EventBus.getDefault().post(CollectGroupMsg(0, 1, null))
    }
}
