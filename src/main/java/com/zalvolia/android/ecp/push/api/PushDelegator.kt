package com.zalvolia.android.ecp.push.api

import android.app.Application
import app.support.utils.a_2
import g.e.f0.c0.j_2
import g.e.f0.c0.t

object PushDelegator : PushApi {

  /**
   * Resolved once, on first use of the object. A null or non-PushApi result makes the cast throw
   * and the object fail to initialize.
   */
  private val delegate = a_2.c(PushApi::class.java) as PushApi

  override fun init(application: Application) {
    delegate.init(application)
  }

  override fun registerIPushMsgShowInterceptor(key: String, interceptor: j_2) {
    delegate.registerIPushMsgShowInterceptor(key, interceptor)
  }

  override fun registerOnPushClickListener(key: String, listener: t) {
    delegate.registerOnPushClickListener(key, listener)
  }

  override fun start() {
    delegate.start()
  }

  override fun updateShortcutBadge(badgeCount: Int): Boolean {
    return delegate.updateShortcutBadge(badgeCount)
  }
}
