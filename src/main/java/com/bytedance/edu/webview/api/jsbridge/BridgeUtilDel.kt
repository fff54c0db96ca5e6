/*
 * Forwards each IBridgeUtil call that builds a result, with its arguments unchanged, to the
 * implementation AppUtils.getServiceImpl returns, so callers build BridgeResult objects through
 * one object.
 */
package com.bytedance.edu.webview.api.jsbridge

import app.support.utils.AppUtils
import org.json.JSONObject

object BridgeUtilDel : IBridgeUtil {

  /**
   * Looked up once at object initialization; every method below reads this same instance and adds
   * no logic of its own.
   */
  private val delegate = AppUtils.getServiceImpl(IBridgeUtil::class.java)

  override fun createContextNullErrorResult() = delegate.createContextNullErrorResult()

  /**
   * Both arguments are nullable here and are passed on as given, unlike the message-only builders,
   * which take non-null strings.
   */
  override fun createErrorDataResult(message: String?, data: JSONObject?) =
      delegate.createErrorDataResult(message, data)

  override fun createErrorEmptyDataResult(message: String) = delegate.createErrorEmptyDataResult(message)

  override fun createMethodNotFountEmptyDataResult(message: String) =
      delegate.createMethodNotFountEmptyDataResult(message)

  override fun createNoPrivilegeEmptyDataResult(message: String) =
      delegate.createNoPrivilegeEmptyDataResult(message)

  override fun createNoPrivilegeResult() = delegate.createNoPrivilegeResult()

  override fun createParamsErrorEmptyDataResult(message: String) =
      delegate.createParamsErrorEmptyDataResult(message)

  override fun createSuccessDataResult(data: JSONObject?) = delegate.createSuccessDataResult(data)

  override fun createSuccessEmptyDataResult(message: String) = delegate.createSuccessEmptyDataResult(message)

}
