/*
 * Tracks one operation as a start event and a single closing success or failure event that carries
 * the elapsed duration. Every public method does nothing unless it is called on the tracker
 * executor's thread, so callers reach it through TrackerExecutor.post. The expected order is
 * markStart, reportStart, setDuration, then one of reportSuccess or reportFailure. A closing call
 * made out of order is dropped and sent as an internal diagnostic event instead. Session-wide
 * parameters from the ParamsHolder are merged beneath each call's own parameters.
 */
package app.tracker.impl

import base.tracker.trackEvent
import com.bytedance.edu.config.api.TrackerManagerDelegator
import org.json.JSONObject

class EventSession(
    private val startEvent: String,
    private val successEvent: String,
    private val failureEvent: String,
) : FullTracker {
    var startTime = 0L
    var endTime = 0L
    /**
     * This value is subtracted from the elapsed time. For example, start 1000, end 1800 and
     * excluded 200 give p_self_duration 600 and p_exclude_duration 200.
     */
    var excludedDuration = 0L

    private var started = false
    private var finished = false

    private val params = ParamsHolder()

    override fun markStart(time: Long) {
        if (!TrackerExecutor.isOnTrackerThread()) {
            return
        }
        // Only the first positive start time sticks, and later calls are ignored.
        if (startTime > 0) {
            return
        }
        startTime = time
    }

    override fun reportSuccess(params: Map<String, Any>?) {
        if (!TrackerExecutor.isOnTrackerThread()) {
            return
        }
        if (!isValidReport(params, isSuccess = true)) return
        finished = true

        val mutableMap = this.params.params.toMutableMap()
        if (params != null) {
            mutableMap.putAll(params)
        }

        mutableMap.put("p_self_duration", endTime - startTime - excludedDuration)
        if (excludedDuration != 0L) {
            mutableMap.put("p_exclude_duration", excludedDuration)
        }

        val builder = EventTracker(successEvent)
        // The closing event's p_biz_ts is the end time, not the start time.
        builder.markStart(endTime)
        builder.report(mutableMap)
    }

    override fun reportStart(params: Map<String, Any>?) {
        if (!TrackerExecutor.isOnTrackerThread()) {
            return
        }
        // started is set only here, so a success or failure with no prior reportStart is rejected.
        if (started) return
        started = true

        val mutableMap = this.params.params.toMutableMap()
        if (params != null) {
            mutableMap.putAll(params)
        }
        val builder = EventTracker(startEvent)
        builder.markStart(startTime)
        builder.report(mutableMap)
    }

    override fun reportFailure(errNo: Int, errorTips: String, params: Map<String, Any>?) {
        if (!TrackerExecutor.isOnTrackerThread()) {
            return
        }
        if (!isValidReport(params, isSuccess = false)) return
        finished = true

        val mutableMap = this.params.params.toMutableMap()
        if (params != null) {
            mutableMap.putAll(params)
        }

        mutableMap.put("p_self_duration", endTime - startTime - excludedDuration)
        if (excludedDuration != 0L) {
            mutableMap["p_exclude_duration"] = excludedDuration
        }

        mutableMap["err_no"] = errNo
        mutableMap["err_tips"] = errorTips

        val builder = EventTracker(failureEvent)
        builder.markStart(endTime)
        builder.report(mutableMap)
    }

    /**
     * Rejections are sent with a category: "1" if the session never started, "2" if it already
     * finished, and "3" if the start is after the end. For example, if setDuration was never
     * called, endTime stays 0 and a positive start gives "3".
     */
    private fun isValidReport(params: Map<String, Any>?, isSuccess: Boolean): Boolean {
        if (!started) {
            reportInnerEvent(params, isSuccess, "1")
            return false
        }
        if (finished) {
            reportInnerEvent(params, isSuccess, "2")
            return false
        }
        if (startTime > endTime) {
            reportInnerEvent(params, isSuccess, "3")
            return false
        }
        return true
    }

    override fun setDuration(duration: Long) {
        if (!TrackerExecutor.isOnTrackerThread()) {
            return
        }
        // The value is stored once as the end time, and a later call is ignored.
        if (endTime > 0) {
            return
        }
        endTime = duration
    }

    private fun reportInnerEvent(
        params: Map<String, Any>?,
        isSuccess: Boolean,
        category: String
    ) {
        // Only the caller's parameters go into the diagnostic event, not the session-wide ones.
        val map =
            params?.toMutableMap() ?: mutableMapOf()
        map.put("event", if (isSuccess) successEvent else failureEvent)
        map.put("p_category", category)

        try {
            val json = JSONObject()
            map.forEach {
                json.put(it.key, it.value)
            }
            json.put("_inner_event", "normal")
            TrackerManagerDelegator.trackEvent("dev_inner_event", paramsObj = json)
        } catch (e: Exception) {
            // ignore
        }
    }
}
