/*
 * Builds the BridgeResult values returned to callers: a success that carries a JSONObject, or an
 * error that carries a message and an empty JSONObject. When no proxy is supported, the success
 * path calls BridgeResult.d.g, and every error variant ends in BridgeResult.d.a(message,
 * JSONObject()). The cancel, failed and failure helpers therefore differ only in their message.
 */
package app.bridge.result

import app.task.GsonUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.sdk.bridge.model.BridgeResult
import org.json.JSONObject

/**
 * 生成 [BridgeResult] 的工具类
 *
 */
object BridgeResults {


    @JvmStatic
    internal fun createSuccessResult(data: JSONObject = JSONObject()): BridgeResult {
        val result = PatchProxy.proxy(arrayOf<Any?>(data), null, null, true, 11377)
        if (result.isSupported) {
            return result.result as BridgeResult
        }
        return BridgeResult.d.g(data, "")
    }

    @JvmStatic
    internal fun createErrorResult(msg: String): BridgeResult {
        val result = PatchProxy.proxy(arrayOf<Any?>(msg), null, null, true, 11383)
        if (result.isSupported) {
            return result.result as BridgeResult
        }
        // A second proxy check, given the message and 0, can still supply the result before the
        // d.a fallback runs.
        val errorResult = PatchProxy.proxy(arrayOf<Any?>(msg, 0), this, null, false, 11385)
        return if (errorResult.isSupported) errorResult.result as BridgeResult else BridgeResult.d.a(msg, JSONObject())
    }

    @JvmStatic
    internal fun createNullContextResult(): BridgeResult {
        val result = PatchProxy.proxy(arrayOf<Any?>(), null, null, true, 11386)
        if (result.isSupported) {
            return result.result as BridgeResult
        }
        // This is an ordinary error result with the message "Context is null".
        return createErrorResult("Context is null")
    }

    internal fun createResult(msg: String? = "", data: JSONObject? = JSONObject()): BridgeResult {
        val result = PatchProxy.proxy(arrayOf<Any?>(msg, data), this, null, false, 11379)
        if (result.isSupported) {
            return result.result as BridgeResult
        }
        // Nulls are replaced, so createResult(null, null) becomes d.a("", JSONObject()).
        return BridgeResult.d.a(msg ?: "", data ?: JSONObject())
    }

    /** The error result under the name the modules call it. */
    @JvmStatic
    internal fun createFailureResult(msg: String?): BridgeResult = createErrorResult(msg ?: "")

    /** An error with no message, for a failed pick or download. */
    @JvmStatic
    internal fun createFailedResult(): BridgeResult = createResult()

    /** An error telling that the user cancelled. */
    @JvmStatic
    internal fun createCancelResult(): BridgeResult = createResult("cancel")

    internal fun toJsonObject(str: String, default: Int): JSONObject {
        val result = PatchProxy.proxy(arrayOf<Any?>(str, default), this, null, false, 11384)
        if (result.isSupported) {
            return result.result as JSONObject
        }
        val bean = EmptyPayload()
        val jsonResult = PatchProxy.proxy(arrayOf<Any?>(bean), null, null, true, 14857)
        if (jsonResult.isSupported) {
            return jsonResult.result as JSONObject
        }
        // EmptyPayload has no fields, so Gson writes {} and parsing it gives an empty object; any
        // exception here also yields an empty JSONObject.
        return try {
            JSONObject(GsonUtils.GSON.toJson(bean))
        } catch (e: Exception) {
            JSONObject()
        }
    }
}
