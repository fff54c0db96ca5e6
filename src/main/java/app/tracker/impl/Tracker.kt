/*
 * Declares the reporting calls that EventTracker implements, with defaults for optional arguments;
 * each variant ends in a single report.
 */
package app.tracker.impl

internal interface Tracker : StartTracker {

    fun reportError(
        errNo: Int,
        errTips: String? = null,
        params: Map<String, Any>? = null,
    )

    fun reportEvent(
        tag: String? = null,
        params: Map<String, Any>? = null,
    )

    fun report(params: Map<String, Any>? = null)

    fun reportDuration(selfDuration: Long, params: Map<String, Any>? = null)
}
