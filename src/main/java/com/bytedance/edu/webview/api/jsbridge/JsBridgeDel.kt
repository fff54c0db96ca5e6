/*
 * Passes each IJsBridge call straight to the implementation AppUtils.getServiceImpl returns, so
 * code can call JsBridgeDel without holding that implementation.
 */
package com.bytedance.edu.webview.api.jsbridge

import androidx.lifecycle.Lifecycle
import app.support.utils.AppUtils

object JsBridgeDel : IJsBridge {

  /**
   * Fetched once when the object initializes; all five methods share it.
   */
  private val delegate = AppUtils.getServiceImpl(IJsBridge::class.java)

  override fun init(isDebug: Boolean) = delegate.init(isDebug)

  override fun registerBridge(bridgeModule: Any, lifecycle: Lifecycle?) = delegate.registerBridge(bridgeModule, lifecycle)

  override fun registerEvent(event: String, privilege: String) = delegate.registerEvent(event, privilege)

  override fun setUrlChecker(checker: (String) -> Boolean) = delegate.setUrlChecker(checker)

  override fun unregisterBridge(bridgeModule: Any, lifecycle: Lifecycle) = delegate.unregisterBridge(bridgeModule, lifecycle)
}
