/*
 * Declares the update strategy: the stored target version and tips, whether to update now, and
 * recording that a dialog was shown.
 */
package com.zalvolia.android.ecp.update.api

import com.bytedance.news.common.service.manager.IService

interface IUpdateStrategy : IService {

  fun saveAppTipsAndVersionForUpdate(versionCode: Int, tips: String)

  fun shouldUpdateNow(isForceUpdate: Boolean, isClientStrategyEnable: Boolean): Boolean

  fun getAppUpdateTargetVersion(): Int

  fun getAppUpdateTips(): String

  fun recordShowUpdate()

}
