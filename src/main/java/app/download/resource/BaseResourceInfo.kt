/*
 * Holds the local record for one download and turns the downloader's IDownloadListener events into
 * calls on the registered DownloadCallback list, tracker reports and a media scan. Subclasses
 * decide where the file lives through getSavePath, getLocation and isCacheFileExist, which the
 * success path uses to confirm the file and hand its location to the callbacks.
 * createDownloadListener builds the listener, and every event it handles reads and updates the
 * shared retryTimes and trackingInfo fields. The callback list is cleared after success, failure
 * or cancel, so callbacks must be registered again for a later attempt.
 */
package app.download.resource

import android.media.MediaScannerConnection
import android.os.Build
import android.text.TextUtils
import app.download.callback.DownloadCallback
import app.download.file.DownloadFileInfo
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.app.downloader.impl.tracker.DownloaderTrackerDelegator
import com.dallaren.android.eb.store.api.highversion.StoreScene
import com.ss.android.socialbase.downloader.depend.IDownloadListener
import com.ss.android.socialbase.downloader.downloader.Downloader
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import java.util.Collections
import java.util.LinkedList

/**
 * @className: BaseResourceInfo
 * @description: 保存本地下载信息，便于重试和定位文件路径
 */
abstract class BaseResourceInfo(val localDownloadFileInfo: DownloadFileInfo) {

    /**
     * Starts at -1, and nothing in this class changes it.
     */
    var taskId = -1

    /**
     * Counts the failures treated as retryable. onFailed stops retrying once this reaches 3, so at
     * most three retries are made.
     */
    var retryTimes = 0

    /**
     * Passed to every tracker report. Success and failure set it to null, so any later report from
     * the same listener gets null; cancel and pause leave it set.
     */
    var trackingInfo: DownloadFileInfo? = localDownloadFileInfo

    // 文件的真实名字
    var fullFileName =
        if (TextUtils.isEmpty(localDownloadFileInfo.extension)) localDownloadFileInfo.fileName else "${localDownloadFileInfo.fileName}.${localDownloadFileInfo.extension}"

    /**
     * Guards only the assignment in createDownloadListener; the event methods run without it.
     */
    val lock = Object()
    var downloadListener: IDownloadListener? = null
    /**
     * The wrapper synchronizes single calls such as add and clear; the forEach loops below iterate
     * it without taking its lock.
     */
    var ecpDownloadListeners: MutableList<DownloadCallback>? =
        Collections.synchronizedList(LinkedList())

    // 获取存储路径，媒体库资源为 Uri，其他为文件绝对路径
    abstract fun getSavePath(): String

    // 返回下载文件放在哪个路径下
    abstract fun getLocation(): String

    /**
     * onSuccessed relies on this to decide between onSuccess and onException, so a subclass's
     * existence rule decides what callers see.
     */
    abstract fun isCacheFileExist(): Boolean

    // 下载完成后是否需要通知媒体库扫描
    private val isMediaResource: Boolean
        get() = localDownloadFileInfo.isMedia()

    // Android Q 及以上，媒体文件或下载目录文件通过媒体库保存
    private val isStoredInMediaStore: Boolean
        get() = (localDownloadFileInfo.isMedia() || localDownloadFileInfo.downloadScene == StoreScene.DOWNLOAD) &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /**
     * Builds a new listener, stores it in downloadListener and returns it. The initial value is
     * passed unchanged to every tracker call. Calling again replaces the stored listener, but an
     * older one still shares this object's fields.
     */
    fun createDownloadListener(initial: Long) = synchronized(lock) {
        downloadListener = object : IDownloadListener {
            override fun onPrepare(info: DownloadInfo?) {
                LogDelegator.d(TAG, "onPrepare")
            }

            override fun onStart(info: DownloadInfo?) {
                LogDelegator.d(TAG, "onStart")
                ecpDownloadListeners?.forEach { it.onStart() }
            }

            override fun onProgress(info: DownloadInfo?) {
                LogDelegator.d(TAG, "onProgress")
                // Reports 0 when the downloader passes a null info.
                ecpDownloadListeners?.forEach { it.onProgress(info?.downloadProcess ?: 0) }
            }

            override fun onSuccessed(info: DownloadInfo?) {
                LogDelegator.d(TAG, "onSuccess entity=${info?.savePath}, entityName=${info?.name}")

                // A success event is not reported on its own. The file must also pass
                // isCacheFileExist, or the callbacks get onException instead. The second onSuccess
                // argument is false only on Android Q or later for media or DOWNLOAD-scene files.
                if (isCacheFileExist()) {
                    val downloadFileLocation = getSavePath()
                    LogDelegator.d(TAG, "savePath=$downloadFileLocation")
                    ecpDownloadListeners?.forEach {
                        it.onSuccess(downloadFileLocation, !isStoredInMediaStore)
                    }
                } else {
                    ecpDownloadListeners?.forEach { listener ->
                        listener.onException(RuntimeException("file not exist"))
                    }
                }
                // After this, the callbacks receive no further events from this download unless
                // they are added again.
                ecpDownloadListeners?.clear()
                // 通知媒体库更新
                if (isMediaResource) {
                    // Runs only for media files. It calls getSavePath a second time, and the scan
                    // result callback does nothing.
                    MediaScannerConnection.scanFile(
                        AppConfigDelegate.context,
                        arrayOf(getSavePath()),
                        null
                    ) { _, _ -> }
                }
                // The tracker is given the file info before it is nulled, so only the first
                // success report carries it.
                DownloaderTrackerDelegator.onSuccess(trackingInfo, initial)
                trackingInfo = null
            }

            override fun onRetry(info: DownloadInfo?, baseException: BaseException?) {
                LogDelegator.d(TAG, "onRetry")
            }

            override fun onFirstSuccess(info: DownloadInfo?) {
                LogDelegator.d(TAG, "onFirstSuccess")
            }

            override fun onFirstStart(info: DownloadInfo?) {
                LogDelegator.d(TAG, "onFirstStart")
            }

            override fun onRetryDelay(info: DownloadInfo?, baseException: BaseException?) {
                LogDelegator.d(TAG, "onRetryDelay")
            }

            override fun onCanceled(info: DownloadInfo?) {
                ecpDownloadListeners?.forEach { listener ->
                    listener.onCancelled()
                }
                // Unlike success and failure, cancel leaves trackingInfo set.
                DownloaderTrackerDelegator.onCancel(trackingInfo, initial)
                ecpDownloadListeners?.clear()
            }

            override fun onFailed(info: DownloadInfo?, baseException: BaseException?) {
                LogDelegator.d(TAG, "onFailed $this")
                // 未超过重试次数时清理下载数据并记录重试，错误码 1049、1055 直接按失败处理
                when (baseException?.errorCode) {
                    // These codes and the else branch share the limit of three retries and both
                    // clear the downloader's stored data for info.id. Worked case: with retryTimes
                    // at 2, a failure raises it to 3 and retries; the next failure finds 3 and
                    // goes to handleDownloadFailed.
                    1036, 1052, 1006 -> {
                        if (retryTimes < 3) {
                            retryTimes++
                            // 对于重试的资源进行相关数据清理，便于后续重试
                            Downloader.getInstance(AppConfigDelegate.context).clearDownloadData(info!!.id)
                            DownloaderTrackerDelegator.onRetry(trackingInfo, baseException, initial)
                        } else {
                            handleDownloadFailed(baseException)
                        }
                    }
                    1049, 1055 -> {
                        handleDownloadFailed(baseException)
                    }
                    else -> {
                        if (retryTimes < 3) {
                            retryTimes++
                            DownloaderTrackerDelegator.onRetry(trackingInfo, baseException, initial)
                            // 对于重试的资源进行相关数据清理，便于后续重试
                            Downloader.getInstance(AppConfigDelegate.context).clearDownloadData(info!!.id)
                        } else {
                            handleDownloadFailed(baseException)
                        }
                    }
                }
                // 下载失败向上游抛出 exception 事件
                ecpDownloadListeners?.forEach {
                    // Falls back to a generic Exception when baseException is null. This notifies
                    // the callbacks whichever branch ran above; the list is then cleared and
                    // trackingInfo is nulled.
                    it.onException(baseException ?: Exception("empty err info"))
                }
                ecpDownloadListeners?.clear()
                trackingInfo = null
            }

            override fun onPause(info: DownloadInfo?) {
                LogDelegator.d(TAG, "onPause")
                // Pause keeps the callbacks and trackingInfo, so events from a resumed download
                // still reach them.
                DownloaderTrackerDelegator.onPause(trackingInfo, initial)
            }

            // Only logs and reports to the tracker; onFailed notifies the callbacks after this
            // returns.
            private fun handleDownloadFailed(baseException: BaseException?) {
                LogDelegator.e(TAG, "download failed")
                DownloaderTrackerDelegator.onUnknownErr(trackingInfo, baseException, initial)
            }
        }
        // Returns the listener assigned just above inside the same locked block.
        downloadListener!!
    }

    override fun toString(): String {
        return "BaseResourceInfo(localDownloadFileInfo=$localDownloadFileInfo, taskId=$taskId, " +
                "fileNameWithoutSuffix='${localDownloadFileInfo.fileName}', retryTimes=$retryTimes, " +
                "ecpDownloadListeners=$ecpDownloadListeners)"
    }

    companion object {
        const val TAG = "BaseResourceInfo"
    }
}
