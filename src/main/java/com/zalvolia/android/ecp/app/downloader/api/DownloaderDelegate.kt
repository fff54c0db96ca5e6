/*
 * A singleton that passes every IDownloaderApi call, unchanged, to the implementation that
 * AppUtils.getServiceImpl returns. It keeps no state of its own and adds no checks. Tasks are
 * addressed by a string key that getTaskKey builds from a request and a subdirectory. cancel,
 * pause, resume, getProgress, isPausing, isResumed and removeListener all take that key, while
 * download and openFileByDownload accept a nullable one.
 */
package com.zalvolia.android.ecp.app.downloader.api

import android.content.Context
import app.download.callback.DownloadCallback
import app.download.callback.SimpleDownloadCallback
import app.download.request.DownloadRequest
import app.support.utils.AppUtils
import java.io.File

object DownloaderDelegate: IDownloaderApi {
    /**
     * Resolved once, when the object is first initialised, and reused by every override after
     * that.
     */
    private val delegate = AppUtils.getServiceImpl(IDownloaderApi::class.java)

    override fun cancel(taskKey: String) {
        delegate.cancel(taskKey)
    }

    /**
     * Callers may leave out taskKey, because this override inherits the interface's null default.
     */
    override fun download(request: DownloadRequest, callback: DownloadCallback?, taskKey: String?) {
        delegate.download(request, callback, taskKey)
    }

    override fun getFile(request: DownloadRequest): File? {
        return delegate.getFile(request)
    }

    override fun getProgress(taskKey: String): Int {
        return delegate.getProgress(taskKey)
    }

    override fun getTaskKey(request: DownloadRequest, subDir: String): String {
        return delegate.getTaskKey(request, subDir)
    }

    override fun isPausing(taskKey: String): Boolean {
        return delegate.isPausing(taskKey)
    }

    override fun isResumed(taskKey: String): Boolean {
        return delegate.isResumed(taskKey)
    }

    override fun openFileByDownload(
        context: Context,
        request: DownloadRequest,
        taskKey: String?,
        callback: SimpleDownloadCallback?
    ) {
        delegate.openFileByDownload(context, request, taskKey, callback)
    }

    override fun pause(taskKey: String) {
        delegate.pause(taskKey)
    }

    override fun removeListener(taskKey: String, callback: DownloadCallback) {
        return delegate.removeListener(taskKey, callback)
    }

    override fun resume(taskKey: String) {
        delegate.resume(taskKey)
    }
}
