/*
 * Declares the six download-outcome callbacks that DownloaderTrackerImpl turns into analytics
 * events and that DownloaderTrackerDelegator forwards. Every callback takes a nullable
 * DownloadFileInfo and the start time. Only the retry and unknown-error callbacks also receive the
 * exception.
 */
package com.zalvolia.android.ecp.app.downloader.impl.tracker

import app.download.file.DownloadFileInfo
import com.bytedance.news.common.service.manager.IService
import com.ss.android.socialbase.downloader.exception.BaseException

interface IDownloaderTracker : IService {
    fun onSuccess(info: DownloadFileInfo?, startTime: Long)
    fun onRetry(info: DownloadFileInfo?, exception: BaseException?, startTime: Long)
    fun onUnknownErr(info: DownloadFileInfo?, exception: BaseException?, startTime: Long)
    fun onCancel(info: DownloadFileInfo?, startTime: Long)
    fun onPause(info: DownloadFileInfo?, startTime: Long)
    fun onSameTaskDownload(info: DownloadFileInfo?, startTime: Long)
}
