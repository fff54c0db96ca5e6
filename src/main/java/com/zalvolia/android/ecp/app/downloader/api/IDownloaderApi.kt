/*
 * Defines the download service: starting, pausing, resuming and cancelling downloads, asking for
 * progress and state, and finding or opening the downloaded file. A running task is identified by
 * the string key that getTaskKey builds from a request and a subdirectory.
 */
package com.zalvolia.android.ecp.app.downloader.api

import android.content.Context
import app.download.callback.DownloadCallback
import app.download.callback.SimpleDownloadCallback
import app.download.request.DownloadRequest
import com.bytedance.news.common.service.manager.IService
import java.io.File

interface IDownloaderApi: IService {
    fun cancel(taskKey: String)
    /**
     * taskKey defaults to null, so a download can be started without supplying a key.
     */
    fun download(request: DownloadRequest, callback: DownloadCallback?, taskKey: String? = null)
    fun getFile(request: DownloadRequest): File?
    fun getProgress(taskKey: String): Int
    fun getTaskKey(request: DownloadRequest, subDir: String): String
    fun isPausing(taskKey: String): Boolean
    fun isResumed(taskKey: String): Boolean
    fun openFileByDownload(
        context: Context,
        request: DownloadRequest,
        taskKey: String?,
        callback: SimpleDownloadCallback?
    )

    fun pause(taskKey: String)
    fun removeListener(taskKey: String, callback: DownloadCallback)
    fun resume(taskKey: String)
}
