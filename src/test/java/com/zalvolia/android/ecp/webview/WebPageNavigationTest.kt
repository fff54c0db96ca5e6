package com.zalvolia.android.ecp.webview

import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.webview.webx.WebxWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A page of the web route shows its title; back walks the page's history, then closes; close closes. */
@RunWith(RobolectricTestRunner::class)
class WebPageNavigationTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun open(url: String): WebxWebViewActivity {
        SmartRouter.buildRoute(app, "//applink-ecp.byted.edu/web/open").withParam("url", url).open()
        return Robolectric.buildActivity(WebxWebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun titleBackAndClose() {
        val activity = open("https://school.example/notes")
        val webView = activity.getWebView()!!
        // The engine reports the loaded page's title.
        shadowOf(webView).webChromeClient.onReceivedTitle(webView, "Class notes")
        assertEquals("Class notes", activity.findViewById<TextView>(R.id.tvTitleBar).text.toString())

        // Back asks the page whether it handles back itself (no script runs here: the test answers as the page would).
        shadowOf(webView).setCanGoBack(true)
        activity.findViewById<android.view.View>(R.id.ivBack).performClick()
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue("true")
        assertEquals("javascript:appBridge.goBack()", shadowOf(webView).lastEvaluatedJavascript)
        activity.findViewById<android.view.View>(R.id.ivBack).performClick()
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue("false")
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(activity.isFinishing)
        // With no history left, back closes the page.
        shadowOf(webView).setCanGoBack(false)
        activity.findViewById<android.view.View>(R.id.ivBack).performClick()
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue(null)
        assertTrue(activity.isFinishing)

        val other = open("https://school.example/other")
        other.findViewById<android.view.View>(R.id.close).performClick()
        assertTrue(other.isFinishing)

        // A route without a page closes at once.
        assertTrue(open(" ").isFinishing)
    }
}
