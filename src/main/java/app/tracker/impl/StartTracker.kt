/*
 * Declares markStart, taking a start time; both tracker interfaces extend it.
 */
package app.tracker.impl

internal interface StartTracker {
    fun markStart(time: Long)
}
