package com.zalvolia.android.ecp.webview.dialog

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.GridView
import androidx.test.core.app.ApplicationProvider
import app.task.DelayedClickListener
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.webview.webx.WebxWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web page's "more" menu copies the page's link and reloads the page. */
@RunWith(RobolectricTestRunner::class)
class WebMoreDialogActionsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun open(url: String): WebxWebViewActivity {
        SmartRouter.buildRoute(app, "//applink-ecp.byted.edu/web/open").withParam("url", url).open()
        return Robolectric.buildActivity(WebxWebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun clickItem(activity: WebxWebViewActivity, text: String) {
        DelayedClickListener.canClick = true
        activity.findViewById<View>(R.id.more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<WebMoreDialog>().single()
        val grid = dialog.requireView().findViewById<GridView>(R.id.itemContainer)
        val position = (0 until grid.adapter.count).single { i ->
            (grid.adapter.getView(i, null, grid) as WebItemView).let { v -> v.texts().contains(text) }
        }
        grid.performItemClick(null, position, position.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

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
        assertEquals(webView.url, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith("https://school.example/notes"))

        val reloads = shadowOf(webView).reloadInvocations
        clickItem(activity, app.getString(R.string.refresh))
        assertEquals(reloads + 1, shadowOf(webView).reloadInvocations)
        assertNull(activity.supportFragmentManager.fragments.filterIsInstance<WebMoreDialog>().firstOrNull()?.dialog?.takeIf { it.isShowing })
    }
}
