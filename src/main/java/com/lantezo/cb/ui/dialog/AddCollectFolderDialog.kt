/*
 * Creates a new collection folder from the typed name. On commit, the name is rejected if it is
 * blank or already exists in LitePal. Otherwise the dialog closes, a CollectGroupBean is saved,
 * and a CollectGroupMsg is posted on the default EventBus.
 */
package com.lantezo.cb.ui.dialog

import android.text.InputFilter
import android.view.View

import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseDialog2
import com.lantezo.cb.common.bean.CollectGroupBean
import com.lantezo.cb.common.bean.CollectGroupMsg
import ads.ToastUtils
import com.lantezo.cb.databinding.DialogAddCollectFolderBinding
import com.lantezo.cb.widget.CharFilter
import com.lantezo.cb.widget.EmojiInputFilter

import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal

//添加新的收藏夹
class AddCollectFolderDialog : BaseDialog2<DialogAddCollectFolderBinding>() {

    override fun initView(view: View) {

        // Limits input to 10 characters and applies the emoji and character filters to every edit.
        binding.edName.filters =
            arrayOf(InputFilter.LengthFilter(10), EmojiInputFilter(), CharFilter.wnrCharFilter())
        binding.cancel.setOnClickListener { dismissDialog() }
        binding.commit.setOnClickListener { toAddFolder() }

    }

    private fun toAddFolder() {
        val folderName: String = binding.edName.text.toString()
        //这里需要判空和判重
        when {
            folderName.isBlank() -> ToastUtils.show("收藏夹名称不能为空")
            // An exact match on the name column shows a toast and leaves the dialog open.
            LitePal.where("name=?", folderName).findFirst(CollectGroupBean::class.java) != null -> ToastUtils.show(
                "收藏夹已存在"
            )
            else -> {
                dismissDialog()
                val time = System.currentTimeMillis()
                // The first argument joins name and timestamp, e.g. "Soup" at 1700 ms gives
                // "Soup1700"; saveThrows throws on failure instead of returning false.
                CollectGroupBean(folderName + time, folderName, time).saveThrows()
                EventBus.getDefault().post(CollectGroupMsg(0, 1, null))
            }
        }
    }

    override val layoutId = R.layout.dialog_add_collect_folder
}
