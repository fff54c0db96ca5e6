/*
 * Adapts an EventTracker to the Tracker interface. Each report method first asks the subclass for
 * a full parameter map, then forwards that map to the tracker along with the call's own arguments.
 */
package quality.model.impl

import app.tracker.impl.EventTracker
import app.tracker.impl.Tracker

abstract class EventReporter(
    event: String,
) : Tracker {

    /**
     * Created from the constructor's event name, and every call goes through this one instance.
     */
    val tracker: EventTracker = EventTracker(event)

    override fun markStart(markTime: Long) {
        tracker.markStart(markTime)
    }

    override fun reportDuration(duration: Long, extra: Map<String, Any>?) {
        // The tracker's startTime goes into the endTime slot of buildParams, and the three report
        // methods below do the same.
        val finalParams = buildParams(tracker.startTime, extra)
        return tracker.reportDuration(duration, finalParams)
    }

    override fun reportError(errorCode: Int, errorMessage: String?, extra: Map<String, Any>?) {
        val finalParams = buildParams(tracker.startTime, extra)
        return tracker.reportError(errorCode, errorMessage, finalParams)
    }

    override fun reportEvent(eventName: String?, extra: Map<String, Any>?) {
        val finalParams = buildParams(tracker.startTime, extra)
        return tracker.reportEvent(eventName, finalParams)
    }

    override fun report(extra: Map<String, Any>?) {
        val finalParams = buildParams(tracker.startTime, extra)
        return tracker.report(finalParams)
    }

    abstract fun buildParams(endTime: Long, extra: Map<String, Any>?): Map<String, Any>
}
