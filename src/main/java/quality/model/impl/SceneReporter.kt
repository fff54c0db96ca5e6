/*
 * Tracks one scene as a start/success/failure session. Lifecycle callbacks record whether the
 * scene is in the foreground, how often it went to the background, and whether it was destroyed.
 * These flags and the scene's context go into every parameter map it builds.
 */
package quality.model.impl

import app.tracker.api.LifecycleListener
import app.tracker.api.TrackableMarker
import app.tracker.impl.EventSession
import app.tracker.impl.ParamsHolder

class SceneReporter(
    val context: QualityContext
) : TransactionEventReporter(
    transaction = EventSession(
        "esc_dev_scene_start",
        "esc_dev_scene_success",
        "esc_dev_scene_failure"
    )
), TrackableMarker, LifecycleListener {
    val extras = ParamsHolder()

    var inForeground: Boolean = false
    var finished: Boolean = false
    var interruptCount: Int = 0

    override fun reportStart(extra: Map<String, Any>?) {
        // Set before super.reportStart so the start params already report the scene as in the
        // foreground.
        inForeground = true
        super.reportStart(extra)
    }

    override fun onDestroy() {
        finished = true
    }

    override fun onResume() {
        // After onDestroy, lifecycle callbacks no longer change the flags.
        if (finished) {
            return
        }
        if (!inForeground) {
            inForeground = true
        }
    }

    override fun onPause() {
        if (finished) {
            return
        }
        if (inForeground) {
            inForeground = false
            // Counts only foreground-to-background transitions, so resume, pause, pause, resume,
            // pause gives 2.
            interruptCount++
        }
    }

    override fun buildParams(endTime: Long, extra: Map<String, Any>?): Map<String, Any> {
        val params = LinkedHashMap<String, Any>()

        // scene detail info
        QualityUtil.fillSceneDetail(params, this)

        // extra function params
        QualityUtil.mergeInto(params, extra)

        // network info
        QualityUtil.fillNetworkInfo(params)

        // user whiteTagId
        QualityUtil.fillUserTag(params)

        // scene info
        QualityUtil.fillSceneInfo(params, this)

        val duration = endTime - transaction.startTime
        // On the start report, endTime equals transaction.startTime, so the difference is 0 and no
        // duration key is written.
        if (duration != 0L) {
            params["duration"] = duration
        }
        return params
    }
}
