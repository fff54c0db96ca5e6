/*
 * Builds the BridgeResult values that JS bridge handlers return, as one shared object that Java
 * code also reaches through a static getInst. Each named empty-data method passes a numeric scene
 * code to createEmptyDataResult, which calls the matching factory on BridgeResult.d with the
 * message and a new empty JSONObject. The data-carrying methods call those factories directly and
 * fill in defaults where the arguments are null.
 */
package com.zalvolia.android.ecp.webview.jsbridge

import com.bytedance.sdk.bridge.model.BridgeResult
import com.zalvolia.android.webview.api.jsbridge.IBridgeUtil

import kotlin.jvm.JvmStatic

import org.json.JSONObject

object BridgeUtil : IBridgeUtil {

    /**
     * JvmStatic lets Java callers write BridgeUtil.getInst() instead of going through INSTANCE,
     * and every call returns this same object.
     */
    @JvmStatic
    fun getInst(): BridgeUtil {
        return this
    }

    private fun createEmptyDataResult(msg: String, scenes: Int): BridgeResult {
        // Scene codes map to factories as 1 success, 0 error, -1 no privilege, -2 method not found
        // and -3 params error. Any other code falls back to the same call as 0.
        return when (scenes) {
            0 -> BridgeResult.d.a(msg, JSONObject())
            // Only this branch passes the JSONObject before the message.
            1 -> BridgeResult.d.g(JSONObject(), msg)
            -1 -> BridgeResult.d.e(msg, JSONObject())
            -2 -> BridgeResult.d.c(msg, JSONObject())
            -3 -> BridgeResult.d.f(msg, JSONObject())
            else -> BridgeResult.d.a(msg, JSONObject())
        }
    }

    override fun createSuccessEmptyDataResult(msg: String): BridgeResult {
        return createEmptyDataResult(msg, 1)
    }

    override fun createNoPrivilegeEmptyDataResult(msg: String): BridgeResult {
        return createEmptyDataResult(msg, -1)
    }

    override fun createErrorEmptyDataResult(msg: String): BridgeResult {
        return createEmptyDataResult(msg, 0)
    }

    override fun createMethodNotFountEmptyDataResult(msg: String): BridgeResult {
        return createEmptyDataResult(msg, -2)
    }

    override fun createParamsErrorEmptyDataResult(msg: String): BridgeResult {
        return createEmptyDataResult(msg, -3)
    }
    /**
     * The data goes through unchanged, null included, with the fixed message "success".
     */
    override fun createSuccessDataResult(data: JSONObject?): BridgeResult {
        return BridgeResult.d.g(data, "success")
    }

    override fun createNoPrivilegeResult(): BridgeResult {
        return createNoPrivilegeEmptyDataResult("noPrivilege")
    }

    override fun createErrorDataResult(msg: String?, data: JSONObject?): BridgeResult {
        // Null arguments become "error" and an empty JSONObject, so createErrorDataResult(null,
        // null) gives the same result as createErrorEmptyDataResult("error").
        return BridgeResult.d.a(msg ?: "error", data ?: JSONObject())
    }

    override fun createContextNullErrorResult(): BridgeResult {
        return createErrorEmptyDataResult("Context is null")
    }
}
