/*
 * Answers AppCommonContext's questions about the app's identity, version and Context. Most getters
 * first let PatchProxy answer with a value cast to the return type, then read AppConfigDelegate;
 * getDeviceId reads AppLog instead. Channel and version names pass through orEmpty, so these
 * getters return a String even when the config gives null. The A/B fields, the tweaked channel,
 * the SDK app id and the feedback key are constants that skip PatchProxy.
 */
package com.zalvolia.android.ecp.update.impl

import android.content.Context
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.services.app.common.context.api.AppCommonContext
import com.ss.android.common.applog.AppLog

class EcpCommonContext : AppCommonContext {

  override fun getChannel(): String {

    val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16369)
    if (result.isSupported) {
      return result.result as String
    }
    return AppConfigDelegate.getChannel().orEmpty()
  }

  override fun getAid(): Int {

    val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16370)
    if (result.isSupported) {
      return result.result as Int
    }
    return AppConfigDelegate.getAid()
  }

  /**
   * This reads AppConfigDelegate's update version code, which is a separate source from the
   * getVersionCode used by getManifestVersionCode and getVersionCode.
   */
  override fun getUpdateVersionCode(): Int {

    val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16371)
    if (result.isSupported) {
      return result.result as Int
    }
    return AppConfigDelegate.getUpdateVersionCode()
  }

  /**
   * This getter shares its source with getVersionCode, so the two return the same number unless
   * PatchProxy answers one of them.
   */
  override fun getManifestVersionCode(): Int {

    val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16372)
    if (result.isSupported) {
      return result.result as Int
    }
    return AppConfigDelegate.getVersionCode()
  }

  override fun getDeviceId(): String {

    val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16373)
    if (result.isSupported) {
      return result.result as String
    }
    return AppLog.getDeviceId()
  }

  /**
   * Likewise, getManifestVersion and getVersion both read getVersionName.
   */
  override fun getManifestVersion(): String {

    val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16374)
    if (result.isSupported) {
      return result.result as String
    }
    return AppConfigDelegate.getVersionName().orEmpty()
  }

  override fun getContext(): Context {

    val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16375)
    if (result.isSupported) {
      return result.result as Context
    }
    return AppConfigDelegate.getContext()
  }

  /**
   * This getter and the ones that follow up to getSdkAppId return constants without consulting
   * PatchProxy.
   */
  override fun getAbFlag(): Long {

    return 0L
  }

  override fun getAbClient(): String {

    return ""
  }

  override fun getAbGroup(): String {

    return ""
  }

  override fun getAbFeature(): String {

    return ""
  }

  override fun getAbVersion(): String {

    return ""
  }

  override fun getTweakedChannel(): String {

    return ""
  }

  override fun getSdkAppId(): String {

    return ""
  }

  override fun getVersion(): String {

    val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16377)
    if (result.isSupported) {
      return result.result as String
    }
    return AppConfigDelegate.getVersionName().orEmpty()
  }

  override fun getVersionCode(): Int {

    val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16378)
    if (result.isSupported) {
      return result.result as Int
    }
    return AppConfigDelegate.getVersionCode()
  }

  override fun getAppName(): String {

    val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16376)
    if (result.isSupported) {
      return result.result as String
    }
    return AppConfigDelegate.getAppName()
  }

  override fun getFeedbackAppKey(): String {

    return ""
  }

  /**
   * Returns a fixed literal rather than AppConfigDelegate.getAppName(), so its value can differ
   * from getAppName.
   */
  override fun getStringAppName(): String {

    return "示例应用"
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
