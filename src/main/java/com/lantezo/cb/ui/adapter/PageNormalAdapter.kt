/*
 * Feeds a FragmentPagerAdapter straight from the mutable fragmentList, so the page count and each
 * page follow that list as filled by the caller.
 */
package com.lantezo.cb.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PageNormalAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(
    fragmentManager
) {
    var fragmentList: MutableList<Fragment> = ArrayList()

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        // Position is used as a direct list index.
        return fragmentList[position]
    }

}
