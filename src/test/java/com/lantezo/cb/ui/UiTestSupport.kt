/*
 * Shared helpers for the screen tests, kept in one object whose state lasts for the whole test
 * JVM. start records each controller so closeAll can pause, stop and destroy every screen; freshDb
 * empties the database; waitUntil, dialog and click run the main looper; recipe and plan insert
 * rows.
 */
package com.lantezo.cb.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.lantezo.cb.common.bean.CookListDataBean
import com.lantezo.cb.common.bean.CookPlanDetailBean
import config.AdConfig
import org.junit.Assert.assertTrue
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared steps of the screen tests: a fresh database, waiting, dialogs and stored rows. */
object Ui {
    private val started = mutableListOf<ActivityController<*>>()

    /** Starts a screen; [closeAll] destroys it, so its bus subscriptions end with the test. */
    fun <A : Activity> start(cls: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(cls, intent).also { started.add(it) }.setup().get()

    fun closeAll() {
        // runCatching keeps one controller that fails to close from stopping the rest; clearing
        // leaves none for the next test.
        started.forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
    }

    fun freshDb(): Context {
        val context = RuntimeEnvironment.getApplication()
        // LitePal is initialised before its file is deleted, so the next access starts without
        // cookbook.db.
        LitePal.initialize(context)
        context.deleteDatabase("cookbook.db")
        return context
    }

    /** Runs the main looper (and its clock) until [cond] holds; IO and network work ends on it. */
    fun waitUntil(timeoutMs: Long = 10_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Idles before testing, so the looper always runs once; after timeoutMs of real time,
            // 10 seconds by default, it raises AssertionError.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in time")
            Thread.sleep(20)
        }
    }

    /** The view, after checking that the user can see it. */
    fun <V : View> shown(view: V?): V = view!!.also { assertTrue("not shown: $it", it.isShown) }

    inline fun <reified D : DialogFragment> dialog(activity: FragmentActivity): D {
        // Idling commits pending fragment transactions; last() picks the newest dialog of that
        // type and throws when there is none.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<D>().last()
    }

    fun click(dialog: DialogFragment, id: Int) {
        dialog.requireView().requireViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun recipe(fid: String, name: String, browse: Int = 0, collect: Int = 0, time: Long = 0) =
        CookListDataBean().apply {
            // saveThrows throws if saving fails; time fills both browseTime and collectTime.
            this.fid = fid; this.name = name; cover = ""; n_pv = "1"; n_collects = "1"
            isBrowse = browse; isCollect = collect; browseTime = time; collectTime = time
            source = AdConfig.source
        }.also { it.saveThrows() }

    fun plan(fid: String, name: String, type: Int, ctime: String, custom: Boolean = false) =
        CookPlanDetailBean().apply {
            this.fid = fid; this.name = name; cover = ""; this.type = type; this.ctime = ctime
            isCustom = custom
        }.also { it.saveThrows() }
}
