/*
 * Declares one Long setter; EventSession stores the value as its end time.
 */
package app.tracker.impl

interface DurationTracker {
    fun setDuration(duration: Long)
}
