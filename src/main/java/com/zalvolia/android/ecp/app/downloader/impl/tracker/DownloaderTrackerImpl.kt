/*
 * Sends the analytics event "download_consume_main_scene" once for each download outcome the
 * tracker interface defines: success, retry, unknown error, cancel, pause, and a task that is
 * still running. Each method starts from a JSON object seeded with scene=DownloadConsume and adds
 * the current member role and user id. It then adds file details from DownloadFileInfo, the SDK
 * level and the elapsed time, plus a status code taken from CustomErrorCode or from the exception,
 * and passes the result to EcpTrackDelegate.reportEventOrDefault. The methods share no state, and
 * each one reads the clock itself.
 */
package com.zalvolia.android.ecp.app.downloader.impl.tracker

import android.os.Build
import app.download.file.DownloadFileInfo
import app.support.utils.AppUtils
import com.zalvolia.android.ecp.account.api.ICommonUserInfoDelegator
import com.zalvolia.android.ecp.app.downloader.impl.exception.CustomErrorCode
import com.zalvolia.android.ecp.monitor.api.EcpTrackDelegate
import com.zalvolia.android.ecp.monitor.api.reportEventOrDefault
import com.ss.android.socialbase.downloader.exception.BaseException

/**
 * Has no fields, and every callback builds a new params object on each call.
 */
class DownloaderTrackerImpl : IDownloaderTracker {
    /**
     * Reports a finished download with SUCCESS's code and a fixed message; no exception is
     * involved.
     */
    override fun onSuccess(info: DownloadFileInfo?, startTime: Long) {
        EcpTrackDelegate.reportEventOrDefault(
            eventName = "download_consume_main_scene",
            params = AppUtils.createJsonWithEntry("scene", "DownloadConsume").apply {
                put("role_type", ICommonUserInfoDelegator.currentMemberRole())
                put("user_id", ICommonUserInfoDelegator.currentUserId())
                // If info or one of its fields is null, an empty string is sent in place of null.
                put("file_name", info?.fileName ?: "")
                put("extension", info?.extension ?: "")
                put("url", info?.url ?: "")
                put("android_version", Build.VERSION.SDK_INT)
                // Elapsed milliseconds, sent as a string: with startTime 1000 and a current time
                // of 4500 the value is "3500", so startTime has to be a System.currentTimeMillis
                // reading.
                put("duration", (System.currentTimeMillis() - startTime).toString())
                put("status_code", CustomErrorCode.SUCCESS.errCode)
                put("error_message", "download success")
                put("download_scene", info?.downloadScene?.scene ?: "")
                // This field has no empty-string fallback: in Kotlin, toString on a null receiver
                // gives the text "null".
                put("sub_dir", info?.subDir.toString())
            })

    }

    /**
     * Reports a failed attempt that will be retried; is_retrying=1 is what tells this event apart
     * from onUnknownErr.
     */
    override fun onRetry(info: DownloadFileInfo?, exception: BaseException?, startTime: Long) {
        EcpTrackDelegate.reportEventOrDefault(
            eventName = "download_consume_main_scene",
            params = AppUtils.createJsonWithEntry("scene", "DownloadConsume").apply {
                put("role_type", ICommonUserInfoDelegator.currentMemberRole())
                put("user_id", ICommonUserInfoDelegator.currentUserId())
                put("file_name", info?.fileName ?: "")
                put("extension", info?.extension ?: "")
                put("url", info?.url ?: "")
                put("android_version", Build.VERSION.SDK_INT)
                put("duration", (System.currentTimeMillis() - startTime).toString())
                // The exception's own code takes priority, and RETRYING's code is used only when
                // the exception is null.
                put("status_code", exception?.errorCode
                    ?: CustomErrorCode.RETRYING.errCode)
                // With a null exception the template produces "download failed null".
                put("error_message", "download failed ${exception?.errorMessage}")
                put("is_retrying", 1)
                put("download_scene", info?.downloadScene?.scene ?: "")
                put("sub_dir", info?.subDir.toString())
            })
    }

    /**
     * Sends the same payload as onRetry, but for a failure that is not retried: is_retrying is 0
     * and the fallback status is UNKNOWN_ERR's code.
     */
    override fun onUnknownErr(info: DownloadFileInfo?, exception: BaseException?, startTime: Long) {
        EcpTrackDelegate.reportEventOrDefault(
            eventName = "download_consume_main_scene",
            params = AppUtils.createJsonWithEntry("scene", "DownloadConsume").apply {
                put("role_type", ICommonUserInfoDelegator.currentMemberRole())
                put("user_id", ICommonUserInfoDelegator.currentUserId())
                put("file_name", info?.fileName ?: "")
                put("extension", info?.extension ?: "")
                put("url", info?.url ?: "")
                put("android_version", Build.VERSION.SDK_INT)
                put("duration", (System.currentTimeMillis() - startTime).toString())
                put("status_code", exception?.errorCode
                    ?: CustomErrorCode.UNKNOWN_ERR.errCode)
                put("error_message", "download failed ${exception?.errorMessage}")
                put("is_retrying", 0)
                put("download_scene", info?.downloadScene?.scene ?: "")
                put("sub_dir", info?.subDir.toString())
            },
        )

    }

    /**
     * Reports a cancel with CANCEL's code and the flag is_cancel=1; no is_retrying key is added.
     */
    override fun onCancel(info: DownloadFileInfo?, startTime: Long) {
        EcpTrackDelegate.reportEventOrDefault(
            eventName = "download_consume_main_scene",
            params = AppUtils.createJsonWithEntry("scene", "DownloadConsume").apply {
                put("role_type", ICommonUserInfoDelegator.currentMemberRole())
                put("user_id", ICommonUserInfoDelegator.currentUserId())
                put("file_name", info?.fileName ?: "")
                put("extension", info?.extension ?: "")
                put("url", info?.url ?: "")
                put("android_version", Build.VERSION.SDK_INT)
                put("duration", (System.currentTimeMillis() - startTime).toString())
                put("status_code", CustomErrorCode.CANCEL.errCode)
                put("error_message", "download canceled by user")
                put("is_cancel", 1)
                put("download_scene", info?.downloadScene?.scene ?: "")
                put("sub_dir", info?.subDir.toString())
            },
        )
    }

    /**
     * Reports a pause with PAUSED's code and the flag is_pause=1, built the same way as onCancel.
     */
    override fun onPause(info: DownloadFileInfo?, startTime: Long) {
        EcpTrackDelegate.reportEventOrDefault(
            eventName = "download_consume_main_scene",
            params = AppUtils.createJsonWithEntry("scene", "DownloadConsume").apply {
                put("role_type", ICommonUserInfoDelegator.currentMemberRole())
                put("user_id", ICommonUserInfoDelegator.currentUserId())
                put("file_name", info?.fileName ?: "")
                put("extension", info?.extension ?: "")
                put("url", info?.url ?: "")
                put("android_version", Build.VERSION.SDK_INT)
                put("duration", (System.currentTimeMillis() - startTime).toString())
                put("status_code", CustomErrorCode.PAUSED.errCode)
                put("error_message", "download paused")
                put("is_pause", 1)
                put("download_scene", info?.downloadScene?.scene ?: "")
                put("sub_dir", info?.subDir.toString())
            },

        )
    }

    /**
     * Reports an attempt to start a task while the same task is still running, as the error
     * message states, using SAVE_TASK's code.
     */
    override fun onSameTaskDownload(info: DownloadFileInfo?, startTime: Long) {
        EcpTrackDelegate.reportEventOrDefault(
            eventName = "download_consume_main_scene",
            params = AppUtils.createJsonWithEntry("scene", "DownloadConsume").apply {
                put("role_type", ICommonUserInfoDelegator.currentMemberRole())
                put("user_id", ICommonUserInfoDelegator.currentUserId())
                // These info fields are passed as they are, without the empty-string fallback the
                // other methods use, so a null info produces null values.
                put("file_name", info?.fileName)
                put("extension", info?.extension)
                put("url", info?.url)
                put("android_version", Build.VERSION.SDK_INT)
                put("duration", (System.currentTimeMillis() - startTime).toString())
                put("status_code", CustomErrorCode.SAVE_TASK.errCode)
                put("error_message", "still has same task running")
                // Here the scene also has no empty-string fallback.
                put("download_scene", info?.downloadScene?.scene)
                // subDir is put as the object itself, not through toString.
                put("sub_dir", info?.subDir)
            },
        )
    }
}
