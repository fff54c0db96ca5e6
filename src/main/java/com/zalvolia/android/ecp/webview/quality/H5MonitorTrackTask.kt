/*
 * Merges one batch of page-side monitoring JSON into the transaction state: navigation timings,
 * render success, render failure, business steps and extra dimensions. A section is skipped when
 * it is null or empty, and every section that writes does nothing while state is null. Timestamps
 * and durations are written once, so later batches keep the first values. A failure is forwarded
 * through postError, so it is handled later on the report executor rather than inside this call.
 */
package com.zalvolia.android.ecp.webview.quality

import app.util.concurrent.StepEvent
import org.json.JSONArray
import org.json.JSONObject

class H5MonitorTrackTask(
    private val performance: JSONObject?,
    private val renderSuccessInfo: JSONObject?,
    private val renderFailureInfo: JSONObject?,
    private val business: JSONArray?,
    private val dimension: JSONObject?,
    private val transaction: WebQualityTransaction
) : () -> Unit {
    override fun invoke() {
        performance?.takeIf { it.length() > 0 }?.let { json ->
            val data = transaction.state ?: return@let
            for (key in json.keys()) {
                if (key != null) {
                    // Only keys already present in timings are stored; other keys are read and
                    // dropped.
                    val timing = data.h5Performance.timings[key]
                    val ts = transaction.optTimestamp(json, key)
                    // Missing values come back as Long.MIN_VALUE and, like other non-positive
                    // values, are ignored.
                    if (ts > 0L) {
                        if (timing != null && timing.value == Long.MIN_VALUE) {
                            timing.value = ts
                        }
                    }
                }
                // These lines sit inside the key loop, so they run once per key. computeDuration
                // only writes an unset duration, so the first pass where both ends are positive
                // wins. Example: responseStart 1200 and requestStart 1000 give a TTFB of 200.
                data.dimensions.h5PerfOk.value = 1
                val perf = data.h5Performance
                transaction.computeDuration(data.h5TtfbDuration, perf.responseStart.value, perf.requestStart.value)
                transaction.computeDuration(data.h5DnsLookupDuration, perf.domainLookupEnd.value, perf.domainLookupStart.value)
                transaction.computeDuration(data.h5HtmlReplyDuration, perf.responseEnd.value, perf.responseStart.value)
                transaction.computeDuration(data.h5ParseDomDuration, perf.domComplete.value, perf.domLoading.value)
            }
        }
        renderSuccessInfo?.takeIf { it.length() > 0 }?.let { json ->
            val data = transaction.state ?: return@let
            // fillTimestamp keeps any FMP end that is already set. The render duration is measured
            // from the native request start.
            transaction.fillTimestamp(data.h5FmpEnd) { transaction.optTimestamp(json, "ts") }
            transaction.computeDuration(data.h5RenderDuration, data.h5FmpEnd.value, data.nativeRequestStart.value)
            val exception = data.dimensions.isThrowException
            // -1 means nothing has been recorded yet. Setting 0 marks a successful render, which
            // also makes any later reportError return early.
            if (exception.value == -1) {
                exception.value = 0
            }
            transaction.computeDisplayDuration()
        }
        renderFailureInfo?.takeIf { it.length() > 0 }?.let { json ->
            val errNo = json.optInt("err_no", Int.MIN_VALUE)
            val errTips = json.optString("err_tips") ?: ""
            transaction.postError(errNo, errTips)
        }
        business?.takeIf { it.length() > 0 }?.let { json ->
            val data = transaction.state ?: return@let
            for (i in 0 until json.length()) {
                val item = json.optJSONObject(i)
                if (item != null && item.length() > 0) {
                    // A missing ts becomes Long.MIN_VALUE, which putDuration later skips, so the
                    // step is reported without a duration.
                    data.business.add(
                        StepEvent(
                            item.optString("step"),
                            transaction.optTimestamp(item, "ts"),
                            item.optJSONObject("data")
                        )
                    )
                }
            }
        }
        dimension?.takeIf { it.length() > 0 }?.let { json ->
            val data = transaction.state ?: return@let
            for (key in json.keys()) {
                if (key == null) {
                    continue
                }
                // A repeated key overwrites the earlier value. putSummary copies these entries
                // into each reported event.
                data.h5Dimensions.put(key, json.opt(key))
            }
        }
    }
}
