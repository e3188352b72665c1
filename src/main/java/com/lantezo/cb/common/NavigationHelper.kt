/*
 * A stateless singleton of helpers, each of which starts one activity from the given context with
 * an explicit Intent. Beans and lists are sent as JSON strings made by GsonUtils, and Joda
 * LocalDate values go as Serializable extras. The receiving screen must read back the same keys
 * and Gson shapes. The three toCookDetail overloads all end in the CookListDataBean version, so
 * the detail screen gets only one input format. toDiy is the one helper whose target depends on
 * state: it picks between two screens from DiySelActivity.loadTodayPlan().
 */
package com.lantezo.cb.common

import android.content.Context
import android.content.Intent
import com.lantezo.cb.common.bean.CookDetailBean
import com.lantezo.cb.common.bean.CookListDataBean
import com.lantezo.cb.common.bean.CookPlanDetailBean
import com.lantezo.cb.ui.activity.AddPlanActivity
import com.lantezo.cb.ui.activity.CollectGroupListActivity
import com.lantezo.cb.ui.activity.CookDetailActivity
import com.lantezo.cb.ui.activity.CookGalleryActivity
import com.lantezo.cb.ui.activity.CookPlanActivity
import com.lantezo.cb.ui.activity.DiyResultActivity
import com.lantezo.cb.ui.activity.DiySelActivity
import com.lantezo.cb.ui.activity.DiyStartActivity
import com.lantezo.cb.ui.activity.PlanInventoryActivity
import com.lantezo.cb.ui.activity.ShareCookPlanActivity
import com.lantezo.cb.ui.activity.WebViewCommonActivity
import ads.GsonUtils
import config.AdConfig
import org.joda.time.LocalDate

/**
 * @功能描述 页面跳转的工具类
 */
object NavigationHelper {
    /**
     * toAgreement and toPrivacy send the same web view screen and differ only in the "title" text
     * and the AdConfig URL under "url".
     */
    fun toAgreement(context: Context) {
        val intent = Intent(context, WebViewCommonActivity::class.java)
        intent.putExtra("title", "用户协议")
        intent.putExtra("url", AdConfig.userAgreementUrl)
        context.startActivity(intent)
    }

    fun toPrivacy(context: Context) {
        val intent = Intent(context, WebViewCommonActivity::class.java)
        intent.putExtra("title", "隐私政策")
        intent.putExtra("url", AdConfig.privacyPolicyUrl)
        context.startActivity(intent)
    }

    fun toCookDetail(context: Context, bean: CookListDataBean) {
        val intent = Intent(context, CookDetailActivity::class.java)
        // The bean goes over as a JSON string under "bean", so CookDetailActivity must parse it
        // with the same CookListDataBean shape.
        intent.putExtra("bean", GsonUtils.toJson(bean))
        context.startActivity(intent)
    }

    fun toCookDetail(context: Context, bean: CookPlanDetailBean) {
        // Copies the plan entry's id, name, cover and source into a list bean. The collect and
        // view counts are set to "0" rather than copied.
        val cookListDataBean = CookListDataBean().apply {
            fid = bean.fid
            name = bean.name
            cover = bean.cover
            source = bean.source
            n_collects = "0"
            n_pv = "0"
        }
        toCookDetail(context, cookListDataBean)
    }


    fun toCookDetail(context: Context, id: String) {
        // Only fid is set, so every other field keeps its CookListDataBean default when
        // serialized.
        val bean = CookListDataBean().apply {
            fid = id
        }
        toCookDetail(context, bean)
    }

    fun toPlanInventory(context: Context, localDate: LocalDate) {
        val intent = Intent(context, PlanInventoryActivity::class.java)
        // The "localDate" key is also used by toSharePlan and toCookPlan, each with its own target
        // activity.
        intent.putExtra("localDate", localDate)
        context.startActivity(intent)
    }

    fun toCookGallery(
        context: Context,
        instruction: List<CookDetailBean.DataBean.InstructionBean>,
        ingredient: List<CookDetailBean.DataBean.IngredientBean>
    ) {
        val intent = Intent(context, CookGalleryActivity::class.java)
        intent.putExtra("bean", GsonUtils.toJson(instruction))
        intent.putExtra("materials", GsonUtils.toJson(ingredient))
        // Index 0 opens the gallery at the first entry of the instruction list.
        intent.putExtra("index", 0)
        context.startActivity(intent)
    }

    fun toSharePlan(context: Context, localDate: LocalDate) {
        val intent = Intent(context, ShareCookPlanActivity::class.java)
        intent.putExtra("localDate", localDate)
        context.startActivity(intent)
    }

    fun toAddPlan(context: Context, type: Int) {
        val intent = Intent(context, AddPlanActivity::class.java)
        intent.putExtra("type", type)
        context.startActivity(intent)
    }

    fun toCookPlan(context: Context, localDate: LocalDate) {
        val intent = Intent(context, CookPlanActivity::class.java)
        intent.putExtra("localDate", localDate)
        context.startActivity(intent)
    }

    fun toCookGroupList(context: Context, id: String, name: String) {
        val intent = Intent(context, CollectGroupListActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("name", name)
        context.startActivity(intent)
    }

    fun toDiy(context: Context) {
        // A non-null DiySelActivity.loadTodayPlan() skips the start page and opens the result page
        // directly; a null value always starts from DiyStartActivity.
        if (DiySelActivity.loadTodayPlan() == null) {
            context.startActivity(Intent(context, DiyStartActivity::class.java))
        } else {
            context.startActivity(Intent(context, DiyResultActivity::class.java))
        }
    }
}
