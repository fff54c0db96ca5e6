/*
 * Sends one named analytics event at most once. Each report variant adds its own fields and then
 * calls report, which sets a one-shot flag, so only the first of them on an instance is sent.
 * Calls made off the tracker executor's thread are ignored.
 */
package app.tracker.impl

import base.tracker.trackEvent
import com.bytedance.edu.config.api.TrackerManagerDelegator
import org.json.JSONObject

class EventTracker(
    private val eventName: String,
) : Tracker {
    /**
     * This stays -1 in p_biz_ts when markStart was never called; the first positive value passed
     * to markStart sticks.
     */
    var startTime: Long = -1L
    private var hasReported: Boolean = false

    override fun markStart(time: Long) {
        if (!TrackerExecutor.isOnTrackerThread()) {
            return
        }
        if (startTime > 0) {
            return
        }
        startTime = time
    }

    override fun reportError(errNo: Int, errTips: String?, params: Map<String, Any>?) {
        if (!TrackerExecutor.isOnTrackerThread()) {
            return
        }
        val mutableMap = params?.toMutableMap() ?: mutableMapOf()
        mutableMap.put("err_no", errNo)
        mutableMap.put("err_tips", errTips ?: "")
        report(mutableMap)
    }

    override fun reportEvent(tag: String?, params: Map<String, Any>?) {
        if (!TrackerExecutor.isOnTrackerThread()) {
            return
        }

        val mutableMap = params?.toMutableMap() ?: mutableMapOf()
        mutableMap.put("p_tag", tag ?: "")
        report(mutableMap)
    }

    override fun report(params: Map<String, Any>?) {
        if (!TrackerExecutor.isOnTrackerThread()) {
            return
        }
        if (hasReported) {
            return
        }
        // The flag is set before sending, so a failing trackEvent still counts as the one report.
        hasReported = true
        val json = JSONObject()
        params?.forEach {
            json.put(it.key, it.value)
        }
        json.put("p_biz_ts", startTime)
        // ts is the wall-clock time of sending, separate from p_biz_ts.
        json.put("ts", System.currentTimeMillis())
        try {
            TrackerManagerDelegator.trackEvent(eventName, paramsObj = json)
        } catch (e: Exception) {
            // ignore
        }
    }

    override fun reportDuration(selfDuration: Long, params: Map<String, Any>?) {
        if (!TrackerExecutor.isOnTrackerThread()) {
            return
        }
        val mutableMap = params?.toMutableMap() ?: mutableMapOf()
        mutableMap.put("p_self_duration", selfDuration)
        report(mutableMap)
    }
}
