package app.im.sdk

import org.json.JSONObject

/**
 * Where the IM SDK's errors, warnings and JSON events are written (ImSdk.logger).
 */
interface SdkLogger {
    fun logError(tag: String, msg: String, tr: Throwable?)

    fun logWarn(tag: String, msg: String, tr: Throwable?)

    fun logJson(tag: String, json: JSONObject?)
}
