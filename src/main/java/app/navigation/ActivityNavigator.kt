/*
 * Builds explicit intents for the app's screens and starts them at once from the Context the
 * caller passes, putting each screen's inputs into named extras. Beans and lists are sent as JSON
 * strings made by GsonUtils, while dates go in as LocalDate extras, so each receiving activity
 * must read back the same keys in the same form. The three openCookDetail overloads all end in the
 * one taking a CookListDataBean, after converting a plan bean or a bare id. No method here adds
 * intent flags.
 */
package app.navigation

import android.content.Context
import android.content.Intent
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
import config.AdConfig
import ads.GsonUtils
import org.joda.time.LocalDate

object ActivityNavigator {

    fun openAddPlan(context: Context, type: Int) {
        val intent = Intent(context, AddPlanActivity::class.java)
        intent.putExtra("type", type)
        context.startActivity(intent)
    }

    fun openUserAgreement(context: Context) {
        val intent = Intent(context, WebViewCommonActivity::class.java)
        // The "title" and "url" keys are shared with openPrivacyPolicy; only the values differ
        // between the two web pages.
        intent.putExtra("title", "用户协议")
        intent.putExtra("url", AdConfig.userAgreementUrl)
        context.startActivity(intent)
    }

    fun openCookDetail(context: Context, bean: CookListDataBean) {
        val intent = Intent(context, CookDetailActivity::class.java)
        // The bean is sent as a JSON string, so the detail screen gets a copy built from that text
        // rather than this object.
        intent.putExtra("bean", GsonUtils.toJson(bean))
        context.startActivity(intent)
    }

    fun openCookDetail(context: Context, bean: CookPlanDetailBean) {
        // Builds a minimal list bean from the plan bean: only fid, name, cover and source are
        // copied, and both counters are set to the string "0" rather than taken from the plan.
        val cookBean = CookListDataBean()
        cookBean.fid = bean.fid
        cookBean.name = bean.name
        cookBean.cover = bean.cover
        cookBean.source = bean.source.toInt()
        cookBean.n_collects = "0"
        cookBean.n_pv = "0"
        openCookDetail(context, cookBean)
    }

    fun openCookDetail(context: Context, id: String) {
        val bean = CookListDataBean()
        // Only fid is set; every other field keeps the CookListDataBean default when it is
        // serialized.
        bean.fid = id
        openCookDetail(context, bean)
    }

    fun openCookGallery(context: Context, instruction: List<*>, ingredient: List<*>) {
        val intent = Intent(context, CookGalleryActivity::class.java)
        // The key "bean" carries a list here, not a single bean, and the two lists are serialized
        // separately.
        intent.putExtra("bean", GsonUtils.toJson(instruction))
        intent.putExtra("materials", GsonUtils.toJson(ingredient))
        // Every call from here passes 0 as the index.
        intent.putExtra("index", 0)
        context.startActivity(intent)
    }

    fun openCollectGroup(context: Context, id: String, name: String) {
        val intent = Intent(context, CollectGroupListActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("name", name)
        context.startActivity(intent)
    }

    fun openCookPlan(context: Context, localDate: LocalDate) {
        val intent = Intent(context, CookPlanActivity::class.java)
        // Joda's LocalDate is Serializable, so this uses the Serializable putExtra overload;
        // openPlanInventory and openSharePlan use the same "localDate" key.
        intent.putExtra("localDate", localDate)
        context.startActivity(intent)
    }

    // Starts a new DIY flow unless a selection already exists
    fun openDiy(context: Context) {
        if (DiySelActivity.loadTodayPlan() == null) {
            context.startActivity(Intent(context, DiyStartActivity::class.java))
        } else {
            context.startActivity(Intent(context, DiyResultActivity::class.java))
        }
    }

    fun openPlanInventory(context: Context, localDate: LocalDate) {
        val intent = Intent(context, PlanInventoryActivity::class.java)
        intent.putExtra("localDate", localDate)
        context.startActivity(intent)
    }

    fun openPrivacyPolicy(context: Context) {
        val intent = Intent(context, WebViewCommonActivity::class.java)
        intent.putExtra("title", "隐私政策")
        intent.putExtra("url", AdConfig.privacyPolicyUrl)
        context.startActivity(intent)
    }

    fun openSharePlan(context: Context, localDate: LocalDate) {
        val intent = Intent(context, ShareCookPlanActivity::class.java)
        intent.putExtra("localDate", localDate)
        context.startActivity(intent)
    }
}
