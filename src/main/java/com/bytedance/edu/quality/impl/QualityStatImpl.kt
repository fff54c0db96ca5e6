/*
 * Implements IQualityStat as a stateless singleton that turns each call into a task for
 * TrackerExecutor, so the recording work is handed to the executor instead of running inline. Most
 * methods wrap their task in QualityStatAgentStatEventInThread along with the wall-clock time read
 * at the call. The scene, step and event factories build handle objects on the spot, and callers
 * pass those handles back to the start, fail, success, event and timing methods. A null handle
 * makes those methods return without posting. Pause, resume and interruption skip the executor and
 * act on the handle directly through LifecycleListener.
 */
package com.bytedance.edu.quality.impl

import app.info.network.QualityConfig
import app.tracker.api.ErrorInfo
import app.tracker.api.LifecycleListener
import app.tracker.api.LoggableMarker
import app.tracker.api.Marker
import app.tracker.api.MonitorMarker
import app.tracker.api.ParamsCarrier
import app.tracker.api.SceneInfo
import app.tracker.api.TrackableMarker
import app.tracker.impl.TrackerExecutor
import com.bytedance.edu.quality.api.IQualityStat
import com.bytedance.edu.quality.impl.stat.QualityStatAgentEventCost
import com.bytedance.edu.quality.impl.stat.QualityStatAgentEventError
import com.bytedance.edu.quality.impl.stat.QualityStatAgentEventTag
import com.bytedance.edu.quality.impl.stat.QualityStatAgentEvent
import com.bytedance.edu.quality.impl.stat.QualityStatAgentExcludedDuration
import com.bytedance.edu.quality.impl.stat.QualityStatAgentFail
import com.bytedance.edu.quality.impl.stat.QualityStatAgentReportError
import com.bytedance.edu.quality.impl.stat.QualityStatAgentReport
import com.bytedance.edu.quality.impl.stat.QualitySceneCreateLambda
import com.bytedance.edu.quality.impl.stat.QualityStatAgentSetCommonParams
import com.bytedance.edu.quality.impl.stat.QualityStatAgentSetConfig
import com.bytedance.edu.quality.impl.stat.QualityStatAgentSetEndTs
import com.bytedance.edu.quality.impl.stat.QualityStatAgentSetStartTs
import com.bytedance.edu.quality.impl.stat.QualityStatAgentStart
import com.bytedance.edu.quality.impl.stat.QualityStatAgentStatEventInThread
import com.bytedance.edu.quality.impl.stat.QualityStepCreateLambda
import com.bytedance.edu.quality.impl.stat.QualityStatAgentSuccess
import quality.model.impl.EmptyReporters
import quality.model.impl.EscDevEvent
import quality.model.impl.EventParamsBuilder
import quality.model.impl.QualityContext
import quality.model.impl.SceneReporter
import quality.model.impl.StepReporter

/**
 * Declares no properties, so every call either builds a handle or posts a task, and nothing here
 * is shared between callers except TrackerExecutor.
 */
object QualityStatImpl : IQualityStat {

    @JvmStatic
    fun getInst() = this

    override fun init(qualityConfig: QualityConfig) {
        // The timestamp is read when init is called, not when QualityStatAgentSetConfig later runs on the
        // executor.
        TrackerExecutor.post(
            QualityStatAgentStatEventInThread(
                QualityStatAgentSetConfig(qualityConfig),
                System.currentTimeMillis()
            )
        )
    }

    /**
     * Posts even when params is null, and leaves any handling of a null map to
     * QualityStatAgentReport.
     */
    override fun report(event: String, params: Map<String, Any>?) {
        TrackerExecutor.post(
            QualityStatAgentStatEventInThread(
                QualityStatAgentReport(event, params),
                System.currentTimeMillis()
            )
        )
    }

    override fun setCommonParams(businessType: String, params: Map<String, Any>?) {
        // A null map is dropped without posting anything, rather than being forwarded to
        // QualityStatAgentSetCommonParams.
        if (params != null) {
            TrackerExecutor.post(
                QualityStatAgentStatEventInThread(
                    QualityStatAgentSetCommonParams(businessType, params),
                    System.currentTimeMillis()
                )
            )
        }
    }

    override fun newParams(): ParamsCarrier {
        // Each call returns a new EventParamsBuilder; callers fill it and pass it back as the
        // carrier argument, which the other methods read with getParams on the calling thread.
        return EventParamsBuilder()
    }

    override fun scene(userScene: SceneInfo, carrier: ParamsCarrier?): TrackableMarker {
        val params = carrier?.getParams()
        // The context takes only the major scene, minor scene and business type from SceneInfo.
        val scene = QualityContext(
            userScene.majorScene,
            userScene.minorScene,
            userScene.businessType
        )
        // The reporter is built on the calling thread, so the handle exists before the creation
        // task runs.
        val sceneStat = SceneReporter(scene)
        // Unlike the start, fail and success calls, this task is not wrapped in QualityStatAgentStatEventInThread
        // and has no timestamp. The reporter is returned right away as the handle for later calls.
        TrackerExecutor.post(QualitySceneCreateLambda(sceneStat, params))
        return sceneStat
    }

    override fun step(scene: TrackableMarker?, step: String, carrier: ParamsCarrier?): MonitorMarker {
        val params = carrier?.getParams()
        // Without a scene the shared empty step is returned and nothing is posted
        val stepStat = if (scene == null) {
            // This handle is not null, so later passing it to onStepStart, onStepFail or
            // onStepSuccess still posts a task, since only null is filtered there.
            EmptyReporters.emptyStep
        } else {
            val stepReporter = StepReporter(scene, step)
            TrackerExecutor.post(QualityStepCreateLambda(stepReporter, params))
            stepReporter
        }
        return stepStat
    }

    /**
     * Posts nothing; the returned handle is recorded only once it is passed to onEvent,
     * onEventError, onEventCost or onEventTag, which also accept the shared empty event because it
     * is not null.
     */
    override fun event(scene: TrackableMarker?, eventName: String): LoggableMarker {
        val params = if (scene == null) {
            EmptyReporters.emptyEvent
        } else {
            EscDevEvent(scene, eventName)
        }
        return params
    }

    override fun onSceneStart(scene: TrackableMarker?, carrier: ParamsCarrier?) {
        // getParams runs before the null check, so the carrier is read even when the call is then
        // dropped.
        val params = carrier?.getParams()
        if (scene != null) {
            TrackerExecutor.post(
                QualityStatAgentStatEventInThread(
                    QualityStatAgentStart(scene, params),
                    System.currentTimeMillis()
                )
            )
        }
    }

    override fun onSceneFail(scene: TrackableMarker?, errNo: ErrorInfo, carrier: ParamsCarrier?) {
        // The error is split into code and tips for the task, whereas onError forwards the whole
        // ErrorInfo.
        val code = errNo.errNo
        val errTips = errNo.errTips
        val params = carrier?.getParams()
        if (scene != null) {
            TrackerExecutor.post(
                QualityStatAgentStatEventInThread(
                    QualityStatAgentFail(scene, code, errTips, params),
                    System.currentTimeMillis()
                )
            )
        }
    }

    override fun onScenePause(scene: TrackableMarker?) {
        // Runs right away on the calling thread instead of being posted, so it is not queued
        // behind tasks already posted for this scene; a handle that is not a LifecycleListener is
        // ignored.
        if (scene != null && scene is LifecycleListener) {
            scene.onPause()
        }
    }

    override fun onSceneResume(scene: TrackableMarker?) {
        // Same direct, unqueued path as onScenePause, calling onResume instead.
        if (scene != null && scene is LifecycleListener) {
            scene.onResume()
        }
    }

    override fun onSceneSuccess(scene: TrackableMarker?, carrier: ParamsCarrier?) {
        val params = carrier?.getParams()
        if (scene != null) {
            TrackerExecutor.post(
                QualityStatAgentStatEventInThread(
                    QualityStatAgentSuccess(scene, params),
                    System.currentTimeMillis()
                )
            )
        }
    }

    override fun onSceneInterrupted(scene: TrackableMarker?) {
        // Interruption calls onDestroy directly and posts no fail or success task.
        if (scene != null && scene is LifecycleListener) {
            scene.onDestroy()
        }
    }

    /**
     * Accepts any Marker, so it serves scenes and steps alike; the duration is forwarded
     * unchecked, so zero or negative values reach QualityStatAgentExcludedDuration as given.
     */
    override fun onExcludedDuration(
        marker: Marker?,
        duration: Long) {
        if (marker != null) {
            TrackerExecutor.post(
                QualityStatAgentStatEventInThread(
                    QualityStatAgentExcludedDuration(marker, duration),
                    System.currentTimeMillis()
                )
            )
        }
    }

    /**
     * Carries two times: the caller's timestamp inside QualityStatAgentSetStartTs and the call
     * time on the wrapper. Calling onStartTs(marker, 1000) at clock 1250 posts 1000 as the value
     * and 1250 as the wrapper time.
     */
    override fun onStartTs(
        marker: Marker?,
        timestamp: Long
    ) {
        if (marker != null) {
            TrackerExecutor.post(
                QualityStatAgentStatEventInThread(
                    QualityStatAgentSetStartTs(marker, timestamp),
                    System.currentTimeMillis()
                )
            )
        }
    }

    /**
     * Same two-time pattern as onStartTs, with QualityStatAgentSetEndTs receiving the caller's
     * timestamp.
     */
    override fun onEndTs(
        marker: Marker?,
        timestamp: Long
    ) {
        if (marker != null) {
            TrackerExecutor.post(
                QualityStatAgentStatEventInThread(
                    QualityStatAgentSetEndTs(marker, timestamp),
                    System.currentTimeMillis()
                )
            )
        }
    }

    /**
     * Has no marker and no null guard, so it always posts; the ErrorInfo goes to
     * QualityStatAgentReportError without being split.
     */
    override fun onError(
        eventName: String,
        errNo: ErrorInfo,
        carrier: ParamsCarrier?
    ) {
        val params = carrier?.getParams()
        TrackerExecutor.post(
            QualityStatAgentStatEventInThread(
                QualityStatAgentReportError(eventName, errNo, params),
                System.currentTimeMillis()
            )
        )
    }

    /**
     * Only null is filtered, so an event built from a null scene (the shared empty event) still
     * posts a task.
     */
    override fun onEvent(event: LoggableMarker?, carrier: ParamsCarrier?) {
        val params = carrier?.getParams()
        if (event != null) {
            TrackerExecutor.post(
                QualityStatAgentStatEventInThread(
                    QualityStatAgentEvent(event, params),
                    System.currentTimeMillis()
                )
            )
        }
    }

    override fun onEventError(
        event: LoggableMarker?,
        errNo: ErrorInfo,
        carrier: ParamsCarrier?
    ) {
        val code = errNo.errNo
        val errTips = errNo.errTips
        val params = carrier?.getParams()
        if (event != null) {
            TrackerExecutor.post(
                QualityStatAgentStatEventInThread(
                    QualityStatAgentEventError(event, code, errTips, params),
                    System.currentTimeMillis()
                )
            )
        }
    }

    /**
     * The cost is supplied by the caller and passed through as given; nothing is measured here.
     */
    override fun onEventCost(
        event: LoggableMarker?,
        cost: Long,
        carrier: ParamsCarrier?
    ) {
        val params = carrier?.getParams()
        if (event != null) {
            TrackerExecutor.post(
                QualityStatAgentStatEventInThread(
                    QualityStatAgentEventCost(event, cost, params),
                    System.currentTimeMillis()
                )
            )
        }
    }

    /**
     * The tag string is forwarded unchecked alongside the carrier's params.
     */
    override fun onEventTag(
        event: LoggableMarker?,
        tag: String,
        carrier: ParamsCarrier?
    ) {
        val params = carrier?.getParams()
        if (event != null) {
            TrackerExecutor.post(
                QualityStatAgentStatEventInThread(
                    QualityStatAgentEventTag(event, tag, params),
                    System.currentTimeMillis()
                )
            )
        }
    }

    /**
     * Steps reuse QualityStatAgentStart, as do QualityStatAgentFail and QualityStatAgentSuccess below. The same task types handle both
     * scene and step markers.
     */
    override fun onStepStart(step: MonitorMarker?, carrier: ParamsCarrier?) {
        val params = carrier?.getParams()
        if (step != null) {
            TrackerExecutor.post(
                QualityStatAgentStatEventInThread(
                    QualityStatAgentStart(step, params),
                    System.currentTimeMillis()
                )
            )
        }
    }

    /**
     * Mirrors onSceneFail, passing the step handle to the same QualityStatAgentFail task type.
     */
    override fun onStepFail(
        step: MonitorMarker?,
        errNo: ErrorInfo,
        carrier: ParamsCarrier?
    ) {
        val code = errNo.errNo
        val errTips = errNo.errTips
        val params = carrier?.getParams()
        if (step != null) {
            TrackerExecutor.post(
                QualityStatAgentStatEventInThread(
                    QualityStatAgentFail(step, code, errTips, params),
                    System.currentTimeMillis()
                )
            )
        }
    }

    /**
     * Mirrors onSceneSuccess; QualityStatAgentSuccess receives the step marker in place of a
     * scene.
     */
    override fun onStepSuccess(step: MonitorMarker?, carrier: ParamsCarrier?) {
        val params = carrier?.getParams()
        if (step != null) {
            TrackerExecutor.post(
                QualityStatAgentStatEventInThread(
                    QualityStatAgentSuccess(step, params),
                    System.currentTimeMillis()
                )
            )
        }
    }
}
