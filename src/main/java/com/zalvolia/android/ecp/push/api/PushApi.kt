/*
 * Declares the push service contract: set up with an Application, register show interceptors and
 * click listeners by key, start push, and set the launcher badge count.
 */
package com.zalvolia.android.ecp.push.api

import android.app.Application
import com.bytedance.news.common.service.manager.IService
import lib.sdk.push.callback.PushMsgShowInterceptor
import lib.sdk.push.callback.PushClickListener

interface PushApi : IService {
  fun init(application: Application)

  fun registerIPushMsgShowInterceptor(key: String, interceptor: PushMsgShowInterceptor)

  fun registerOnPushClickListener(key: String, listener: PushClickListener)

  fun start()

  fun updateShortcutBadge(badgeCount: Int): Boolean
}
