package com.zalvolia.android.ecp.webview.loader

import android.app.Application
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.test.core.app.ApplicationProvider
import app.webview.loader.ConfigManager
import app.webview.loader.WebViewClientDelegate
import com.bytedance.lynx.webview.adblock.TTAdblockClient
import com.bytedance.lynx.webview.internal.TTWebContext
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The web view SDK's client wrapper: with blocking on, a request that the settings' rules name is
 * answered with the empty blocked response, the allow list wins over the block rules, and other
 * requests load as the engine answers them.
 */
@RunWith(RobolectricTestRunner::class)
class AdblockLoaderTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val client = TTAdblockClient.b.a

    // Stands for the engine's own client: a request marked for adblock gets its body and the mark back.
    private val engine = object : WebViewClient() {
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            if (request.requestHeaders["ttweb_adblock"] != "true") return null
            return WebResourceResponse("text/plain", "UTF-8", "body of ${request.url}".byteInputStream())
                .apply { responseHeaders = mapOf("ttweb_adblock" to "hasData") }
        }
    }

    private fun request(url: String, mainFrame: Boolean = false) = object : WebResourceRequest {
        val headers = HashMap<String, String>()
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = headers
    }

    @After
    fun reset() {
        ConfigManager.getInstance().settings = JSONObject()
        client.e(false)
    }

    @Test
    fun blockedRequestIsRefusedAndOthersLoad() {
        TTWebContext.c(app)
        // A comment line and a rule set left empty (the implicit one) are skipped.
        ConfigManager.getInstance().settings = JSONObject()
            .put("scc_block_rules_explicit", "! ad servers\n||ads.example^\n")
            .put("scc_block_rules_implicit", "")
            .put("scc_whitelist_rules", "||ads.example/allowed/")
        client.e(true)
        assertNull(client.f.implicitRules)

        val webView = WebView(app)
        val delegate = WebViewClientDelegate(engine)
        webView.webViewClient = delegate
        delegate.onPageStarted(webView, "https://school.example/notes", null)

        assertSame(TTAdblockClient.a_2.a, delegate.shouldInterceptRequest(webView, request("https://ads.example/banner.js")))
        val page = delegate.shouldInterceptRequest(webView, request("https://school.example/app.js"))!!
        assertEquals("body of https://school.example/app.js", page.data.reader().readText())
        // The allow list wins, and a main frame is never matched against the rules.
        assertEquals("hasData", delegate.shouldInterceptRequest(webView, request("https://ads.example/allowed/a.js"))!!.responseHeaders["ttweb_adblock"])
        assertEquals("hasData", delegate.shouldInterceptRequest(webView, request("https://ads.example/", mainFrame = true))!!.responseHeaders["ttweb_adblock"])

        // With blocking off the rules are dropped and the request loads.
        client.e(false)
        assertEquals("hasData", delegate.shouldInterceptRequest(webView, request("https://ads.example/banner.js"))!!.responseHeaders["ttweb_adblock"])
    }
}
