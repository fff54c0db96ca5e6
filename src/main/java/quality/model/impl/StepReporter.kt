/*
 * Reports one named step inside a scene as its own start/success/failure session. When the parent
 * is a SceneReporter, it borrows the parent's details, context and start time.
 */
package quality.model.impl

import app.tracker.api.MonitorMarker
import app.tracker.api.TrackableMarker
import app.tracker.impl.EventSession
import app.tracker.impl.ParamsHolder

class StepReporter(
    private val parent: TrackableMarker,
    private val stepName: String,
) : TransactionEventReporter(
    transaction = EventSession(
        "esc_dev_step_start",
        "esc_dev_step_success",
        "esc_dev_step_failure"
    )
),
    MonitorMarker {
    val extras: ParamsHolder = ParamsHolder()

    override fun buildParams(endTime: Long, extra: Map<String, Any>?): Map<String, Any> {
        // Any other parent yields null, which leaves out the scene fields and the duration.
        val trackerInfo = parent as? SceneReporter
        val params = LinkedHashMap<String, Any>()

        // scene detail info
        QualityUtil.fillSceneDetail(params, trackerInfo)

        // custom params override scene params
        QualityUtil.mergeInto(params, extras.params)

        // extra params override custom params
        QualityUtil.mergeInto(params, extra)

        // network info
        QualityUtil.fillNetworkInfo(params)

        // user whiteTagId
        QualityUtil.fillUserTag(params)

        // scene info
        QualityUtil.fillSceneInfo(params, trackerInfo)

        // Written last, so a "step" key from extras or extra is overwritten.
        params["step"] = stepName
        // time elapsed since the parent scene started
        trackerInfo?.let {
            // endTime is this step's start or end time depending on the report, so a step ending
            // at 3000 in a scene started at 1000 reports 2000.
            val duration = endTime - it.transaction.startTime
            params["duration"] = duration
        }

        return params
    }
}
