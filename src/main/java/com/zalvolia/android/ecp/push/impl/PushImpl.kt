/*
 * Implements PushApi. init stores the Application, passes a BDPushConfiguration built from it to
 * g.e.f0.n0.a_2.a, registers ActivityLifecycleListener and writes is_desktop_red_badge_show as
 * true through an editor. The two register methods put handlers into the maps held by PushHandlers
 * under the caller's key. start fills an empty map with user ids and passes it to c_2.a.
 * updateShortcutBadge reads the stored application, so init must run first.
 */
package com.zalvolia.android.ecp.push.impl

import android.app.Application
import app.core.resource.PushHandlers
import com.bytedance.push.BDPushConfiguration
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.push.api.PushApi
import com.ss.android.common.applog.AppLog
import com.ss.android.newmedia.redbadge.RedBadgerManager
import com.ss.android.pushmanager.setting.PushMultiProcessSharedProvider
import g.e.f0.c_2
import g.e.f0.o_2
import lib.sdk.push.callback.PushMsgShowInterceptor
import lib.sdk.push.callback.PushClickListener

object PushImpl : PushApi {

  @JvmStatic
  fun getInstance(): PushImpl {
    return this
  }

  private const val TAG = "PushImpl"

  /**
   * Null until init runs; updateShortcutBadge passes it as it is, so a badge update before init
   * hands null to RedBadgerManager.
   */
  private var application: Application? = null

  override fun init(application: Application) {
    this.application = application
    g.e.f0.n0.a_2.a(BDPushConfiguration(application))

    // Each init call adds one more listener, so calling init twice would handle every pause and
    // resume twice.
    application.registerActivityLifecycleCallbacks(ActivityLifecycleListener())

    // 初始化小红点
    val editor: PushMultiProcessSharedProvider.a_2 = g.x.b.m.a.j.a_2.a(application).a.a()
    editor.b.put("is_desktop_red_badge_show", true)
    editor.a()
  }

  override fun updateShortcutBadge(badgeCount: Int): Boolean {
    return RedBadgerManager.inst().applyCount(application, badgeCount)
  }

  override fun registerIPushMsgShowInterceptor(key: String, interceptor: PushMsgShowInterceptor) {
    PushHandlers.showInterceptors.put(key, interceptor)
  }

  override fun registerOnPushClickListener(key: String, listener: PushClickListener) {
    PushHandlers.clickListeners.put(key, listener)
  }

  override fun start() {
    // params starts empty and goes through AppLog.addUserId before it is logged and used to start push.
    val params: HashMap<String, String> = HashMap()
    AppLog.addUserId(params)
    LogDelegator.d(
        TAG,
        "start: $params"
    )
    (c_2.a as o_2).b(params, false)
  }
}
