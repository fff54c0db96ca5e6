/*
 * Tells the web page about keyboard changes by calling one of two named JS bridge events on the
 * given activity, unless PatchProxy handles the call.
 */
package app.web.ui

import app.keyboard.KeyboardVisibilityCallback
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.webview.webx.WebxWebViewActivity

class KeyboardVisibilityListener (val activity:WebxWebViewActivity) : KeyboardVisibilityCallback {
    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        // The flag goes to PatchProxy as a byte, 1 for visible and 0 for hidden.
        if (PatchProxy.proxy(arrayOf<Any?>((if (visible) 1 else 0).toByte()), this, null, false, 17169).isSupported) {
            return
        }

        if (!visible) {
            activity.callJsBridge("edu.onKeyBoardHide")
        } else {
            activity.callJsBridge("edu.onKeyBoardShow")
        }
    }
}
