/*
 * Builds or edits a custom plan dish. The name comes from the text field, the photo from the
 * camera or album chosen in SelCookImgDialog, and save() fills the bean and hands it on. Photos
 * are written to private files first, and only their path is kept in cover.
 */
package com.lantezo.cb.ui.dialog

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import ads.ToastUtils
import com.bumptech.glide.Glide
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseDialog2
import com.lantezo.cb.common.bean.CookPlanDetailBean
import com.lantezo.cb.databinding.DialogAddCustomCookBinding
import java.io.File
import java.io.FileOutputStream

/**
 * 自定义菜谱：creates a custom dish for the slot (ctime = weekday, type = meal), or edits [bean] in
 * place. Nothing is stored here; the caller gets the bean through [onSave].
 */
class AddCustomCookDialog(
    private val ctime: String = "",
    private val type: Int = 1,
    private val bean: CookPlanDetailBean? = null,
    private val onSave: ((CookPlanDetailBean) -> Unit)? = null
) : BaseDialog2<DialogAddCustomCookBinding>() {

    /**
     * Local path of the dish photo, copied into the app's files dir; it becomes the cover.
     */
    private var cover: String? = bean?.cover

    /**
     * Registered as a property so the launcher exists before the dialog starts; a cancelled
     * capture gives null and changes nothing.
     */
    private val takePhoto = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let { setCover(saveBitmap(it)) }
    }

    /**
     * Same for the album; a cancelled pick gives a null uri.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { setCover(copyImage(it)) }
    }

    override val layoutId: Int
        get() = R.layout.dialog_add_custom_cook

    override fun initView(view: View) {
        if (bean != null) {
            binding.title.text = "编辑菜谱"
            binding.edName.setText(bean.name)
            binding.edName.setSelection(binding.edName.text.length)
        }
        // With no cover yet the icon drawable is shown.
        showCover()
        binding.close.setOnClickListener { dismissDialog() }
        // 1 = camera, 2 = album.
        binding.img.setOnClickListener {
            SelCookImgDialog { way ->
                if (way == 1) takePhoto.launch(null) else pickImage.launch("image/*")
            }.show(parentFragmentManager)
        }
        binding.commit.setOnClickListener { save() }
    }

    private fun save() {
        val name = binding.edName.text.toString().trim()
        // A blank name only warns; the dialog stays open.
        if (name.isBlank()) {
            ToastUtils.show("请输入菜谱名称")
            return
        }
        // A new dish gets fid "custom" plus the current millis and the slot's type and ctime; an
        // edited bean keeps its own.
        val result = bean ?: CookPlanDetailBean().also {
            it.fid = "custom" + System.currentTimeMillis()
            it.type = type
            it.ctime = ctime
        }
        result.name = name
        result.cover = cover
        result.isCustom = true
        // The dialog closes before the callback runs, with the same bean instance that was edited.
        dismissDialog()
        onSave?.invoke(result)
    }

    private fun setCover(path: String?) {
        // A failed save gives null and leaves the previous cover.
        path ?: return
        cover = path
        showCover()
    }

    private fun showCover() {
        Glide.with(this).load(cover).placeholder(R.drawable.icon_cook_custom1)
            .error(R.drawable.icon_cook_custom1).into(binding.img)
    }

    private fun newCoverFile(): File {
        val dir = File(mContext.filesDir, "custom_cook")
        dir.mkdirs()
        // Each photo gets its own millis-named file, so replacing a cover writes a new file and
        // leaves the old one.
        return File(dir, "cook_" + System.currentTimeMillis() + ".jpg")
    }

    private fun saveBitmap(bitmap: Bitmap): String? = try {
        val file = newCoverFile()
        // JPEG at quality 90; any failure toasts and yields null.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        file.absolutePath
    } catch (e: Exception) {
        ToastUtils.show("图片保存失败")
        null
    }

    private fun copyImage(uri: Uri): String? = try {
        val file = newCoverFile()
        // A null stream from the resolver throws at !!, which the catch turns into the toast and
        // null.
        mContext.contentResolver.openInputStream(uri)!!.use { input ->
            FileOutputStream(file).use { input.copyTo(it) }
        }
        file.absolutePath
    } catch (e: Exception) {
        ToastUtils.show("图片保存失败")
        null
    }
}
