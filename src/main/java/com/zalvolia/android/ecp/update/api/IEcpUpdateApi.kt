/*
 * Declares the update operations as an IService, so EcpUpdateDelegate can obtain an implementation
 * from ServiceManager; EcpUpdateImpl implements it.
 */
package com.zalvolia.android.ecp.update.api

import android.content.Context
import app.update.callback.UpdateStatusCallback
import com.bytedance.news.common.service.manager.IService

interface IEcpUpdateApi : IService {

  fun checkUpdate(scene: UpdateScene, callback: UpdateStatusCallback)

  fun showUpdateDialogForHome(context: Context)

  fun checkAndShowForFirstUseNewVersion(context: Context): Boolean

  fun exitUpdate()

}
