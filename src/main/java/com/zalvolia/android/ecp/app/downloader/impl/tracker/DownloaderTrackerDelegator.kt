/*
 * Gives callers one object for reporting download outcomes. It passes each of the six
 * IDownloaderTracker callbacks, unchanged, to the implementation found by AppUtils.getServiceImpl.
 * It adds no logic, so every argument, nulls included, reaches that implementation exactly as the
 * caller passed it.
 */
package com.zalvolia.android.ecp.app.downloader.impl.tracker

import app.download.file.DownloadFileInfo
import app.support.utils.AppUtils
import com.ss.android.socialbase.downloader.exception.BaseException

object DownloaderTrackerDelegator: IDownloaderTracker {
    /**
     * Looked up once, when the object is first initialised, and shared by all six callbacks.
     */
    private val delegate = AppUtils.getServiceImpl(IDownloaderTracker::class.java)

    override fun onCancel(info: DownloadFileInfo?, startTime: Long) {
        delegate.onCancel(info, startTime)
    }

    override fun onPause(info: DownloadFileInfo?, startTime: Long) {
        delegate.onPause(info, startTime)
    }

    override fun onRetry(info: DownloadFileInfo?, exception: BaseException?, startTime: Long) {
        delegate.onRetry(info, exception, startTime)
    }

    override fun onSameTaskDownload(info: DownloadFileInfo?, startTime: Long) {
        delegate.onSameTaskDownload(info, startTime)
    }

    override fun onSuccess(info: DownloadFileInfo?, startTime: Long) {
        delegate.onSuccess(info, startTime)
    }

    override fun onUnknownErr(info: DownloadFileInfo?, exception: BaseException?, startTime: Long) {
        delegate.onUnknownErr(info, exception, startTime)
    }

}
