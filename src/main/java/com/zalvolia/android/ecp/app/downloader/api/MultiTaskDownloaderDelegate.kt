/*
 * Singleton holding the IMultiTaskDownloadApi implementation resolved through
 * AppUtils.getServiceImpl.
 */
package com.zalvolia.android.ecp.app.downloader.api

import app.support.utils.AppUtils

object MultiTaskDownloaderDelegate: IMultiTaskDownloadApi {
    private val delegate = AppUtils.getServiceImpl(IMultiTaskDownloadApi::class.java)
}
