/*
 * Singleton that forwards each PushApi call unchanged to the implementation that
 * AppUtils.getServiceImpl returns for PushApi, so callers never reference that implementation
 * directly.
 */
package com.zalvolia.android.ecp.push.api

import android.app.Application
import app.support.utils.AppUtils
import lib.sdk.push.callback.PushMsgShowInterceptor
import lib.sdk.push.callback.PushClickListener

object PushDelegator : PushApi {

  /**
   * Looked up once, when the object is first initialized; every later call reuses this same
   * delegate.
   */
  private val delegate = AppUtils.getServiceImpl(PushApi::class.java)

  override fun init(application: Application) {
    delegate.init(application)
  }

  override fun registerIPushMsgShowInterceptor(key: String, interceptor: PushMsgShowInterceptor) {
    delegate.registerIPushMsgShowInterceptor(key, interceptor)
  }

  override fun registerOnPushClickListener(key: String, listener: PushClickListener) {
    delegate.registerOnPushClickListener(key, listener)
  }

  override fun start() {
    delegate.start()
  }

  override fun updateShortcutBadge(badgeCount: Int): Boolean {
    return delegate.updateShortcutBadge(badgeCount)
  }
}
