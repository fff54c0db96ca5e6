// Stand-in for the init scheduler SDK's InitMonitor: records the start's milestones and the
// errors the scheduler reports, in the Android log.
package com.bytedance.lego.init.monitor

import android.os.SystemClock
import android.util.Log

object InitMonitor {
    private const val TAG = "InitMonitor"

    @Volatile
    var attachBaseTime = 0L
        private set

    @JvmStatic
    fun onAttachBase() {
        attachBaseTime = SystemClock.uptimeMillis()
        Log.i(TAG, "attachBase at $attachBaseTime")
    }

    @JvmStatic
    fun onFeedFirstShown(firstShown: Boolean) {
        Log.i(TAG, "feed first shown=$firstShown after ${SystemClock.uptimeMillis() - attachBaseTime} ms")
    }

    @JvmStatic
    fun ensureNotReachHere(t: Throwable, key: String) {
        Log.e(TAG, key, t)
    }
}
