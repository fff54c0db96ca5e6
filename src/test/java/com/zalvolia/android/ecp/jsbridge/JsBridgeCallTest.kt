/*
 * Opens the web route in a WebxWebViewActivity and drives its JS bridge from Kotlin as a page
 * would, then reads the script the bridge evaluated back into the WebView. openWebRoute has to run
 * first in each test, because it sets activity and webView, which call and clipboard use. call
 * sends one JSON message through the registered script interface, runs queued main-looper work and
 * returns the last evaluated script. The tests search that script for the callback id and a result
 * code: 1 for handled calls, 0 for refused requests, -1 for a call this page may not make, and -2
 * for an unknown method.
 */
package com.zalvolia.android.ecp.jsbridge

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.util.Base64
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.bridge.JsBridgeDelegate
import com.bytedance.router.SmartRouter
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.entity.LocalMedia
import com.zalvolia.android.ecp.network.api.AppNetConstDel
import com.zalvolia.android.ecp.webview.webx.WebxWebViewActivity
import common.picker.library.core.listener.PickCallback
import ecp.backend.JsApiRoutes
import ecp.backend.WebRoutes
import network.TestBackend
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * A page that the web route opens calls a bridge method by name: the call reaches the module the
 * web activity registered, through the generated bridge index, with its params by name, and the
 * result goes back to the page's callback; calls the page may not make are answered without
 * running anything.
 */
@RunWith(RobolectricTestRunner::class)
class JsBridgeCallTest {
    /**
     * Set by openWebRoute. Reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: FragmentActivity
    private lateinit var webView: WebView

    /**
     * The default host is the domain the config test grants.
     */
    private fun openWebRoute(url: String = "https://school.example/notes") {
        // Under Robolectric, opening the route through SmartRouter only records the started
        // intent, so the activity is built from that intent next.
        SmartRouter.buildRoute(ApplicationProvider.getApplicationContext(), "//applink-ecp.byted.edu/web/open")
            .withParam("url", url).open()
        val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        val web = Robolectric.buildActivity(WebxWebViewActivity::class.java, intent).setup().get()
        activity = web
        // The !! fails the test at once if the activity set up no WebView.
        webView = web.getWebView()!!
    }

    private fun call(func: String, params: JSONObject, callbackId: String = "cb7"): String {
        // Gets the object the activity registered under the bridge's interface name, which is the
        // entry point a page's script calls.
        val page = shadowOf(webView).getJavascriptInterface(JsBridgeDelegate.INTERFACE_NAME) as JsBridgeDelegate.ScriptInterface
        // Besides the method name, callback id and params, the message carries the page's current
        // URL, which the bridge receives with every call.
        page._invokeMethod(JSONObject().put("func", func).put("__callback_id", callbackId).put("params", params)
            .put("currentUrl", webView.url).toString())
        // The bridge answers on the main looper, so idling it lets the answer be evaluated before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Only the most recent evaluated script is kept, so each call's result must be read before
        // the next call.
        return shadowOf(webView).lastEvaluatedJavascript
    }

    private fun clipboard() = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @Test
    fun pageOfTheWebRouteCallsAModuleOfItsActivityAndTheResultComesBack() {
        openWebRoute()
        // The loaded URL gains an orgId query parameter, so only its prefix is compared. The URL
        // doubles as the failure message.
        assertTrue(shadowOf(webView).lastLoadedUrl, shadowOf(webView).lastLoadedUrl.startsWith("https://school.example/notes?orgId="))

        val script = call("edu.setClipboardData", JSONObject().put("content", "class 3 notes").put("showToast", false))

        assertEquals("class 3 notes", clipboard().primaryClip!!.getItemAt(0).text.toString())
        // The script is the failure message, so a mismatch shows what the page received.
        assertTrue(script, script.contains("\"__callback_id\":\"cb7\"") && script.contains("\"code\":1"))

        // a copy that shows a toast is answered too
        val toasted = call("edu.setClipboardData", JSONObject().put("content", "room 4").put("showToast", true)
            .put("toastText", "Copied"), "cb8")
        // The distinct callback id cb8 shows that this answer belongs to the second call and is
        // not the first call's leftover script.
        assertEquals("room 4", clipboard().primaryClip!!.getItemAt(0).text.toString())
        assertTrue(toasted, toasted.contains("\"__callback_id\":\"cb8\"") && toasted.contains("\"code\":1"))
    }

    @Test
    fun pageThatTurnsOffSlideToFinishIsAnswered() {
        openWebRoute()
        // Only the answer is checked here. Code 1 with the callback id means the bridge ran the
        // method and replied.
        val script = call("edu.enableToSlideFinish", JSONObject().put("enable", false))
        assertTrue(script, script.contains("\"__callback_id\":\"cb7\"") && script.contains("\"code\":1"))
    }

    @Test
    fun imageChoiceFromASourceThatIsNeitherCameraNorAlbumIsAnswered() {
        openWebRoute()
        // A source type of "file" is neither album nor camera, and the answer carries code 0.
        val script = call("op.chooseImage", JSONObject().put("count", 1).put("sourceType", "file"))
        assertTrue(script, script.contains("\"__callback_id\":\"cb7\"") && script.contains("\"code\":0"))
    }

    @Test
    fun pageReadsBackTheImagesTheChooserGaveItAndNoOtherFile() {
        openWebRoute()
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Two files in the app's private files dir: one the chooser will return and one it never
        // returns, so reads can be checked against what was picked.
        val picked = File(activity.filesDir, "picked.png").apply { writeText("picture") }
        val other = File(activity.filesDir, "other.txt").apply { writeText("private") }
        // Starting an album choice leaves a pending pick callback on PictureSelectorActivity,
        // which the test completes by hand below.
        call("op.chooseImage", JSONObject().put("count", 1).put("sourceType", "album"))
        @Suppress("UNCHECKED_CAST")
        (PictureSelectorActivity.pending as PickCallback<LocalMedia>).onResult(mutableListOf(LocalMedia().apply { b = picked.path; c = picked.path }))
        // The pick result is handled on the main looper, so the looper is idled before the file is
        // read back.
        shadowOf(Looper.getMainLooper()).idle()

        val read = call("op.getLocalImgData", JSONObject().put("localId", picked.path), "cb8")
        // The expected data is the file's bytes in Base64 without line wraps, encoded here from
        // the same text written to the file.
        assertTrue(read, read.contains("\"code\":1") && read.contains(Base64.encodeToString("picture".toByteArray(), Base64.NO_WRAP)))
        val refused = call("op.getLocalImgData", JSONObject().put("localId", other.path), "cb9")
        // Asking for a file the chooser never gave must answer code 0 and carry no localData
        // field.
        assertTrue(refused, refused.contains("\"code\":0") && !refused.contains("localData"))
    }

    @Test
    fun pageWithoutTheScriptInterfaceCallsThroughABridgeUrl() {
        openWebRoute()
        // The WebViewClient the activity installed. Its URL handling is the bridge's route when a
        // page has no script interface.
        val client = shadowOf(webView).webViewClient
        // True means the client took over the dispatch URL instead of letting the WebView load it.
        assertTrue(client.shouldOverrideUrlLoading(webView, "bytedance://dispatch_message/"))
        // The page's queue is fetched by script (none runs here: the test answers as the page would).
        val queue = JSONArray().put(JSONObject().put("func", "edu.setClipboardData").put("__callback_id", "cb9")
            .put("params", JSONObject().put("content", "room 12").put("showToast", false)))
        // Passing the queue to the callback of the last evaluated script acts as the page
        // returning its queued messages.
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue(queue.toString())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("room 12", clipboard().primaryClip!!.getItemAt(0).text.toString())
        // The answer's callback id cb9 comes from the queued message, not from call's default.
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("\"__callback_id\":\"cb9\""))

        // An empty queue runs nothing.
        assertTrue(client.shouldOverrideUrlLoading(webView, "bytedance://dispatch_message/"))
        // evaluateJavascript hands back the string "null" when a script returns null, and that
        // must run nothing. The clipboard still holds the earlier content.
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue("null")
        assertEquals("room 12", clipboard().primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun pageAsksForItsJsApisAndGetsThoseItsAppMayUse() {
        // The backend is started before the route is opened, so the config call's request reaches
        // it.
        TestBackend.start()
        // Only setClipboardData is granted to app-7. chooseImage is asked for below but not
        // granted.
        JsApiRoutes.grant("app-7", "edu.setClipboardData")
        openWebRoute()
        val asked = JSONArray().put("edu.setClipboardData").put("edu.chooseImage")
        call("op.config", JSONObject().put("appId", "app-7").put("timestamp", "1").put("nonceStr", "n1")
            .put("signature", "s1").put("jsApiList", asked))
        // The config answer comes after a backend round trip, so the test waits until a script
        // mentioning jsApiList has been evaluated.
        TestBackend.await { shadowOf(webView).lastEvaluatedJavascript.contains("jsApiList") }

        val script = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(script, script.contains("\"code\":1") && script.contains("edu.setClipboardData"))
        // The ungranted API must be left out of the answer, even though the page asked for it.
        assertFalse(script, script.contains("edu.chooseImage"))
    }

    @Test
    fun pageAsksTheBridgeConfigForItsClientAndDomain() {
        TestBackend.start()
        // Grants client-3 one call and one event on the domain of the default page URL.
        WebRoutes.grant("client-3", "school.example", listOf("edu.setClipboardData"), listOf("onPageVisible"))
        openWebRoute()
        // Without a client id the page gets no configuration.
        assertTrue(call("config", JSONObject()).contains("\"code\":0"))

        call("app.config", JSONObject().put("client_id", "client-3"))
        // Waits for the backend's answer; the "call" key appears only once the configuration has
        // arrived.
        TestBackend.await { shadowOf(webView).lastEvaluatedJavascript.contains("\"call\"") }
        val script = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(script, script.contains("\"code\":1") && script.contains("edu.setClipboardData") && script.contains("onPageVisible"))
    }

    @Test
    fun callsThePageMayNotMakeAreAnsweredWithoutRunning() {
        // the test environment, which the backend stand-in selects, lets every page through: here the
        // app runs in the release one (no host environment set)
        val environment = AppNetConstDel.getStore()
        AppNetConstDel.setStore(null)
        try {
            // a page of a host off the safe list makes a protected call
            openWebRoute("https://elsewhere.example/")
            val denied = call("edu.setClipboardData", JSONObject().put("content", "leak").put("showToast", false))
            // Code -1 answers the refused call, and the empty clipboard shows the method never
            // ran.
            assertTrue(denied, denied.contains("\"code\":-1"))
            assertFalse(clipboard().hasPrimaryClip())

            val missing = call("edu.noSuchMethod", JSONObject())
            // Code -2 answers a method name the bridge has no entry for. It is checked on the same
            // off-list host.
            assertTrue(missing, missing.contains("\"code\":-2"))
        } finally {
            // Restored in finally, so a failed assertion can't leave later tests in the release
            // environment.
            AppNetConstDel.setStore(environment)
        }
    }
}
