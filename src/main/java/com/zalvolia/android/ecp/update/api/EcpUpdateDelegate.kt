/*
 * Forwards each IEcpUpdateApi call to the implementation that ServiceManager returns. That
 * implementation is looked up once, when the object is first used, and kept. Each method first
 * offers its arguments to PatchProxy under its own id. When the result is supported, the call ends
 * there and returns the patched value where one is expected. Otherwise the call passes straight to
 * the delegate.
 */
package com.zalvolia.android.ecp.update.api

import android.content.Context
import app.update.callback.UpdateStatusCallback
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.service.manager.ServiceManager

object EcpUpdateDelegate : IEcpUpdateApi {

  /**
   * This field is public and null unless assigned elsewhere; PatchProxy reads it on every call
   * made through this object.
   */
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  private val delegate = ServiceManager.getService(IEcpUpdateApi::class.java)

  override fun checkUpdate(scene: UpdateScene, callback: UpdateStatusCallback) {

    if (PatchProxy.proxy(arrayOf<Any?>(scene, callback), this, changeQuickRedirect, false, 16359).isSupported) {
      return
    }
    delegate.checkUpdate(scene, callback)
  }

  override fun showUpdateDialogForHome(context: Context) {

    if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 16358).isSupported) {
      return
    }
    delegate.showUpdateDialogForHome(context)
  }

  override fun checkAndShowForFirstUseNewVersion(context: Context): Boolean {

    val result = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 16357)
    if (result.isSupported) {
      return result.result as Boolean
    }
    return delegate.checkAndShowForFirstUseNewVersion(context)
  }

  override fun exitUpdate() {

    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16356).isSupported) {
      return
    }
    delegate.exitUpdate()
  }
}
