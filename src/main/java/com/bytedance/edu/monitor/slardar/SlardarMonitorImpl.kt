/*
 * Uploads recent local logs and reports status events. uploadRecentAlog checks a stored
 * last-upload timestamp and records the new one. It then passes a millisecond time window to
 * uploadAlogInternal, which checks the log configuration and hands the window to AlogUploader.
 * Status events go straight to AlogUploader.
 */
package com.bytedance.edu.monitor.slardar

import android.text.TextUtils

import app.logging.LogManager

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.monitor.MonitorStore

import lib.app.monitor.AlogUploader

import org.json.JSONObject

import kotlin.math.abs

class SlardarMonitorImpl : ISlardarMonitor {

    /**
     * startTime and endTime are epoch milliseconds. If the config is missing or the log directory
     * is empty, it logs a warning and uploads nothing.
     */
    private fun uploadAlogInternal(startTime: Long, endTime: Long, scene: String) {
        val config = LogManager.config
        if (config == null || TextUtils.isEmpty(config.logDir)) {
            fun nullMsg() = if (LogManager.config == null) {
                "ALog.sConfig is null"
            } else {
                "Alog logDirPath is empty!"
            }
            val errorLog = "[uploadAlogInternal] Error : ${nullMsg()}"
            LogDelegator.w(TAG_ALOGHELPER, errorLog)
            return
        }

        val logDirPath = config.logDir
        // Times are passed in seconds; the callback flushes pending logs before the upload
        AlogUploader.upload(logDirPath, startTime / 1000, endTime / 1000, scene, {
            try {
                LogManager.flush()
                // Waits one second after flushing; any exception from the flush or the sleep is
                // printed and swallowed.
                Thread.sleep(1000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, null)
    }

    override fun monitorStatusAndEvent(serviceName: String, status: Int, category: JSONObject?, metric: JSONObject?, extraLog: JSONObject?) {
        AlogUploader.reportStatusAndEvent(serviceName, status, category, metric, extraLog)
    }

    override fun uploadRecentAlog(hour: Int, scene: String, uploadLimitHour: Int) {
        // A missing store or key yields 0, which skips the rate check below.
        val lastUploadTime = MonitorStore.kvStore?.getLong("alog_last_upload", 0L) ?: 0L
        val endTime = System.currentTimeMillis()
        // Skip when the previous upload happened less than uploadLimitHour hours ago
        if (lastUploadTime > 0) {
            // Gives whole hours since the last upload, truncated; abs keeps a clock set backwards
            // from giving a negative gap. Example: a 5,400,000 ms gap gives 1, so with
            // uploadLimitHour 2 the call returns.
            val uploadFrequencyHour = abs(endTime - lastUploadTime) / 3600_000L
            if (uploadFrequencyHour < uploadLimitHour) {
                LogDelegator.d(TAG_ALOGHELPER, "uploadRecentAlog ignor,last upload $uploadFrequencyHour hour ago")
                return
            }

        }
        // The timestamp is stored before uploading, so a run that uploads nothing still restarts
        // the limit.
        MonitorStore.kvStore?.putLong("alog_last_upload", endTime)

        // The window starts hour hours before now, e.g. hour 3 gives endTime - 10,800,000.
        // Multiplying by a Long literal keeps the product out of Int overflow.
        uploadAlogInternal(endTime - hour * 3600_000L, endTime, scene)
    }

    companion object {
        private const val TAG_ALOGHELPER = "ALogHelper"
    }

}
