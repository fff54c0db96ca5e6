/*
 * Service contract building BridgeResult values for JS bridge replies: success with data or a
 * message, general errors, and specific failures for missing privilege, an unknown method, a null
 * context and bad parameters; BridgeUtilDel exposes the registered implementation.
 */
package com.zalvolia.android.webview.api.jsbridge

import com.bytedance.news.common.service.manager.IService
import com.bytedance.sdk.bridge.model.BridgeResult
import org.json.JSONObject

interface IBridgeUtil : IService {
    fun createNoPrivilegeEmptyDataResult(message: String): BridgeResult

    fun createNoPrivilegeResult(): BridgeResult

    fun createMethodNotFountEmptyDataResult(message: String): BridgeResult

    fun createContextNullErrorResult(): BridgeResult

    fun createParamsErrorEmptyDataResult(message: String): BridgeResult

    fun createSuccessDataResult(data: JSONObject?): BridgeResult

    fun createSuccessEmptyDataResult(message: String): BridgeResult

    fun createErrorDataResult(message: String?, data: JSONObject?): BridgeResult

    fun createErrorEmptyDataResult(message: String): BridgeResult
}
