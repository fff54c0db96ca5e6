/*
 * Forwards every IQualityStat call unchanged to the implementation that AppUtils.getServiceImpl
 * returns for IQualityStat. Callers can therefore use one object without looking up the service
 * themselves. Each override passes its arguments through and returns the delegate's result, with
 * no checks, caching or ordering rules of its own. Any state, such as whether init has run, lives
 * in the delegate.
 */
package com.bytedance.edu.quality.api

import app.info.network.QualityConfig
import app.support.utils.AppUtils
import app.tracker.api.ErrorInfo
import app.tracker.api.LoggableMarker
import app.tracker.api.Marker
import app.tracker.api.MonitorMarker
import app.tracker.api.ParamsCarrier
import app.tracker.api.SceneInfo
import app.tracker.api.TrackableMarker

object QualityStatDelegator : IQualityStat {

    /**
     * Looked up once, when this object is first accessed, and then used by every later call.
     */
    private val delegate: IQualityStat = AppUtils.getServiceImpl(IQualityStat::class.java)

    /**
     * The returned marker is the delegate's own object, passed back unchanged.
     */
    override fun event(scene: TrackableMarker?, eventName: String): LoggableMarker {
        return delegate.event(scene, eventName)
    }

    /**
     * Nothing here makes init run first; calls made before it behave however the delegate handles
     * them.
     */
    override fun init(qualityConfig: QualityConfig) {
        delegate.init(qualityConfig)
    }

    /**
     * Each call returns what the delegate builds; nothing is reused between calls.
     */
    override fun newParams(): ParamsCarrier {
        return delegate.newParams()
    }

    override fun onEndTs(marker: Marker?, ts: Long) {
        delegate.onEndTs(marker, ts)
    }

    override fun onError(eventName: String, errNo: ErrorInfo, params: ParamsCarrier?) {
        delegate.onError(eventName, errNo, params)
    }

    override fun onEvent(event: LoggableMarker?, params: ParamsCarrier?) {
        delegate.onEvent(event, params)
    }

    override fun onEventCost(marker: LoggableMarker?, cost: Long, params: ParamsCarrier?) {
        delegate.onEventCost(marker, cost, params)
    }

    override fun onEventError(event: LoggableMarker?, errNo: ErrorInfo, params: ParamsCarrier?) {
        delegate.onEventError(event, errNo, params)
    }

    override fun onEventTag(event: LoggableMarker?, tag: String, params: ParamsCarrier?) {
        delegate.onEventTag(event, tag, params)
    }

    override fun onExcludedDuration(marker: Marker?, ts: Long) {
        delegate.onExcludedDuration(marker, ts)
    }

    override fun onSceneFail(scene: TrackableMarker?, errNo: ErrorInfo, params: ParamsCarrier?) {
        delegate.onSceneFail(scene, errNo, params)
    }

    override fun onSceneInterrupted(scene: TrackableMarker?) {
        delegate.onSceneInterrupted(scene)
    }

    override fun onScenePause(marker: TrackableMarker?) {
        delegate.onScenePause(marker)
    }

    override fun onSceneResume(marker: TrackableMarker?) {
        delegate.onSceneResume(marker)
    }

    /**
     * An override cannot restate defaults, so a call that leaves out params still gets null from
     * IQualityStat and forwards that null.
     */
    override fun onSceneStart(scene: TrackableMarker?, params: ParamsCarrier?) {
        delegate.onSceneStart(scene, params)
    }

    override fun onSceneSuccess(scene: TrackableMarker?, params: ParamsCarrier?) {
        delegate.onSceneSuccess(scene, params)
    }

    override fun onStartTs(marker: Marker?, ts: Long) {
        delegate.onStartTs(marker, ts)
    }

    override fun onStepFail(step: MonitorMarker?, errNo: ErrorInfo, params: ParamsCarrier?) {
        delegate.onStepFail(step, errNo, params)
    }

    override fun onStepStart(step: MonitorMarker?, params: ParamsCarrier?) {
        delegate.onStepStart(step, params)
    }

    override fun onStepSuccess(step: MonitorMarker?, params: ParamsCarrier?) {
        delegate.onStepSuccess(step, params)
    }

    /**
     * A call without params forwards null, which comes from the interface default.
     */
    override fun report(event: String, params: Map<String, Any>?) {
        delegate.report(event, params)
    }

    override fun scene(userScene: SceneInfo, params: ParamsCarrier?): TrackableMarker {
        return delegate.scene(userScene, params)
    }

    override fun setCommonParams(businessType: String, params: Map<String, Any>?) {
        delegate.setCommonParams(businessType, params)
    }

    override fun step(scene: TrackableMarker?, step: String, params: ParamsCarrier?): MonitorMarker {
        return delegate.step(scene, step, params)
    }

}
