package com.zalvolia.android.ecp.webview.offline

import android.app.Application
import android.net.Uri
import android.webkit.WebResourceRequest
import androidx.test.core.app.ApplicationProvider
import app.util.holder.ChannelCacheConfig
import app.util.holder.GeckoWebDataSourceRegistry
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.webview.offline.api.GeckoWebOfflineSettingsDel
import com.zalvolia.android.ecp.webview.webx.WebxWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import webview.offline.datasource.OfflineDataSourceConstants
import java.io.File
import java.util.regex.Pattern

/** A page of the web route gets its resources from a local offline package when one holds them, else from the network. */
@RunWith(RobolectricTestRunner::class)
class OfflinePackageTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private val file = File(GeckoWebOfflineSettingsDel.getGeckoRootDir(), "school-key/notes/static/app.js")

    // Data sources are built once a config for the process; pages that earlier tests opened built them with no channels.
    @Before
    @After
    fun forgetDataSources() {
        GeckoWebDataSourceRegistry.dataSourcesByConfig.clear()
        file.delete()
    }

    @Test
    fun resourceComesFromThePackageWhenPresentElseFromTheNetwork() {
        file.parentFile!!.mkdirs()
        file.writeText("console.log('offline')")
        GeckoWebOfflineSettingsDel.appendConfigAtBehind("default", OfflineDataSourceConstants().apply {
            mFallbackChannel.add(ChannelCacheConfig("1", "school-key", "notes", listOf(Pattern.compile("https://school\\.example/"))))
        })

        SmartRouter.buildRoute(app, "//applink-ecp.byted.edu/web/open").withParam("url", "https://school.example/notes").open()
        val activity = Robolectric.buildActivity(WebxWebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val webView = activity.getWebView()!!
        val client = shadowOf(webView).webViewClient

        val hit = client.shouldInterceptRequest(webView, request("https://school.example/static/app.js"))!!
        assertEquals("console.log('offline')", hit.data.bufferedReader().readText())
        // Not in the package (a file the package lacks, and a page without an extension): the network loads them.
        assertNull(client.shouldInterceptRequest(webView, request("https://school.example/static/missing.js")))
        assertNull(client.shouldInterceptRequest(webView, request("https://school.example/notes")))
    }
}
