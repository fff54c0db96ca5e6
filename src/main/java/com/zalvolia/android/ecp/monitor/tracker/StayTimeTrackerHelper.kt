/*
 * Keeps one start timer per key in a concurrent map and reports the milliseconds since that timer
 * was created.
 */
package com.zalvolia.android.ecp.monitor.tracker

import app.util.timer.ElapsedTimer
import com.zalvolia.android.ecp.monitor.api.tracker.IStayTimeTrackerHelper
import java.util.concurrent.ConcurrentHashMap

class StayTimeTrackerHelper : IStayTimeTrackerHelper {
    private var trackerMaps = ConcurrentHashMap<String, ElapsedTimer>()

    override fun addTracker(key: String) {
        // Adding an existing key replaces its timer and restarts the count.
        trackerMaps[key] = ElapsedTimer()
    }

    override fun fetchTrackerTime(key: String): Long? {
        // Returns null when no tracker was added for the key.
        return trackerMaps[key]?.let { System.currentTimeMillis() - it.startTime }
    }
}
