/*
 * Maps the detail menu's item numbers to actions on CookDetailActivity.
 */
package com.lantezo.cb.ui.activity

import app.navigation.ActivityNavigator

/**
 * Actions of the detail menu: 1 collect / uncollect, 2 the step gallery, 3 the unit chart. Menu 4
 * (screen on) is handled inside the dialog.
 */
class MenuListener(private val activity: CookDetailActivity) : (Int) -> Unit {
    override fun invoke(type: Int) {
        when (type) {
            // Same toggle as the collect button: a stored 1 sends 0, anything else sends 1.
            1 -> activity.initOperate(2, if (activity.dataBean.isCollect == 1) 0 else 1)
            // Does nothing until the detail has loaded and detailBean is set; unknown numbers fall
            // through silently.
            2 -> activity.detailBean?.let {
                ActivityNavigator.openCookGallery(activity, it.instruction, it.ingredient)
            }
            3 -> activity.openActivity(UnitConversionActivity::class.java)
        }
    }
}
