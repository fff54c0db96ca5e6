/*
 * Uploads log files for a recent window of hours, at most once per throttle period kept in local
 * storage. uploadALogThrottle compares the current time with the stored last-upload time, saves
 * the new time, then calls uploadALogInternal. uploadALogInternal converts the window to seconds
 * and hands it to ALogUploader with a cleanup lambda and a result lambda. Every method first calls
 * PatchProxy.proxy and skips its own body when the result isSupported.
 */
package com.zalvolia.android.ecp.monitor.alog

import android.text.TextUtils
import app.logging.LogManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.dallaren.android.eb.store.api.LocalStoreDelegator
import com.zalvolia.android.ecp.monitor.api.alog.IALogUpload
import app.monitor.storage.cleanup.ALogCleaner
import lib.app.monitor.AlogUploader as ALogUploader
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class ALogUploadImpl : IALogUpload {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val TAG = "ALogUtil"

        /**
         * Storage group and key under which uploadALogThrottle keeps the last attempt time in
         * milliseconds.
         */
        private const val SP_LOG_GROUP = "ex.sp.allen.app.crash"
        private const val KEY_LAST_UPLOAD_TIME = "last_upload_time"

        /**
         * Passes the outcome to the optional callback, with the response JSON appended to the
         * message; a null response appends the text null.
         */
        private fun notifyUploadResult(function: ((success: Boolean, msg: String) -> Unit)?,
                                           uploadResult: Boolean, response: JSONObject?) {
            if(!PatchProxy.proxy(arrayOf(function, uploadResult, response), null, changeQuickRedirect, true, 12909).isSupported) {
                function?.invoke(uploadResult, "回调结果" + response?.toString())
            }
        }
    }

    private fun uploadALogInternal(hour: Int = 6, scene: String, onALogUploadResult: ((success: Boolean, msg: String) -> Unit)? = null) {
        if (PatchProxy.proxy(arrayOf(hour, scene, onALogUploadResult), this, changeQuickRedirect, false, 12908).isSupported) {
            return
        }

        val currentTime = System.currentTimeMillis()
        // The 1L keeps the product in Long; with hour = 6 the window is 21,600,000 ms, so
        // startTime is six hours before now.
        val startTime = currentTime - 1L * hour * 60 * 60 * 1000

        val alogConfig = LogManager.config
        if (alogConfig != null && !TextUtils.isEmpty(alogConfig.logDir)) {
            ALogUploader.upload(
                alogConfig.logDir,
                startTime / 1000,
                currentTime / 1000,
                scene,
                {
                    if (!PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 12912).isSupported) {
                        try {
                            // Sends message 2 to the log handler if there is one, cleans stored
                            // logs, calls a() on the log instance, then blocks this thread for one
                            // second; any Exception is printed and not rethrown.
                            LogManager.logHandler?.let {
                                it.sendEmptyMessage(2)
                            }
                            //alog清理
                            ALogCleaner.clean()
                            LogManager.alogInstance?.a()
                            TimeUnit.SECONDS.sleep(1)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                },
                { success, response -> notifyUploadResult(onALogUploadResult, success, response) }
            )
        } else {
            // A missing config or an empty logDir is reported to the callback as a failure.
            onALogUploadResult?.invoke(false, "ALog config 配置存在问题")
            "[uploadALogInternal] Error : " + (if (LogManager.config == null){
                "ALog.sConfig is null"
            } else {
                "ALog logDirPath is empty!"
            })
        }
    }

    override fun uploadALogThrottle(hour: Int, scene: String, uploadLimitHour: Int, onALogUploadResult: ((success: Boolean, msg: String) -> Unit)?) {
        if (!PatchProxy.proxy(arrayOf(hour, scene, uploadLimitHour, onALogUploadResult), this, changeQuickRedirect, false, 12910).isSupported) {
            val now = System.currentTimeMillis()
            // With uploadLimitHour = 24 the limit is 86,400,000 ms; a missing stored value reads
            // as 0, so the first call passes unless the limit exceeds the current epoch time.
            if (now - LocalStoreDelegator.getLong(SP_LOG_GROUP, KEY_LAST_UPLOAD_TIME, 0L, false) < 1L * uploadLimitHour * 60 * 60 * 1000) {
                onALogUploadResult?.invoke(false, "upload limited within $uploadLimitHour hours")
                return
            }
            // The time is saved before the upload runs, so a failed or misconfigured upload still
            // starts a new throttle window.
            LocalStoreDelegator.save(SP_LOG_GROUP, KEY_LAST_UPLOAD_TIME, now, false)
            uploadALogInternal(hour, scene, onALogUploadResult)
        }
    }
}
