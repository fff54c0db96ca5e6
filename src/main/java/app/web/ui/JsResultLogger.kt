/*
 * Logs the result string of an evaluated script under the JsHelper tag; the script argument only
 * goes to the patch check.
 */
package app.web.ui

import android.webkit.ValueCallback
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy

class JsResultLogger(
    private val script: String?
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(script, value), null, null, true, 17188).isSupported) return
        LogDelegator.d("JsHelper", "result:$value")
    }
}
