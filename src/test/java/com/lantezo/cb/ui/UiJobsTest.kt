/*
 * Drives the app's screens under Robolectric against the test API server and checks what each user
 * job leaves behind: adapter rows, toasts, started intents, LitePal rows and the keep-screen-on
 * setting. Each test builds an activity through a controller, then waitUntil advances the paused
 * main looper until replies posted from network threads have filled the screen. row lays out a
 * RecyclerView so a view holder exists to click. Navigation is followed by popping the started
 * intent from the shadow and building the next activity from it. Tests share the database, SpUtils
 * preferences and AdConfig, and expected lists come from calling HttpMain directly.
 */
package com.lantezo.cb.ui

import ads.CacheManager
import ads.GsonUtils
import ads.SpUtils
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantezo.cb.R
import com.lantezo.cb.common.bean.CookListDataBean
import com.lantezo.cb.net.ApiClientTest
import com.lantezo.cb.net.HttpMain
import com.lantezo.cb.ui.activity.AboutActivity
import com.lantezo.cb.ui.activity.CookClassActivity
import com.lantezo.cb.ui.activity.CookClassListActivity
import com.lantezo.cb.ui.activity.CookDetailActivity
import com.lantezo.cb.ui.activity.CookGalleryActivity
import com.lantezo.cb.ui.activity.MaterialsActivity
import com.lantezo.cb.ui.activity.RankActivity
import com.lantezo.cb.ui.activity.SearchActivity
import com.lantezo.cb.ui.activity.SeasonListActivity
import com.lantezo.cb.ui.activity.UnitConversionActivity
import com.lantezo.cb.ui.activity.WebViewCommonActivity
import com.lantezo.cb.ui.dialog.CookDetailMenuDialog
import com.lantezo.cb.ui.dialog.ScreenOnDialog
import com.lantezo.cb.ui.fragment.Homefragment
import config.AdConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.lantezo.cb.ui.Ui.shown
import org.junit.runner.RunWith
import org.joda.time.LocalDate
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.math.roundToInt

/** The screens of the home, drawer, browse and detail jobs, run against the replacement API server. */
@RunWith(RobolectricTestRunner::class)
class UiJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Reads TestApi.url before each test, so whatever initialising that property does has happened
     * before any screen sends a request.
     */
    @Before
    fun server() {
        ApiClientTest.TestApi.url
    }

    /** Runs the main looper (and its clock) until [cond] holds; replies arrive on OkHttp's threads. */
    private fun waitUntil(what: String, cond: () -> Boolean) {
        // A real-time deadline of 15 seconds, because replies come from other threads and
        // advancing the looper's clock alone would not wait for them.
        val end = System.currentTimeMillis() + 15000
        // cond is tested before any idling, so a condition that already holds returns without
        // running the looper, unlike Ui.waitUntil, which idles once first.
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // The sleep gives network threads real time to post their replies; idleFor then moves
            // the main clock 50 ms, running what they posted and any delayed tasks due by then.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /**
     * Under Robolectric a RecyclerView has no view holders until it is measured and laid out, so
     * this forces a 1080 by 1920 layout; a row that falls outside that height has no holder and
     * the !! throws.
     */
    private fun row(rec: RecyclerView, position: Int): View {
        rec.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rec.layout(0, 0, 1080, 1920)
        return rec.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the first step's picture on the detail screen, which opens the step gallery. */
    private fun gallery(act: CookDetailActivity): CookGalleryActivity {
        // nextStartedActivity removes the intent from the shadow's queue, so a later call in the
        // same test sees the next screen started.
        shown(row(act.baseBind.recView2, 0).findViewById<View>(R.id.img)).performClick()
        return Robolectric.buildActivity(CookGalleryActivity::class.java, shadowOf(act).nextStartedActivity).setup().get()
    }

    /**
     * Returns the controller so tests can close the screen with pause, stop and destroy. The bean
     * carries only the fid; the wait ends when the screen has loaded the full recipe into
     * detailBean.
     */
    private fun detailScreen(fid: String) = Robolectric.buildActivity(CookDetailActivity::class.java,
        Intent(app, CookDetailActivity::class.java).putExtra("bean", GsonUtils.toJson(CookListDataBean().apply { this.fid = fid }))
    ).setup().also { screen ->
        waitUntil("detail") { screen.get().detailBean != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // the screen-on hint that initView posts
    }

    private fun detail(fid: String) = detailScreen(fid).get()

    /**
     * findFirst gives null when no row has that fid, which is why callers use !! or ?.
     */
    private fun stored(fid: String) = LitePal.where("fid=?", fid).findFirst(CookListDataBean::class.java)

    @Test // J03
    fun pushFidOpensTheRecipe() {
        // A fid extra makes MainActivity start the detail screen at once; the bean check only asks
        // that its JSON text contains the fid.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("fid", "1001")).setup().get()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(CookDetailActivity::class.java.name, next.component!!.className)
        assertTrue(next.getStringExtra("bean")!!.contains("1001"))
    }

    @Test // J05
    fun firstBackOnMainAsksForASecond() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onBackPressed()
        assertEquals("再点击一次返回退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
    }

    @Test // J06, J07
    fun homeShowsTheServersListsAndSwitchesTabs() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get().homefragment!!
        val rec = home.binding.recMain
        waitUntil("home feed") { (rec.adapter?.itemCount ?: 0) > 0 }
        // The feed is fetched again directly, so the comparison assumes the server answers both
        // requests with the same lists in the same order.
        val feed = HttpMain.init().blockingFirst().data
        assertEquals(feed.recommend.map { it.fid }, (rec.adapter as Homefragment.TopAdapter).data.map { it.fid })
        // The second tab swaps the adapter type, so the cast throws if the switch did not happen;
        // there is no wait, so the hot list must come from the feed already loaded.
        home.binding.rbtn2.performClick()
        assertEquals(feed.hot.map { it.fid }, (rec.adapter as Homefragment.MainAdapter).data.map { it.fid })
    }

    @Test // J08
    fun quickCollectOnHomeStoresTheRecipe() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get().homefragment!!
        val rec = home.binding.recMain
        waitUntil("home feed") { (rec.adapter?.itemCount ?: 0) > 0 }
        // The bean is read again after the click, so the count check needs the click to change
        // this same object in place: a count of "12" must become 13.
        val item = (rec.adapter as Homefragment.TopAdapter).data[0]
        val count = item.n_collects.toInt()
        row(rec, 0).findViewById<View>(R.id.collect)!!.performClick()
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast())
        assertEquals(1, stored(item.fid)!!.isCollect)
        assertEquals(count + 1, item.n_collects.toInt())
    }

    @Test // J12
    fun drawerOpensItsScreens() {
        val mine = Robolectric.buildActivity(MainActivity::class.java).setup().get().minefragment!!
        // Each click queues one intent and nextStartedActivity pops the oldest, so the second
        // check sees About, not Rank again.
        mine.binding.rank.performClick()
        assertEquals(RankActivity::class.java.name, shadowOf(mine.requireActivity()).nextStartedActivity.component!!.className)
        mine.binding.mine5.performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(mine.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test // J13, J41
    fun aboutClearsTheCacheAndOpensTheAgreement() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // A 4096-byte file gives the clear something to remove; the label is then compared with
        // CacheManager's size computed after the clear.
        File(about.cacheDir, "x").writeBytes(ByteArray(4096))
        about.baseBind.settingCache.performClick()
        assertFalse(File(about.cacheDir, "x").exists())
        assertEquals(CacheManager.getCacheSize(about), about.baseBind.settingCacheText.text.toString())
        about.baseBind.xieyi.performClick()
        // The agreement screen is built from the intent About started, and the WebView's shadow
        // records the last URL it was asked to load.
        val page = Robolectric.buildActivity(WebViewCommonActivity::class.java, shadowOf(about).nextStartedActivity).setup().get()
        assertEquals(AdConfig.userAgreementUrl, shadowOf(page.baseBind.webView).lastLoadedUrl)
    }

    @Test // J14
    fun rankListsTheRankingAndOpensARow() {
        val rank = Robolectric.buildActivity(RankActivity::class.java).setup().get()
        waitUntil("ranking") { rank.rankAdapter.data.isNotEmpty() }
        val first = shown(row(rank.baseBind.recView, 0))
        // Ranks are shown one-based: the row at adapter position 0 reads "1".
        assertEquals("1", first.findViewById<TextView>(R.id.rank)!!.text.toString())
        assertEquals(rank.rankAdapter.data[0].name, first.findViewById<TextView>(R.id.name)!!.text.toString())
        first.performClick()
        assertEquals(CookDetailActivity::class.java.name, shadowOf(rank).nextStartedActivity.component!!.className)
    }

    @Test // J15, J16
    fun categoryOpensItsRecipeList() {
        val classes = Robolectric.buildActivity(CookClassActivity::class.java).setup().get()
        waitUntil("categories") { classes.cookClassAdapter.data.isNotEmpty() }
        // Position 0 is a header, so row 1 is the first category that opens a list.
        assertTrue(classes.cookClassAdapter.data[0].isHeader)
        row(classes.baseBind.recView, 1).performClick()
        val list = Robolectric.buildActivity(CookClassListActivity::class.java, shadowOf(classes).nextStartedActivity).setup().get()
        // mAdapter may still be null while the list loads; any row at all ends the test.
        waitUntil("category list") { (list.mAdapter?.data?.size ?: 0) > 0 }
    }

    @Test // J17
    fun searchListsTheMatchingRecipes() {
        val search = Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java).putExtra("content", "番茄")).setup().get()
        waitUntil("results") { search.listAdapter.data.isNotEmpty() }
        assertEquals(HttpMain.search_food("番茄", 0).blockingFirst().data.map { it.fid }, search.listAdapter.data.map { it.fid })
    }

    @Test // J18
    fun seasonListShowsThisSeasonsRecipes() {
        // monthOfYear runs 1 to 12: April gives spring, while December, January and February fall
        // to the else branch as winter.
        val (name, title) = when (LocalDate().monthOfYear) {
            in 3..5 -> "春季" to "春菜新鲜吃"
            in 6..8 -> "夏季" to "夏味清淡尝"
            in 9..11 -> "秋季" to "秋膳温润食"
            else -> "冬季" to "冬肴暖身享"
        }
        val season = Robolectric.buildActivity(SeasonListActivity::class.java).setup().get()
        waitUntil("season list") { season.cookNormalAdapter.data.isNotEmpty() }
        assertEquals(title, shown(season.baseBind.title).text.toString())
        val expected = HttpMain.getSeasons(name, 0).blockingFirst().data
        assertEquals(expected.map { it.fid }, season.cookNormalAdapter.data.map { it.fid })
        assertEquals(expected[0].name, shown(row(season.baseBind.recView, 0).findViewById<TextView>(R.id.name)).text.toString())
    }

    @Test // J19
    fun detailShowsTheRecipeAndRecordsTheBrowse() {
        val act = detail("1001")
        assertTrue(act.baseBind.title.text.startsWith(act.detailBean!!.name))
        assertEquals(act.detailBean!!.instruction.size, act.stepsAdapter.data.size)
        // The browse record is written after the screen shows, so the test waits for the stored
        // row instead of reading it at once.
        waitUntil("browse stored") { stored("1001")?.isBrowse == 1 }
    }

    @Test // J20
    fun collectOnDetailStoresItAndMovesTheCount() {
        // The home screen stays alive for the whole test, and its first item is the object whose
        // count the detail visits change.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get().homefragment!!
        waitUntil("home feed") { (home.binding.recMain.adapter?.itemCount ?: 0) > 0 }
        val item = (home.binding.recMain.adapter as Homefragment.TopAdapter).data[0]
        val before = item.n_collects.toInt()
        val screen = detailScreen(item.fid)
        val act = screen.get()
        // With 12 collects, the collect click shows 13 here; un-collecting and closing leaves the
        // home item at 12, and the second visit's collect leaves it at 13 once that screen is
        // closed.
        val count = act.dataBean.n_collects.toInt()
        shown(act.baseBind.collect).performClick()
        assertEquals(1, stored(item.fid)!!.isCollect)
        assertEquals("已收藏", act.baseBind.collectText.text.toString())
        assertEquals(count + 1, act.dataBean.n_collects.toInt())
        // Un-collected in the same visit: closing leaves the home count as it was.
        act.baseBind.collect.performClick()
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast())
        // The home count is read only after destroy, when the visit's net change has reached it.
        screen.pause().stop().destroy()
        assertEquals(before, item.n_collects.toInt())
        val again = detailScreen(item.fid)
        shown(again.get().baseBind.collect).performClick()
        again.pause().stop().destroy()
        assertEquals(before + 1, item.n_collects.toInt())
    }

    @Test // J22
    fun galleryPagesStepsAndOpensTheMaterials() {
        val act = detail("1001")
        val gallery = gallery(act)
        // The counter is the current step over the step count, so a six-step recipe opened on its
        // first picture reads "1/6".
        assertEquals("1/${act.detailBean!!.instruction.size}", shown(gallery.baseBind.num).text.toString())
        assertEquals("食材用料", shown(gallery.titleBar.rightTextView).text.toString())
        gallery.titleBar.rightTextView.performClick()
        assertEquals(MaterialsActivity::class.java.name, shadowOf(gallery).nextStartedActivity.component!!.className)
    }

    @Test // J23
    fun unitChartIsSavedToTheGallery() {
        val unit = Robolectric.buildActivity(UnitConversionActivity::class.java).setup().get()
        assertEquals("保存至相册", shown(unit.titleBar.rightTextView).text.toString())
        unit.titleBar.rightTextView.performClick()
        // decodeFile gives null for a missing or unreadable file, so the width check then fails
        // with an exception rather than a false assertion.
        val saved = File(unit.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "常用厨房单位换算.jpg")
        assertTrue(BitmapFactory.decodeFile(saved.path).width > 0)
    }

    @Test // J21, J24
    fun menuTogglesKeepScreenOn() {
        SpUtils.putBoolean("hasShowScreenOnDialog", false) // a new user's first recipe
        val act = detail("1001")
        // Lets the delayed screen-on dialog appear; single() fails unless exactly one is present.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val screenOn = act.supportFragmentManager.fragments.filterIsInstance<ScreenOnDialog>().single()
        // 280 dp in pixels: 280 at density 1, 420 at density 1.5.
        assertEquals((280 * act.resources.displayMetrics.density).roundToInt(), screenOn.requireView().width)
        val switch = shown(screenOn.requireView().findViewById<android.widget.Switch>(R.id.switchScreen))
        assertTrue(switch.isChecked)
        switch.performClick() // the user turns it off, then confirms
        shown(screenOn.requireView().findViewById<View>(R.id.commit)).performClick()
        assertFalse(AdConfig.isKeepScreenOn())
        shown(act.baseBind.menu).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = act.supportFragmentManager.fragments.filterIsInstance<CookDetailMenuDialog>().single()
        assertEquals(act.window.decorView.width, menu.requireView().width)
        // menu4 turns keep-screen-on back on, setting both the stored setting and the detail
        // window's flag.
        shown(menu.requireView().findViewById<View>(R.id.menu4)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AdConfig.isKeepScreenOn())
        assertTrue(shadowOf(act.window).getFlag(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON))
        // Switched off in the step gallery: the detail screen underneath lets the screen sleep too.
        shown(gallery(act).baseBind.switchScreen).performClick()
        assertFalse(AdConfig.isKeepScreenOn())
        assertFalse(shadowOf(act.window).getFlag(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON))
    }
}
