/*
 * Answers the agreement check by forwarding it to the registered AgreementSharedPsApi
 * implementation, unless a hotfix patch answers first.
 */
package com.zalvolia.android.ecp.launcher.api

import app.support.utils.AppUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

object AgreementSharedPsDelegator : AgreementSharedPsApi {
  @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
  /**
   * Looked up once through AppUtils when the object is first initialized, then reused for every
   * call.
   */
  private val delegate = AppUtils.getServiceImpl(AgreementSharedPsApi::class.java) as AgreementSharedPsApi
  override fun shouldShowAgreement(): Boolean {
    // A supported patch result replaces the whole method, and its result must be a Boolean.
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(),this,changeQuickRedirect,false,11516)
    if (result.isSupported) return result.result as Boolean
    return delegate.shouldShowAgreement()
  }
}
