/*
 * Exercises the web page's "more" dialog through its grid of items. open() passes the page url,
 * plus an optional list of extra items in a Bundle, to the route. clickItem taps the more button,
 * runs the main looper so the dialog fragment shows, finds the grid position whose view holds the
 * label, and clicks it. withdraw() adds an item tied to an announcement id, presses the confirm
 * button in the latest ActionDialog, and waits on the test backend until the page's centre toast
 * reports an outcome.
 */
package com.zalvolia.android.ecp.webview.dialog

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import app.dialog.ActionDialog
import com.zalvolia.android.webview.api.AnnouncementExtra
import com.zalvolia.android.webview.api.WebItemData
import ecp.backend.WebRoutes
import network.TestBackend
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import android.view.View
import android.widget.GridView
import androidx.test.core.app.ApplicationProvider
import app.task.DelayedClickListener
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.webview.webx.WebxWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web page's "more" menu copies the page's link, reloads the page and withdraws the page's announcement. */
@RunWith(RobolectricTestRunner::class)
class WebMoreDialogActionsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Extra items travel in a Bundle under param_web_items_data; the default empty list adds none.
     */
    private fun open(url: String, items: ArrayList<WebItemData> = ArrayList()): WebxWebViewActivity {
        SmartRouter.buildRoute(app, "//applink-ecp.byted.edu/web/open").withParam("url", url)
            .withParam(Bundle().apply { putParcelableArrayList("param_web_items_data", items) }).open()
        return Robolectric.buildActivity(WebxWebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun clickItem(activity: WebxWebViewActivity, text: String) {
        // The click flag is shared state, so it is set again before every tap rather than once per
        // test.
        DelayedClickListener.canClick = true
        activity.findViewById<View>(R.id.more).performClick()
        // Idling the main looper lets the fragment transaction run before the fragment list is
        // searched; single() then requires exactly one WebMoreDialog.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<WebMoreDialog>().single()
        val grid = dialog.requireView().findViewById<GridView>(R.id.itemContainer)
        // Each adapter view is built on demand and its texts are searched, because the grid is not
        // laid out here; single() fails if no item, or more than one, carries the label.
        val position = (0 until grid.adapter.count).single { i ->
            (grid.adapter.getView(i, null, grid) as WebItemView).let { v -> v.texts().contains(text) }
        }
        // The click is performed with a null view; the grid still reaches its item listener with
        // the position and id.
        grid.performItemClick(null, position, position.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Collects every TextView's text, depth first; other leaf views add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is android.widget.TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun copyLinkAndRefresh() {
        // A route without a page closes at once.
        assertTrue(open(" ").isFinishing)

        val activity = open("https://school.example/notes")
        val webView = activity.getWebView()!!
        clickItem(activity, app.getString(R.string.copy_link))
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text equals the web view's current url, and the next line checks that it
        // starts with the page's address.
        assertEquals(webView.url, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith("https://school.example/notes"))

        val reloads = shadowOf(webView).reloadInvocations
        clickItem(activity, app.getString(R.string.refresh))
        // The reload counter is read before and after the tap, so reloads from loading the page do
        // not count.
        assertEquals(reloads + 1, shadowOf(webView).reloadInvocations)
        // After an item is chosen, the dialog is closed: either no fragment is left, or its dialog
        // is not showing.
        assertNull(activity.supportFragmentManager.fragments.filterIsInstance<WebMoreDialog>().firstOrNull()?.dialog?.takeIf { it.isShowing })
    }

    private fun withdraw(id: Long): WebxWebViewActivity {
        // The notice list hands the detail page its withdraw action.
        val item = WebItemData(0, textString = "撤回", extra = AnnouncementExtra(id, "school"))
        val activity = open("https://school.example/m/billboard/detail?id=$id", arrayListOf(item))
        clickItem(activity, "撤回")
        val confirm = ShadowDialog.getLatestDialog() as ActionDialog
        // findAll lists children before their parent, so last() takes the last matching view in
        // that order.
        val button = confirm.window!!.decorView.findAll { it is TextView && it.text.toString() == app.getString(R.string.withdraw) }.last()
        button.performClick()
        // The withdraw goes to the backend; await polls until a toast text starting with the label
        // appears, whether the withdraw succeeded or failed.
        TestBackend.await { toast(activity).any { it.startsWith("撤回") } }
        return activity
    }

    /** The texts of the page's centre toast. */
    private fun toast(activity: WebxWebViewActivity): List<String> =
        CenterToast.holders[CenterToast.activityKey(activity)]?.layout?.texts().orEmpty()

    /**
     * A depth-first search that returns the children's matches before the view itself.
     */
    private fun View.findAll(match: (View) -> Boolean): List<View> = when (this) {
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findAll(match) } + listOfNotNull(takeIf(match))
        else -> listOfNotNull(takeIf(match))
    }

    @Test
    fun withdrawTakesTheAnnouncementDownAndClosesThePage() {
        TestBackend.start()
        // Only announcement 42 is published, so 41 stands for one that is not up.
        WebRoutes.publishAnnouncement(42)

        // An announcement that is not up: the page says so and stays.
        val failed = withdraw(41)
        // The backend answers the unpublished id with 404, and the toast carries that code.
        assertTrue(toast(failed).toString(), toast(failed).contains("撤回失败，404"))
        // Advancing the looper 300 ms lets any delayed close run; the failed page must still be
        // open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(failed.isFinishing)

        val done = withdraw(42)
        assertTrue(toast(done).toString(), toast(done).contains("撤回成功"))
        // The backend no longer lists 42 as up.
        assertFalse(WebRoutes.isAnnouncementUp(42))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // After the same delay, the page whose withdraw succeeded has finished.
        assertTrue(done.isFinishing)
    }
}
