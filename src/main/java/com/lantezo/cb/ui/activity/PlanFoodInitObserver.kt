/*
 * Handles DiyResultActivity's first plan request: a received plan gets the request map and is
 * saved as today's plan.
 */
package com.lantezo.cb.ui.activity

import android.content.Context

import com.lantezo.cb.common.bean.PlanFoodBean
import com.lantezo.cb.net.BaseObserver

import ads.LogUtil
import ads.ToastUtils

class PlanFoodInitObserver(private val activity: DiyResultActivity, context: Context) :
    BaseObserver<PlanFoodBean>(context) {

    /**
     * An error sets resultError, and the page closes at once if the progress animation has already
     * ended.
     */
    override fun onError(e: Throwable) {
        LogUtil.log("测试", e.message)
        activity.resultError = true
        if (activity.hasProgress) {
            ToastUtils.show("获取食谱失败，请重试")
            activity.finish()
        }
    }

    override fun toNext(bean: PlanFoodBean) {
        activity.planFoodBean = bean
        activity.planFoodBean?.mapInfo = activity.mapInfo
        DiySelActivity.saveTodayPlan(activity.planFoodBean!!)
        if (activity.hasProgress) activity.toResult()
    }
}
