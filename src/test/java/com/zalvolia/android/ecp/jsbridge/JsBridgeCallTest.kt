package com.zalvolia.android.ecp.jsbridge

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.bridge.BridgeHelper
import app.bridge.JsBridgeDelegate
import com.bytedance.edu.webview.api.webx.WebxDel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A page's bridge call by name reaches the registered module's method through the generated
 * bridge index, with its params by name, and the result goes back to the page's callback.
 */
@RunWith(RobolectricTestRunner::class)
class JsBridgeCallTest {

    @Test
    fun pageCallReachesModuleMethodAndItsResultComesBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val webView = WebxDel.createWebview(activity, false)
        BridgeHelper.registerModule(CommonBridgeModule(), activity.lifecycle)
        JsBridgeDelegate.delegateWebView(webView, activity.lifecycle)

        val page = shadowOf(webView).getJavascriptInterface(JsBridgeDelegate.INTERFACE_NAME) as JsBridgeDelegate.ScriptInterface
        page._invokeMethod(
            JSONObject().put("func", "edu.setClipboardData").put("__callback_id", "cb7")
                .put("params", JSONObject().put("content", "class 3 notes").put("showToast", false))
                .toString()
        )
        shadowOf(Looper.getMainLooper()).idle()

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("class 3 notes", clipboard.primaryClip!!.getItemAt(0).text.toString())
        val script = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(script, script.contains("\"__callback_id\":\"cb7\"") && script.contains("\"code\":1"))
    }
}
