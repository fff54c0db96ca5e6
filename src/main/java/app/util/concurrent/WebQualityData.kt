/*
 * Bundles the metrics of one web page quality report: native and H5 timestamps, derived durations,
 * H5 navigation timings, business steps, dimensions and an exception marker. Each part is created
 * with its own defaults. Callers fill it by mutating the value fields inside, since the data class
 * properties themselves are read-only.
 */
package app.util.concurrent

import org.json.JSONObject

/**
 * As a data class, copy() makes a new holder whose properties are the same metric objects, so
 * edits through a copy show in the original.
 */
data class WebQualityData(
    val startTime: LongMetric = LongMetric(""),
    val webViewInitEnd: LongMetric = LongMetric("e_webview_init_end"),
    val nativePreheatEnd: LongMetric = LongMetric("e_webview_preheat_end"),
    val nativeRequestStart: LongMetric = LongMetric("e_native_request_start"),
    val nativeDisplay: LongMetric = LongMetric("e_native_display"),
    val nativePageStart: LongMetric = LongMetric("e_native_page_start"),
    val nativePageFinish: LongMetric = LongMetric("e_native_display_finish"),
    val h5Performance: H5Timings = H5Timings(),
    val h5FmpEnd: LongMetric = LongMetric("e_h5_fmp_end"),
    val webViewClose: LongMetric = LongMetric("e_h5_webview_close"),
    val h5TtfbDuration: DurationMetric = DurationMetric("e_h5_ttfb_duration"),
    val h5DnsLookupDuration: DurationMetric = DurationMetric("e_h5_dns_lookup_duration"),
    val h5HtmlReplyDuration: DurationMetric = DurationMetric("e_h5_html_reply_duration"),
    val h5ParseDomDuration: DurationMetric = DurationMetric("e_h5_parse_dom_duration"),
    val nativeInitDuration: DurationMetric = DurationMetric("e_webview_init_duration"),
    val fullDisplayDuration: DurationMetric =
        DurationMetric("e_full_display_duration"),
    val h5RenderDuration: DurationMetric = DurationMetric("e_h5_render_duration"),
    val business: ArrayList<StepEvent> = arrayListOf(),
    val dimensions: Dimensions = Dimensions(),
    val h5Dimensions: JSONObject = JSONObject(),
    val webException: MetricKey = MetricKey("e_web_exception")
)
