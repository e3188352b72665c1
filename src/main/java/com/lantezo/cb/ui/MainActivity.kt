/*
 * Main screen that hosts a drawer and fragments tracked by the tags in FRAGMENT_TAG. On first
 * start, initFragment adds the home and mine fragments in one transaction. After recreation,
 * initView first looks the existing fragments up by tag, so they are shown rather than added
 * again. selectFragment hides every known fragment, then shows or lazily creates the one at the
 * chosen index. Back closes an open drawer first; otherwise it takes two presses within TIME_EXIT
 * milliseconds to leave. A "fid" extra, at launch or in onNewIntent, opens the cook detail screen.
 */
package com.lantezo.cb.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.fragment.app.FragmentTransaction
import ads.ToastUtils
import app.navigation.ActivityNavigator
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseActivity
import com.lantezo.cb.databinding.ActivityMainBinding
import com.lantezo.cb.ui.fragment.Homefragment
import com.lantezo.cb.ui.fragment.MineFragment
import com.lantezo.cb.ui.fragment.Secondfragment

class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Indexes 0, 1 and 2 map to the home, second and mine fragments; the same tags add the
     * fragments and find them again after recreation.
     */
    private val FRAGMENT_TAG = arrayOf("Homefragment", "Welfarefragment", "Minefragment")
    private var mBackPressed: Long = 0
    var mFragmentTag_index: Int = 0
    var CODE_FRAGMENT_KEY = "fragment_tag"
    var homefragment: Homefragment? = null
    var secondfragment: Secondfragment? = null
    var minefragment: MineFragment? = null
    /**
     * Window in milliseconds for the second back press: a press at t=1000 followed by one at
     * t=2500 exits.
     */
    private val TIME_EXIT = 2000


    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("")
        titleBar.visibility = View.GONE
        // After recreation the FragmentManager has already restored the fragments, so they must be
        // found by tag; creating new ones would stack duplicates over the restored ones.
        if (savedInstanceState != null) {
            // Set Fragment
            if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG[0]) != null) {
                homefragment =
                    supportFragmentManager.findFragmentByTag(FRAGMENT_TAG[0]) as Homefragment
            }
            if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG[1]) != null) {
                secondfragment =
                    supportFragmentManager.findFragmentByTag(FRAGMENT_TAG[1]) as Secondfragment
            }
            if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG[2]) != null) {
                minefragment =
                    supportFragmentManager.findFragmentByTag(FRAGMENT_TAG[2]) as MineFragment
            }


            mFragmentTag_index = savedInstanceState.getInt(CODE_FRAGMENT_KEY)
            initFragment()
        } else {
            initFragment()

        }

        getExtra(intent)

    }


    /**
     * A null field means that fragment does not exist yet and is added; a non-null one, filled
     * from the FragmentManager on restore, is only shown.
     */
    private fun initFragment() {
        val ft = supportFragmentManager.beginTransaction()

        // PRINCIPAL Fragment Class


        if (homefragment == null) {
            homefragment =  Homefragment()
            ft.add(R.id.content_fragment, homefragment!!, FRAGMENT_TAG[0])
        } else {
            ft.show(homefragment!!)
        }

        if (minefragment == null) {
            minefragment =  MineFragment()
            ft.add(R.id.mine_fragment, minefragment!!, FRAGMENT_TAG[2])
        } else {
            ft.show(minefragment!!)
        }
        ft.commit()
    }

    // FRAGMENT MANAGER
    private fun selectFragment(index: Int) {
        val ft = supportFragmentManager.beginTransaction()
        // Hiding every fragment first leaves only the one chosen below visible.
        hideFragment(ft)
        when (index) {
            0 -> {
                if (homefragment == null) {
                    homefragment =  Homefragment()
                    ft.add(R.id.content_fragment, homefragment!!, FRAGMENT_TAG[0])
                } else {
                    ft.show(homefragment!!)
                }
            }
            1 -> if (secondfragment == null) {
                secondfragment =  Secondfragment()
                ft.add(R.id.content_fragment, secondfragment!!, FRAGMENT_TAG[1])
            } else {
                ft.show(secondfragment!!)
            }
            2 -> if (minefragment == null) {
                minefragment =  MineFragment()
                ft.add(R.id.content_fragment, minefragment!!, FRAGMENT_TAG[2])
            } else {
                ft.show(minefragment!!)
            }
        }
        ft.commit()
    }

    private fun hideFragment(ft: FragmentTransaction) {
        if (homefragment != null) ft.hide(homefragment!!)
        if (secondfragment != null) ft.hide(secondfragment!!)
        if (minefragment != null) ft.hide(minefragment!!)
    }

    // BACK BUTTON
    override fun onBackPressed() {
        if (baseBind.drawer.isDrawerOpen(GravityCompat.START)) {
            baseBind.drawer.closeDrawer(GravityCompat.START)
        } else {
            // A press counts as the second only if it comes before the stored time plus TIME_EXIT;
            // mBackPressed starts at 0, so the first press lands in the else branch and stores the
            // current time.
            if (mBackPressed + TIME_EXIT > System.currentTimeMillis()) {
                super.onBackPressed()
            } else {
                ToastUtils.show("再点击一次返回退出程序")
                mBackPressed = System.currentTimeMillis()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            getExtra(intent)
        }
    }

    //获取其他页面是否需要打开菜谱详情的标识
    private fun getExtra(intent: Intent) {
        // Both the launch intent and later intents from onNewIntent arrive here; a missing or null
        // fid does nothing.
        if (intent.hasExtra("fid")) {
            val fid = intent.getStringExtra("fid")
            if (fid != null) {
                ActivityNavigator.openCookDetail(context, fid)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(CODE_FRAGMENT_KEY, mFragmentTag_index)
        super.onSaveInstanceState(outState)
    }

    /**
     * 打开侧边栏
     */
    fun openDrawer() {
        baseBind.drawer.openDrawer(GravityCompat.START)
    }

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }
}
