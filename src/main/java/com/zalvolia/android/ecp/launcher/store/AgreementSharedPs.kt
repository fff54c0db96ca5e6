/*
 * Keeps one Boolean flag in the launcher module's local store and answers the agreement check from
 * it. recordAgreeFlag sets the flag, and shouldShowAgreement then returns false. Each method first
 * offers the call to PatchProxy, which may take it over.
 */
package com.zalvolia.android.ecp.launcher.store

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.launcher.api.AgreementSharedPsApi
import com.dallaren.android.eb.store.api.LocalStoreDelegator

/**
 * 用户协议是否有弹出过
 */
object AgreementSharedPs : AgreementSharedPsApi {
  @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null

  /**
   * Lets Java callers reach the singleton through a static call.
   */
  @JvmStatic
  fun getInstance(): AgreementSharedPs = this

  fun recordAgreeFlag() {
    if (PatchProxy.proxy(arrayOf<Any>(),this,changeQuickRedirect,false,11529).isSupported) return
    // Only ever writes true, so nothing here clears the flag once it is set.
    LocalStoreDelegator.putBoolean("ecp_launcher_module_prefs","show_agreement",true)
  }

  override fun shouldShowAgreement(): Boolean {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(),this,changeQuickRedirect,false,11530)
    if (result.isSupported) return result.result as Boolean
    // A key that was never written reads as false, so the agreement shows until recordAgreeFlag
    // has run.
    return !LocalStoreDelegator.getBoolean("ecp_launcher_module_prefs","show_agreement",false)
  }
}
