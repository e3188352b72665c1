/*
 * Shows a kitchen unit conversion chart with a title-bar action that captures layMain as a bitmap
 * and saves it to the gallery under one fixed name. Only layMain is captured, so the title bar is
 * not in the image.
 */
package com.lantezo.cb.ui.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.lantezo.cb.common.base.BaseActivity
import com.lantezo.cb.databinding.ActivityUnitConversionBinding
import ads.ImageUtils
import ads.ToastUtils

class UnitConversionActivity : BaseActivity<ActivityUnitConversionBinding>() {

    override fun getViewBinding() = ActivityUnitConversionBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("常用厨房单位换算")
        titleBar.rightTextView.text="保存至相册"
        titleBar.rightTextView.setOnClickListener {
            val bitmap = ImageUtils.captureView(baseBind.layMain, this)
            ImageUtils.saveImageToGallery(context,bitmap,"常用厨房单位换算")
            ToastUtils.show("图片已保存至本地图库")
        }
    }
}
