/*
 * Wraps a download library behind IDownloaderApi and keeps one cache entry per request key in
 * downloadCache. A download call first builds file info from the request and asks for storage
 * permission, unless the scene is INTERNAL_FILE or EXTERNAL_FILE. realDownload then starts a fresh
 * task, restarts a task that has one of the listed statuses, or resumes the existing one. The task
 * id it stores on the cache entry is what resume, cancel, pause and the status queries later look
 * up by key. openFileByDownload opens a cached file at once, or downloads it behind the shared
 * loadingDialog, which is dismissed and cleared only through main-thread posts.
 */
package com.zalvolia.android.ecp.app.downloader.impl

import android.Manifest
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.download.callback.DownloadCallback
import app.download.callback.SimpleDownloadCallback
import app.download.request.DownloadRequest
import app.download.task.JsonResult
import app.download.task.OpenFileTask
import app.download.task.PermissionRejectTask
import app.download.task.ProgressTask
import app.download.cache.DownloadCacheImpl
import app.download.resource.CacheResourceInfo
import app.download.file.DownloadFileInfo
import app.dialog.LoadingDialog
import app.ui.dialog.util.MainThreadRunner
import app.download.dispatch.DownloadRequestBuilder
import app.download.dispatch.DownloaderConfig
import app.sdk.transfer.downloader.core.log.DownloaderLog
import app.sdk.transfer.downloader.status.DownloadStatusHelper
import com.bytedance.edu.activitystack.api.EduActivityStack
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.app.downloader.api.IDownloaderApi
import com.zalvolia.android.ecp.app.downloader.impl.tracker.DownloaderTrackerDelegator
import com.zalvolia.android.ecp.basecomponent.permission.EachPermissionFragment
import com.zalvolia.android.ecp.reader.api.ReaderDelegate
import com.zalvolia.android.ecp.ui.extension.getString
import com.dallaren.android.eb.store.api.highversion.StoreScene
import com.ss.android.socialbase.downloader.downloader.Downloader
import org.json.JSONObject
import java.io.File

/**
 * Each control and query method repeats the same lookup: it finds the cache entry by key, reads
 * its taskId, and falls back to -1 when no entry is cached.
 */
class DownloaderApiImpl : IDownloaderApi {

    companion object {
        const val TAG = "DownloaderApiImpl"
    }

    private var isInitiated = false

    /**
     * Shared by the open-file flow; dismissDialog and openFileByDownload dismiss it and set it
     * back to null inside MainThreadRunner posts.
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * Makes realDownload's check of the listener list and its start of a task one atomic step, so
     * two concurrent calls for the same entry cannot both see an empty list.
     */
    private val lock = Any()

    private val downloadCache = DownloadCacheImpl()

    /**
     * Sets verbose logging routed through LogBridge, plus a settings JSON holding only
     * save_path_security, then passes the finished config to Downloader.init.
     */
    fun init() {
        isInitiated = true
        val config =
            DownloaderConfig(AppConfigDelegate.getApplication()).apply {
                DownloaderLog.logLevel = Log.VERBOSE
                DownloaderLog.logger = LogBridge()
                downloadSetting = JsonResult(withSavePathSecurity(JSONObject()))
            }
        Downloader.init(config)
    }

    /**
     * Mutates and returns the same object, so it can be used inline when building the settings.
     */
    private fun withSavePathSecurity(json: JSONObject): JSONObject {
        json.put("save_path_security", 1)
        return json
    }

    /**
     * Returns silently when no cache entry exists. The first callback only relays success and
     * exceptions to openFileCallback; outcomes of the download started below reach the dialog and
     * the post tasks instead.
     */
    private fun openFileByDownloadRealAction(
        downloadFileInfo: DownloadRequest,
        taskKey: String?,
        context: Context,
        openFileCallback: SimpleDownloadCallback?,
    ) {
        val fileInfo = downloadCache.createFileInfo(downloadFileInfo, taskKey)
        val resourceInfo = downloadCache.getCachedEntry(fileInfo, object : DownloadCallback {

            override fun onStart() {
            }

            override fun onProgress(progress: Int) {
            }

            override fun onSuccess(path: String, cacheExist: Boolean) {
                openFileCallback?.onSuccess(path, cacheExist)
            }

            override fun onException(e: Exception) {
                openFileCallback?.onException(e)
            }

            override fun onCancelled() {
            }
        }) ?: return
        // A cached file is opened straight away, using its save path parsed as a Uri, with no
        // dialog and no download.
        if (resourceInfo.isCacheFileExist()) {
            ReaderDelegate.openFile(context, Uri.parse(resourceInfo.getSavePath()))
        } else {
            // Any earlier dialog was already scheduled for dismissal by openFileByDownload, so
            // this simply replaces the field.
            loadingDialog = LoadingDialog(context)
            loadingDialog?.setTipText("下载中")
            loadingDialog?.show()
            download(
                downloadFileInfo,
                object : DownloadCallback {
                    override fun onStart() {

                    }

                    override fun onProgress(progress: Int) {
                        // The library's callbacks are handed to the main thread as task objects,
                        // which receive this instance.
                        MainThreadRunner.post(ProgressTask(this@DownloaderApiImpl, progress))
                    }

                    override fun onSuccess(path: String, cacheExist: Boolean) {
                        MainThreadRunner.post(OpenFileTask(this@DownloaderApiImpl, path, context))
                    }

                    // Failure and cancellation only close the dialog; openFileCallback is not
                    // called on this path.
                    override fun onException(e: Exception) {
                        dismissDialog()
                    }

                    override fun onCancelled() {
                        dismissDialog()
                    }
                })
        }
    }

    /**
     * Uses the top activity, which must be a FragmentActivity, and requests read and write
     * external storage in one go. EachPermissionFragment decides which of the two callbacks runs.
     */
    private fun permissionCheck(successCallBack: () -> Unit, failCallBack: () -> Unit) {
        val currentActivity = EduActivityStack.getTopActivity()!!
        EachPermissionFragment.requestPermission(
            (currentActivity as FragmentActivity),
            "",
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            successCallBack,
            failCallBack,
            R.string.download_read_write_permission.getString())
    }

    /**
     * An empty listener list means no caller is attached to this entry, so a task may have to be
     * started. A non-empty list means one is already attached, so the task is only resumed and
     * counted as a repeated request.
     */
    private fun realDownload(
        fileInfo: DownloadFileInfo,
        listener: DownloadCallback?,
        start: Long,
    ){
        val resourceInfo = downloadCache.getCachedEntry(fileInfo, listener) ?: return
        synchronized(lock) {
            if ((resourceInfo.ecpDownloadListeners?.size ?: 0) <= 0) {
                if (listener != null) {
                    resourceInfo.ecpDownloadListeners?.add(listener)
                }
                val downloader = Downloader.getInstance(AppConfigDelegate.getContext())
                LogDelegator.d(TAG, "get Downloader Instance")

                // The id is derived from the URL and the save location. A positive id means the
                // library already knows a task for this pair.
                val downloadId = downloader.getDownloadId(
                    fileInfo.url,
                    resourceInfo.getLocation(),
                )

                val downloadInfo = downloader.getDownloadInfo(downloadId)
                LogDelegator.d(TAG, "cache resourceInfo=$resourceInfo")
                LogDelegator.d(TAG, "downloadId=$downloadId, status=${downloadInfo?.status}")
                if (downloadId > 0) {
                    // Tasks in these states have their data cleared and are downloaded again
                    if ((downloadInfo?.status ?: 0) in intArrayOf(-1, -3, -4, -2, -5)) {
                        downloader.clearDownloadData(downloadId)
                        resourceInfo.ecpDownloadListeners?.clear()
                        if (listener != null) {
                            resourceInfo.ecpDownloadListeners?.add(listener)
                        }
                    } else if (DownloadStatusHelper.isTaskInProgress(downloadInfo?.status ?: 0)) {
                        DownloaderTrackerDelegator.onSameTaskDownload(fileInfo, start)
                        return
                    }
                }
                // The returned id is stored on the cache entry so that later key-based calls can
                // reach this task. The listener created with start handles the callbacks on the
                // main thread.
                resourceInfo.taskId = DownloadRequestBuilder
                    .with(AppConfigDelegate.getApplication())
                    .url(fileInfo.url)
                    .name(resourceInfo.fullFileName)
                    .savePath(resourceInfo.getLocation())
                    .expiredRedownload(true)
                    .deleteCacheIfCheckFailed(true)
                    .mainThreadListener(resourceInfo.createDownloadListener(start))
                    .download()
                return
            }
            LogDelegator.d(TAG, "resume it")
            // The key given here is the entry's cacheKey, not the caller's taskKey.
            resume(fileInfo.cacheKey)
            DownloaderTrackerDelegator.onSameTaskDownload(fileInfo, start)
        }
    }


    override fun download(request: DownloadRequest, listener: DownloadCallback?, taskKey: String?) {
        // The timestamp is taken before any permission prompt, so the time passed to the tracker
        // includes waiting for the user.
        val start = System.currentTimeMillis()
        val fileInfo =  downloadCache.createFileInfo(request, taskKey, listener)

        when (fileInfo.downloadScene) {
            StoreScene.INTERNAL_FILE, StoreScene.EXTERNAL_FILE -> {
                realDownload(fileInfo, listener, start)
            }
            else -> {
                // If the user rejects the permission, PermissionRejectTask is posted so the
                // listener is told on the main thread.
                permissionCheck({
                    realDownload(fileInfo, listener, start)
                }, { MainThreadRunner.post(PermissionRejectTask(listener))
                })

            }
        }
    }

    override fun resume(taskKey: String) {
        val resourceInfo = downloadCache.findCacheEntry(taskKey)
        val taskId = resourceInfo?.taskId ?: -1
        val downloader = Downloader.getInstance(AppConfigDelegate.getApplication())
        // Without a cached entry, -1 goes straight to the library.
        downloader.resume(taskId)
    }

    override fun cancel(taskKey: String) {
        val resourceInfo = downloadCache.findCacheEntry(taskKey)
        val taskId = resourceInfo?.taskId ?: -1
        val downloader = Downloader.getInstance(AppConfigDelegate.getApplication())
        downloader.cancel(taskId)
    }

    override fun pause(taskKey: String) {
        val resourceInfo = downloadCache.findCacheEntry(taskKey)
        val taskId = resourceInfo?.taskId ?: -1
        val downloader = Downloader.getInstance(AppConfigDelegate.getApplication())
        downloader.pause(taskId)
    }

    override fun isPausing(localTaskKey: String): Boolean {
        val resourceInfo = downloadCache.findCacheEntry(localTaskKey)
        val taskId = resourceInfo?.taskId ?: -1
        val downloader = Downloader.getInstance(AppConfigDelegate.getApplication())
        val downloadInfo = downloader?.getDownloadInfo(taskId)
        val status = downloadInfo?.status
        LogDelegator.d(TAG," status: $status")
        // Status codes -2 and -5 count as paused
        return when {
            // A null status, meaning no info for the id, yields false.
            status != null && status == -2 -> true
            status != null && status == -5 -> true
            else -> false
        }
    }

    override fun isResumed(localTaskKey: String): Boolean {
        val resourceInfo = downloadCache.findCacheEntry(localTaskKey)
        val taskId = resourceInfo?.taskId ?: -1
        val downloader = Downloader.getInstance(AppConfigDelegate.getApplication())
        val downloadInfo = downloader?.getDownloadInfo(taskId)
        val status = downloadInfo?.status
        // Status code 4 counts as running
        return when {
            // Any status other than 4, including null, yields false.
            status != null && status == 4 -> true
            else -> false
        }
    }

    override fun getProgress(taskKey: String): Int {
        val resourceInfo = downloadCache.findCacheEntry(taskKey)
        val taskId = resourceInfo?.taskId ?: -1
        val downloader = Downloader.getInstance(AppConfigDelegate.getApplication())
        val downloadInfo = downloader.getDownloadInfo(taskId)
        // Returns 0 when the library has no info for the id.
        return downloadInfo?.downloadProcess ?: 0
    }

    /**
     * Looks up the entry without a listener and returns the File whenever the entry is a
     * CacheResourceInfo. It does not check isCacheFileExist, so the file may not be on disk yet.
     */
    override fun getFile(request: DownloadRequest): File? {
        val fileInfo = downloadCache.createFileInfo(request, null)
        val resourceInfo = downloadCache.getCachedEntry(fileInfo)
        if (resourceInfo is CacheResourceInfo) {
            return File(resourceInfo.getSavePath())
        }
        return null
    }

    override fun openFileByDownload(
        context: Context,
        request: DownloadRequest,
        taskKey: String?,
        callback: SimpleDownloadCallback?,
    ) {
        // The identity check clears the field only if no newer dialog was assigned between posting
        // and running, so a dialog created later in this same call is not lost.
        val previousDialog = loadingDialog
        MainThreadRunner.post {
            previousDialog?.dismiss()
            if (loadingDialog === previousDialog) {
                loadingDialog = null
            }
        }
        when (request.downloadScene) {
            StoreScene.INTERNAL_FILE, StoreScene.EXTERNAL_FILE ->
                openFileByDownloadRealAction(request, taskKey, context, callback)
            else -> {
                permissionCheck({
                    openFileByDownloadRealAction(request, taskKey, context, callback)
                }, {
                })
            }
        }
    }

    /**
     * Derives the key through downloadCache.createFileInfo, as download does, so the result can be
     * passed to resume, cancel, pause and the status queries.
     */
    override fun getTaskKey(request: DownloadRequest, taskKey: String): String {
        return downloadCache.createFileInfo(request, taskKey).cacheKey
    }

    /**
     * Posted so that dismissal and clearing always happen on the main thread, even when called
     * from library callbacks.
     */
    fun dismissDialog() {
        MainThreadRunner.post {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    override fun removeListener(taskKey: String, listener: DownloadCallback) {
        // If this was the last listener, the list becomes empty and the next realDownload for the
        // key takes the fresh-start path instead of resuming.
        downloadCache.findCacheEntry(taskKey)?.ecpDownloadListeners?.remove(listener)
    }

    /**
     * Forwards the downloader's log output to [LogDelegator].
     */
    class LogBridge : DownloaderLog.Logger() {
        /**
         * Null tags and messages become empty strings before they are forwarded.
         */
        override fun debug(tag: String?, msg: String?) {
            LogDelegator.d(tag ?: "", msg ?: "")
        }

        override fun error(tag: String?, msg: String?) {
            LogDelegator.e(tag ?: "", msg ?: "")
        }

        override fun info(tag: String?, msg: String?) {
            LogDelegator.i(tag ?: "", msg ?: "")
        }

        override fun verbose(tag: String?, msg: String?) {
            LogDelegator.v(tag ?: "", msg ?: "")
        }

        override fun warn(tag: String?, msg: String?) {
            LogDelegator.w(tag ?: "", msg ?: "")
        }
    }

}
