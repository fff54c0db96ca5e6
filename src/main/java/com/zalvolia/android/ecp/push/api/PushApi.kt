package com.zalvolia.android.ecp.push.api

import android.app.Application
import com.bytedance.news.common.service.manager.IService
import g.e.f0.c0.j_2
import g.e.f0.c0.t

/**
 * Push service contract. PushDelegator forwards every call to the implementation registered for
 * this interface.
 */
interface PushApi : IService {
  fun init(application: Application)

  fun registerIPushMsgShowInterceptor(key: String, interceptor: j_2)

  fun registerOnPushClickListener(key: String, listener: t)

  fun start()

  fun updateShortcutBadge(badgeCount: Int): Boolean
}
