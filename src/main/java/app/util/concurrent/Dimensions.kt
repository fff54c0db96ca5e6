/*
 * Groups the dimensions reported with one page load, each pairing a fixed index key with a mutable
 * string or int value.
 */
package app.util.concurrent

/**
 * Int fields start at 0, except enableFalcon at 1 and isThrowException at -1.
 */
class Dimensions(
    val url: StringMetric = StringMetric("url"),
    val subject: StringMetric = StringMetric("subject"),
    val isHitGecko: IntMetric = IntMetric("is_hit_gecko", 0),
    val isPagePreload: IntMetric = IntMetric("is_page_preload", 0),
    val isPagePreloadShown: IntMetric = IntMetric("is_page_preload_shown", 0),
    val isLoadingBackground: IntMetric = IntMetric("is_loading_background", 0),
    val isThrowException: IntMetric = IntMetric("is_throw_exception", -1),
    val errNo: IntMetric = IntMetric("err_no", 0),
    val errTips: StringMetric = StringMetric("err_tips"),
    val enableFalcon: IntMetric = IntMetric("enable_falcon", 1),
    val h5PerfOk: IntMetric = IntMetric("h5_perf_ok", 0)
)
