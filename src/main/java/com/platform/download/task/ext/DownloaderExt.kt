package com.platform.download.task.ext

import app.download.request.DownloadRequest
import com.zalvolia.android.ecp.app.downloader.api.IDownloaderApi

/**
 * The task key of a request without an explicit cache key: the one the download cache derives
 * from the request.
 */
fun IDownloaderApi.getTaskKey(request: DownloadRequest): String = getTaskKey(request, "")
