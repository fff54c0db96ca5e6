/*
 * Builds the parameter map for a named one-off event reported under the type "esc_dev_event",
 * adding scene details when its source is a SceneReporter.
 */
package quality.model.impl

import app.tracker.api.LoggableMarker
import app.tracker.api.TrackableMarker

class EscDevEvent(
    private val source: TrackableMarker,
    private val eventName: String,
) : EventReporter(event = "esc_dev_event"), LoggableMarker {
    override fun buildParams(endTime: Long, extra: Map<String, Any>?): Map<String, Any> {
        val params = LinkedHashMap<String, Any>()
        // Any other source leaves trackerInfo null, so no scene fields and no duration are added.
        val trackerInfo = source as? SceneReporter
        QualityUtil.fillSceneDetail(params, trackerInfo)
        QualityUtil.mergeInto(params, extra)
        QualityUtil.fillNetworkInfo(params)
        QualityUtil.fillUserTag(params)
        QualityUtil.fillSceneInfo(params, trackerInfo)
        // Set after all merges, so an "event" key passed in extra is overwritten.
        params["event"] = eventName
        trackerInfo?.let {
            // With a tracker marked at 1500 and a scene started at 1000, this gives 500.
            val duration = endTime - it.transaction.startTime
            params["duration"] = duration
        }
        return params
    }

}
