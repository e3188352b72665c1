/*
 * Fragment typed to LayoutSecondfragmentBinding that adds no view setup of its own.
 */
package com.lantezo.cb.ui.fragment

import android.os.Bundle

import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseBindingFragment
import com.lantezo.cb.databinding.LayoutSecondfragmentBinding

class Secondfragment : BaseBindingFragment<LayoutSecondfragmentBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * Hands back the layout_secondfragment resource id to whoever calls it.
     */
    fun getLayoutId(): Int {
        return R.layout.layout_secondfragment;
    }


}
