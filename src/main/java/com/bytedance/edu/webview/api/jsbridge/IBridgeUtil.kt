/*
 * Defines the factory methods that build BridgeResult replies for bridge calls: success with or
 * without JSON data, and error, no-privilege, params-error and method-not-found cases.
 */
package com.bytedance.edu.webview.api.jsbridge

import com.bytedance.news.common.service.manager.IService
import com.bytedance.sdk.bridge.model.BridgeResult
import org.json.JSONObject

interface IBridgeUtil : IService {

  /**
   * Shared message strings for success, error and no-privilege results, reachable as
   * IBridgeUtil.MESSAGE_SUCCESS and the like.
   */
  companion object {
    const val MESSAGE_SUCCESS = "success"
    const val MESSAGE_ERROR = "error"
    const val MESSAGE_NO_PRIVILEGE = "noPrivilege"
  }

  fun createContextNullErrorResult(): BridgeResult

  fun createErrorDataResult(message: String?, data: JSONObject?): BridgeResult

  fun createErrorEmptyDataResult(message: String): BridgeResult

  fun createMethodNotFountEmptyDataResult(message: String): BridgeResult

  fun createNoPrivilegeEmptyDataResult(message: String): BridgeResult

  fun createNoPrivilegeResult(): BridgeResult

  fun createParamsErrorEmptyDataResult(message: String): BridgeResult

  fun createSuccessDataResult(data: JSONObject?): BridgeResult

  fun createSuccessEmptyDataResult(message: String): BridgeResult

}
