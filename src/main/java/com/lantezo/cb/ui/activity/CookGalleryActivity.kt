/*
 * Shows a recipe's steps one per page, each with an image and text, read from a JSON list in the
 * "bean" extra and opened at the "index" extra. Turning a page updates the "步骤N" title, the
 * "N/total" counter and a progress bar whose maximum is the step count. The title bar's right text
 * opens MaterialsActivity with the "materials" extra passed straight through. A switch stores a
 * keep-screen-on preference in AdConfig, and updateScreenOn applies that stored value to the
 * window flag.
 */
package com.lantezo.cb.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseActivity
import com.lantezo.cb.common.bean.CookDetailBean
import com.lantezo.cb.databinding.ActivityCookGalleryBinding
import com.zhouwei.mzbanner.holder.MZViewHolder
import ads.GsonUtils
import config.AdConfig

class CookGalleryActivity : BaseActivity<ActivityCookGalleryBinding>() {
    /**
     * Step count, set from the parsed list before any page event, so the counter's denominator
     * depends on it.
     */
    var total: Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("步骤1", R.color.text_black, false, false)

        titleBar.leftImage.setImageResource(R.drawable.svg_arrow_back_white)
        titleBar.centerTextView.setTextColor(Color.WHITE)
        titleBar.rightTextView.setText("食材用料")
        titleBar.rightTextView.setTextColor(Color.WHITE)
        val materials = intent.getStringExtra("materials")
        titleBar.rightTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val materialsIntent = Intent(context, MaterialsActivity::class.java)
                materialsIntent.putExtra("materials", materials)
                startActivity(materialsIntent)
            }
        })

        val instructions: List<CookDetailBean.DataBean.InstructionBean> = GsonUtils.jsonToList(
            intent.getStringExtra("bean"),
            CookDetailBean.DataBean.InstructionBean::class.java
        )
        total = instructions.size
        baseBind.banner.setIndicatorVisible(false)
        baseBind.banner.setPages(instructions) { BannerHolder() }
        baseBind.banner.addPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(page: Int) {
                // Pages are zero-based but steps are shown from one: page 0 appears as "步骤1" and
                // "1/total".
                val position = page + 1
                titleBar.centerTextView.setText("步骤" + position)
                baseBind.num.setText(position.toString() + "/" + total)
                baseBind.probarTopic.setProgress(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The start page is set without animation, and the counter, maximum and progress are set
        // directly so they are correct even if no page-change event fires. With index 2 and 5
        // steps this shows "3/5" and progress 3 of 5.
        val index: Int = intent.getIntExtra("index", 0)
        baseBind.banner.getViewPager().setCurrentItem(index, false)
        baseBind.num.setText((index + 1).toString() + "/" + total)
        baseBind.probarTopic.setMax(total)
        baseBind.probarTopic.setProgress(index + 1)
        
        // The switch starts from the stored preference. Each toggle saves the new value first and
        // then reapplies the flag from storage.
        baseBind.switchScreen.setChecked(AdConfig.isKeepScreenOn())
        baseBind.switchScreen.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                AdConfig.setKeepScreenOn(isChecked)
                updateScreenOn()
            }
        })
        // Applies the stored setting once on open, since the listener only runs when the switch is
        // toggled.
        updateScreenOn()
    }

    private fun updateScreenOn() {
        if (AdConfig.isKeepScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun getViewBinding(): ActivityCookGalleryBinding {
        return ActivityCookGalleryBinding.inflate(layoutInflater)
    }

    /**
     * createView inflates the page layout and keeps its image and text views, and onBind then
     * fills them. onBind depends on createView having run first, because it asserts the image view
     * is non-null.
     */
    class BannerHolder : MZViewHolder<CookDetailBean.DataBean.InstructionBean> {
        var imageView: ImageView? = null
        var infoView: TextView? = null

        override fun onBind(
            context: Context?,
            position: Int,
            data: CookDetailBean.DataBean.InstructionBean
        ) {
            // The big loading drawable stays visible until the step image has loaded.
            Glide.with(context!!)
                .load(data.url)
                .placeholder(R.drawable.loading_detail_big)
                .into(imageView!!)
            infoView?.setText(data.text)
        }

        override fun createView(context: Context?): View {
            val view: View = LayoutInflater.from(context).inflate(R.layout.banner_cook_gallery, null)
            imageView = view.findViewById<ImageView>(R.id.img)
            infoView = view.findViewById<TextView>(R.id.info)
            return view
        }
    }
}
