/*
 * Shared singleton marker objects implementing MonitorMarker and LoggableMarker with no overridden
 * members.
 */
package quality.model.impl

import app.tracker.api.LoggableMarker
import app.tracker.api.MonitorMarker

class EmptyReporters {
    companion object {
        val emptyStep = object : MonitorMarker {}
        val emptyEvent = object : LoggableMarker {}
    }
}
