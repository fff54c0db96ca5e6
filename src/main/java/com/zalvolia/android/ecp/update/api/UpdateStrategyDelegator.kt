/*
 * Forwards each IUpdateStrategy call to the implementation that ServiceManager returns, fetched
 * once when the object is first used. Every method first offers its arguments to PatchProxy under
 * its own id. A supported result is cast to the return type and returned, or ends a Unit call;
 * only otherwise does the delegate run. EcpUpdateImpl reaches the strategy through here for the
 * update-now decision and to record each dialog showing.
 */
package com.zalvolia.android.ecp.update.api

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.service.manager.ServiceManager

object UpdateStrategyDelegator : IUpdateStrategy {

  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  private val delegate = ServiceManager.getService(IUpdateStrategy::class.java)

  override fun saveAppTipsAndVersionForUpdate(versionCode: Int, tips: String) {

    if (PatchProxy.proxy(
        arrayOf<Any?>(versionCode, tips),
        this,
        changeQuickRedirect,
        false,
        16368
      ).isSupported) {
      return
    }
    delegate.saveAppTipsAndVersionForUpdate(versionCode, tips)
  }

  override fun shouldUpdateNow(isForceUpdate: Boolean, isClientStrategyEnable: Boolean): Boolean {

    // The two Booleans reach PatchProxy as bytes, 1 for true and 0 for false, so
    // shouldUpdateNow(false, true) passes 0 and 1; the delegate still receives the original
    // Booleans.
    val result = PatchProxy.proxy(
      arrayOf<Any?>(
        (if (isForceUpdate) 1 else 0).toByte(),
        (if (isClientStrategyEnable) 1 else 0).toByte()
      ),
      this,
      changeQuickRedirect,
      false,
      16366
    )
    if (result.isSupported) {
      return result.result as Boolean
    }
    return delegate.shouldUpdateNow(isForceUpdate, isClientStrategyEnable)
  }

  override fun getAppUpdateTargetVersion(): Int {

    // A supported result must really be an Int here, and a String in getAppUpdateTips, or the cast
    // throws ClassCastException.
    val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16367)
    if (result.isSupported) {
      return result.result as Int
    }
    return delegate.getAppUpdateTargetVersion()
  }

  override fun getAppUpdateTips(): String {

    val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16365)
    if (result.isSupported) {
      return result.result as String
    }
    return delegate.getAppUpdateTips()
  }

  override fun recordShowUpdate() {

    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16364).isSupported) {
      return
    }
    delegate.recordShowUpdate()
  }
}
