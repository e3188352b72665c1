/*
 * Shows a static intro screen: three text lines each highlight a phrase in the orange #FE681A via
 * SpanUtils, the back button routes through onBackPressed, and the commit button opens
 * DiySelActivity.
 */
package com.lantezo.cb.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import ads.SpanUtils
import com.lantezo.cb.common.base.BaseActivity
import com.lantezo.cb.databinding.ActivityDiyStartBinding

class DiyStartActivity : BaseActivity<ActivityDiyStartBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("")
        // The shared title bar is set up empty and then hidden, since this layout draws its own
        // back button.
        titleBar.visibility = View.GONE
        baseBind.back.setOnClickListener {
            onBackPressed()
        }
        val color = Color.parseColor("#FE681A")
        baseBind.info1.setText(
            SpanUtils.of("适合").setForegroundColor(color)
                .append("你的用餐习惯、口味喜好").create()
        )
        baseBind.info2.setText(
            SpanUtils.of("不用")
                .append("纠结").setForegroundColor(color).append("每天吃什么").create()
        )
        baseBind.info3.setText(
            SpanUtils.of("贴合").setForegroundColor(color).append("全家饮食需求").create()
        )
        baseBind.commit.setOnClickListener {
            openActivity(DiySelActivity::class.java)
        }
    }

    override fun getViewBinding(): ActivityDiyStartBinding {
        return ActivityDiyStartBinding.inflate(layoutInflater)
    }
}
