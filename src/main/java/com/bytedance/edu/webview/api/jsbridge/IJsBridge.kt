/*
 * Declares bridge setup: init with a debug flag, registering and unregistering bridge modules tied
 * to a Lifecycle, event privileges, and a URL check predicate.
 */
package com.bytedance.edu.webview.api.jsbridge

import androidx.lifecycle.Lifecycle
import com.bytedance.news.common.service.manager.IService

interface IJsBridge : IService {

  /**
   *  初始化 jsbridge，并设置是否debug模式
   */
  fun init(isDebug: Boolean)

  fun registerBridge(bridgeModule: Any, lifecycle: Lifecycle?)

  fun registerEvent(event: String, privilege: String)

  fun setUrlChecker(checker: (String) -> Boolean)

  fun unregisterBridge(bridgeModule: Any, lifecycle: Lifecycle)

}
