/*
 * Combines start marking and duration setting with start, success and failure reporting calls;
 * EventSession implements it.
 */
package app.tracker.impl

internal interface FullTracker : StartTracker, DurationTracker {

    fun reportSuccess(params: Map<String, Any>?)

    fun reportStart(params: Map<String, Any>?)

    fun reportFailure(errNo: Int, errorTips: String, params: Map<String, Any>?)
}
