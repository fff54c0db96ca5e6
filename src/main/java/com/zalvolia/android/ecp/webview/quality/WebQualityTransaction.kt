/*
 * Collects one page load's quality metrics in a mutable state object and reports them as a series
 * of events on commit. Tasks run on ReportExecutor fill timestamps and durations, and
 * Long.MIN_VALUE marks a field as unset, so most fields are written once. reportError keeps the
 * first error and commits. commit returns early once committed is set; otherwise it sends one
 * event per timestamp, H5 timing, business step and duration, and each event carries the summary
 * dimensions from putSummary. enabled is checked only by appendTsData and postError.
 */
package com.zalvolia.android.ecp.webview.quality

import app.util.concurrent.DurationMetric
import app.util.concurrent.IntMetric
import app.util.concurrent.LongMetric
import app.util.concurrent.ReportExecutor
import app.util.concurrent.StringMetric
import app.util.concurrent.WebQualityData
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.monitor.api.EcpTrackDelegate
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

class WebQualityTransaction {
    /**
     * This is null until ResetStateTask assigns fresh data, and most methods return early while it
     * is null.
     */
    var state: WebQualityData? = null
    /**
     * commit sets it and ResetStateTask clears it; while it is true, commit and reportError do
     * nothing.
     */
    val committed = AtomicBoolean(false)
    val enabled = AtomicBoolean(false)

    fun appendTsData(task: (WebQualityData) -> LongMetric) {
        if (!enabled.get()) {
            return
        }
        // The time is taken on the calling thread, so it reflects the event rather than when the
        // executor runs the task.
        val ts = System.currentTimeMillis()
        ReportExecutor.post {
            val field = state ?: return@post
            fillTimestamp(task(field)) { ts }
        }
    }

    fun postError(errNo: Int, errTips: String?) {
        if (!enabled.get()) {
            return
        }
        ReportExecutor.post {
            reportError(errNo, errTips)
        }
    }

    fun reportError(errNo: Int, errTips: String?) {
        if (committed.get()) {
            return
        }
        val data = state ?: return
        val dimension = data.dimensions
        // Only the first outcome is kept; any value other than -1 means an error or a successful
        // render was already recorded.
        if (dimension.isThrowException.value != -1) {
            return
        }
        // A preloaded page that was never shown gets 0 instead of 1. Example: isPagePreload 1 and
        // isPagePreloadShown 0 give isThrowException 0, while errNo and errTips are still stored.
        val preloadError = dimension.isPagePreload.value == 1 && dimension.isPagePreloadShown.value == 0
        dimension.isThrowException.value = if (preloadError) 0 else 1
        dimension.errNo.value = errNo
        dimension.errTips.text = errTips ?: ""
        commit()
    }

    /**
     * The reader runs first. Non-positive values are dropped, and a field that is already set is
     * kept.
     */
    fun fillTimestamp(field: LongMetric?, reader: () -> Long) {
        val ts = reader()
        if (ts <= 0L) {
            return
        }
        if (field == null) {
            return
        }
        if (field.value == Long.MIN_VALUE) {
            field.value = ts
        }
    }

    /**
     * Writes end minus start only when both are positive and the field is unset. The result is
     * negative when end comes before start.
     */
    fun computeDuration(field: DurationMetric, end: Long, start: Long) {
        if (end > 0L && start > 0L) {
            if (field.value == Long.MIN_VALUE) {
                field.value = end - start
            }
        }
    }

    /**
     * Unlike computeDuration, this overwrites the value, so a later display update recomputes it.
     * Example: FMP end 2500 and display 2000 give 500.
     */
    fun computeDisplayDuration() {
        val data = state ?: return
        val fmpEnd = data.h5FmpEnd.value
        if (fmpEnd <= 0L) {
            return
        }
        val nDisplay = data.nativeDisplay.value
        if (nDisplay <= 0L) {
            return
        }
        data.fullDisplayDuration.value = fmpEnd - nDisplay
    }

    fun commit() {
        if (committed.get()) {
            return
        }
        // The flag is set even when state is null, so a commit without state still blocks later
        // commits and errors.
        committed.set(true)
        val data = state ?: return

        // 时间戳打点
        reportTimestamp(data.webViewInitEnd)
        reportTimestamp(data.nativePreheatEnd)
        reportTimestamp(data.nativeRequestStart)
        reportTimestamp(data.nativeDisplay)
        reportTimestamp(data.nativePageStart)
        reportTimestamp(data.nativePageFinish)
        // Events are sent in this order: native timestamps, H5 timings, business steps, then
        // summary timestamps, durations and the exception event.
        reportH5()
        reportBusiness()
        reportSummary()
    }

    private fun reportH5() {
        val performance = state?.h5Performance ?: return
        // Each timing goes through putDuration, so its reported duration is relative to startTime.
        performance.timings.values.forEach {
            reportStepTime(it.indexKey, it.value)
        }
    }

    private fun reportBusiness() {
        val data = state ?: return
        data.business.forEach {
            if (it.step == null) {
                return@forEach
            }
            // The step data is copied by reparsing its string form, so adding the duration and
            // summary keys leaves the stored object unchanged.
            val json = it.data?.let { data -> JSONObject(data.toString()) } ?: JSONObject()
            putDuration(json, it.timestamp)
            reportStep(json, it.step)
        }
    }

    private fun reportSummary() {
        val data = state ?: return
        // 时间戳打点
        reportTimestamp(data.webViewClose)
        reportTimestamp(data.h5FmpEnd)
        // 耗时打点
        pushDuration(data.h5TtfbDuration)
        pushDuration(data.h5DnsLookupDuration)
        pushDuration(data.h5HtmlReplyDuration)
        pushDuration(data.h5ParseDomDuration)
        // fullDisplayDuration can be negative; derivedFromTs keeps its sign instead of clamping it
        // to zero.
        pushDuration(data.fullDisplayDuration, derivedFromTs = true)
        pushDuration(data.h5RenderDuration)
        pushDuration(data.nativeInitDuration)
        // 异常打点
        if (data.dimensions.errNo.value != 0) {
            reportStep(JSONObject(), data.webException.indexKey)
        }
    }

    fun pushDuration(metric: DurationMetric, derivedFromTs: Boolean = false) {
        reportStepTime(metric.indexKey, metric.value, false, derivedFromTs)
    }

    fun reportTimestamp(metric: LongMetric) {
        reportStepTime(metric.indexKey, metric.value)
    }

    /**
     * Example: timestamp 1500 with start 1000 gives a duration of 500, and earlier timestamps
     * clamp to 0. An unset timestamp or start adds no key.
     */
    fun putDuration(json: JSONObject, duration: Long) {
        val data = state ?: return
        if (duration != Long.MIN_VALUE) {
            val start = data.startTime.value
            if (start != Long.MIN_VALUE) {
                json.put("duration", (duration - start).coerceAtLeast(0L))
            }
        }
    }

    /**
     * With putDuration, the value is a timestamp made relative to startTime; otherwise it is
     * already a duration, clamped to zero unless derivedFromTs is set. The event is sent even
     * without a duration key.
     */
    fun reportStepTime(step: String?, duration: Long, putDuration: Boolean = true, derivedFromTs: Boolean = false) {
        val json = JSONObject()
        val time = duration
        if (putDuration) {
            putDuration(json, time)
        } else if (time != Long.MIN_VALUE) {
            val value = if (derivedFromTs) time else time.coerceAtLeast(0L)
            json.put("duration", value)
        }
        reportStep(json, step)
    }

    fun reportStep(json: JSONObject, step: String?) {
        // With a null step, JSONObject.put removes the key instead of storing a null.
        json.put("step", step)
        putSummary(json)
        IMApi.IMApiHelper.reportEventOrDefault(EcpTrackDelegate, "prek_dev_h5_event", json)
    }

    private fun putSummary(json: JSONObject) {
        val data = state ?: return
        val dm = data.dimensions
        putStringField(dm.url, json)
        putStringField(dm.subject, json)
        putIntField(dm.isHitGecko, json)
        putIntField(dm.isPagePreload, json)
        putIntField(dm.isPagePreloadShown, json)
        putIntField(dm.isThrowException, json)
        putIntField(dm.errNo, json)
        putStringField(dm.errTips, json)
        putIntField(dm.enableFalcon, json)
        putIntField(dm.h5PerfOk, json)
        putIntField(dm.isLoadingBackground, json)

        val h5Dimensions = data.h5Dimensions
        // H5 dimensions are written after the built-in ones, so a matching key replaces the
        // built-in value.
        for (key in h5Dimensions.keys()) {
            if (key == null) {
                continue
            }
            json.put(key, h5Dimensions.opt(key))
        }
    }

    fun putIntField(metric: IntMetric, json: JSONObject) {
        // Int.MIN_VALUE marks the field as unset, so it is left out of the event.
        if (metric.value != Int.MIN_VALUE) {
            json.put(metric.indexKey, metric.value)
        }
    }

    fun putStringField(metric: StringMetric, json: JSONObject) {
        val text = metric.text
        if (!text.isNullOrEmpty()) {
            json.put(metric.indexKey, text)
        }
    }

    fun optTimestamp(json: JSONObject, key: String?): Long {
        // Missing or non-numeric values return Long.MIN_VALUE, the same unset marker the metrics
        // use.
        return json.optLong(key, Long.MIN_VALUE)
    }
}
