/*
 * Pairs a view with a time, default zero, and an optional second view.
 */
package com.lantezo.cb.common.bean

import android.view.View

class HomeAdBean(var view:View, var time:Long = 0,var adView:View?=null) {
}
