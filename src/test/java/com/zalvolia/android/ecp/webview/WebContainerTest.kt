/*
 * Opens the web route's container and drives its web view client by hand, to check the error view
 * and link routing. open() goes through the router and builds the started activity, so each test
 * gets a fresh container whose client is read from the web view's shadow. The client callbacks are
 * called in the order the engine would call them, and visible views and started intents are
 * checked after each step.
 */
package com.zalvolia.android.ecp.webview

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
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

/** The web route's container shows a failed page load and follows links by their scheme. */
@RunWith(RobolectricTestRunner::class)
class WebContainerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The same route and activity build as the other tests; the notes page becomes the web view's
     * url that the callbacks below pass back.
     */
    private fun open(): WebxWebViewActivity {
        SmartRouter.buildRoute(app, "//applink-ecp.byted.edu/web/open").withParam("url", "https://school.example/notes").open()
        return Robolectric.buildActivity(WebxWebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun failedLoadShowsTheErrorViewUntilALoadFinishes() {
        val activity = open()
        val webView = activity.getWebView()!!
        val client = shadowOf(webView).webViewClient
        val errorView = activity.findViewById<View>(R.id.errorView)

        @Suppress("DEPRECATION")
        client.onReceivedError(webView, -2, "net down", webView.url)
        assertEquals(View.VISIBLE, errorView.visibility)
        assertEquals(View.GONE, activity.findViewById<TextView>(R.id.tvTitleBar).visibility)

        // A start followed by a finish is what clears the error; afterwards both the error view
        // and the loading view must be gone.
        client.onPageStarted(webView, webView.url, null)
        client.onPageFinished(webView, webView.url)
        assertEquals(View.GONE, errorView.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loadigView).visibility)
    }

    @Test
    fun systemLinksGoToOtherAppsAndUnknownSchemesAreBlocked() {
        val activity = open()
        val webView: WebView = activity.getWebView()!!
        val client = shadowOf(webView).webViewClient

        // False leaves an https link for the web view to load itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://school.example/next"))
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:10086"))
        // A tel link is handed to another app as an ACTION_VIEW intent carrying the same Uri.
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, call.action)
        assertEquals(Uri.parse("tel:10086"), call.data)

        assertTrue(client.shouldOverrideUrlLoading(webView, "weird-app://open"))
        // An unknown scheme is consumed (true) yet starts nothing, so no intent is waiting on the
        // shadow.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
