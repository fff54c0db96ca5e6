/*
 * Copies one incoming bridge message out of its JSON: the callback id and current URL default to
 * empty strings, params is null when absent, and the source name comes from the caller.
 */
package bridge.message

import org.json.JSONObject

class BridgeMessage(jsonObject: JSONObject, sourceName: String) {
    @JvmField
    var callbackId: String
    var sourceName: String
    var params: JSONObject?
    val currentUrl: String

    init {
        jsonObject.optInt("JSSDK", 0)
        jsonObject.optString("__msg_type")
        this.callbackId = jsonObject.optString("__callback_id", "")
        this.sourceName = sourceName
        this.params = jsonObject.optJSONObject("params")
        this.currentUrl = jsonObject.optString("currentUrl", "")
    }
}
