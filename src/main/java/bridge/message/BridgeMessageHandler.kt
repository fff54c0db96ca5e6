/*
 * A single-method handler, so a lambda can take the message JSON and the callback.
 */
package bridge.message

import bridge.webview.BridgeCallback
import org.json.JSONObject

fun interface BridgeMessageHandler {
    fun handle(msg: JSONObject, callback: BridgeCallback)
}
