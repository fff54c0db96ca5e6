/*
 * Collects fourteen page-load timing points, each paired with its own index key and with a jsName
 * that follows the browser Navigation Timing attribute names. All fourteen are reachable through
 * the timings map by jsName, so a caller holding name-to-number pairs from the page can look up
 * each metric and fill its value. Eight of them are also exposed as named properties for direct
 * reads.
 */
package app.util.concurrent

class H5Timings(
    redirectStart: TimingMetric = TimingMetric("e_h5_redirect_start", "redirectStart"),
    redirectEnd: TimingMetric = TimingMetric("e_h5_redirect_end", "redirectEnd"),
    fetchStart: TimingMetric = TimingMetric("e_h5_fetch_start", "fetchStart"),
    domainLookupStart: TimingMetric = TimingMetric("e_h5_dns_start", "domainLookupStart"),
    domainLookupEnd: TimingMetric = TimingMetric("e_h5_dns_end", "domainLookupEnd"),
    requestStart: TimingMetric = TimingMetric("e_h5_request_start", "requestStart"),
    responseStart: TimingMetric = TimingMetric("e_h5_response_start", "responseStart"),
    responseEnd: TimingMetric = TimingMetric("e_h5_response_end", "responseEnd"),
    domLoading: TimingMetric = TimingMetric("e_h5_dom_load_start", "domLoading"),
    domInteractive: TimingMetric = TimingMetric("e_h5_dom_interactive", "domInteractive"),
    domContentLoaded: TimingMetric = TimingMetric("e_h5_dom_contentload", "domContentLoadedEventStart"),
    domComplete: TimingMetric = TimingMetric("e_h5_dom_complete", "domComplete"),
    loadEventStart: TimingMetric = TimingMetric("e_h5_load_event_start", "loadEventStart"),
    loadEventEnd: TimingMetric = TimingMetric("e_h5_load_event_end", "loadEventEnd")
) {
    /**
     * redirectStart, redirectEnd, domInteractive, domContentLoaded, loadEventStart and
     * loadEventEnd stay plain constructor parameters, reachable only through timings.
     */
    val fetchStart = fetchStart
    val domainLookupStart = domainLookupStart
    val domainLookupEnd = domainLookupEnd
    val requestStart = requestStart
    val responseStart = responseStart
    val responseEnd = responseEnd
    val domLoading = domLoading
    val domComplete = domComplete

    /**
     * Keys are jsName, not indexKey; if two passed metrics shared a jsName, mapOf would keep only
     * the later one.
     */
    val timings = mapOf(
        redirectStart.jsName to redirectStart,
        redirectEnd.jsName to redirectEnd,
        fetchStart.jsName to fetchStart,
        domainLookupStart.jsName to domainLookupStart,
        domainLookupEnd.jsName to domainLookupEnd,
        requestStart.jsName to requestStart,
        responseStart.jsName to responseStart,
        responseEnd.jsName to responseEnd,
        domLoading.jsName to domLoading,
        domInteractive.jsName to domInteractive,
        domContentLoaded.jsName to domContentLoaded,
        domComplete.jsName to domComplete,
        loadEventStart.jsName to loadEventStart,
        loadEventEnd.jsName to loadEventEnd
    )
}
