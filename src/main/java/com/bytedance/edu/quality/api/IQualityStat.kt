/*
 * Declares the quality-tracking service as an IService. init takes a QualityConfig. scene, event
 * and step create markers, and step and event take a nullable scene marker to attach to. The on*
 * callbacks record starts, outcomes, errors, pauses and timestamps against those markers. Each
 * marker parameter is nullable, and most callbacks accept an optional ParamsCarrier built with
 * newParams.
 */
package com.bytedance.edu.quality.api

import app.info.network.QualityConfig
import app.tracker.api.ErrorInfo
import app.tracker.api.LoggableMarker
import app.tracker.api.Marker
import app.tracker.api.MonitorMarker
import app.tracker.api.ParamsCarrier
import app.tracker.api.SceneInfo
import app.tracker.api.TrackableMarker
import com.bytedance.news.common.service.manager.IService

interface IQualityStat :IService {
    /**
     * 初始化
     */
    fun init(qualityConfig: QualityConfig)

    /**
     * 参数构建者
     */
    fun newParams(): ParamsCarrier

    /**
     * 构造场景
     */
    fun scene(userScene: SceneInfo, params: ParamsCarrier? = null): TrackableMarker

    /**
     * 构造业务事件
     */
    fun event(scene: TrackableMarker?, eventName: String): LoggableMarker

    /**
     * 构造子过程
     */
    fun step(scene: TrackableMarker?, step: String, params: ParamsCarrier? = null): MonitorMarker

    /**
     * 上报
     */
    fun report(event: String, params: Map<String, Any>? = null)

    /**
     * 设置通用参数
     */
    fun setCommonParams(businessType: String, params: Map<String, Any>?)

    /**
     * Scene outcome callbacks: onSceneFail takes an ErrorInfo such as DefaultErrNo.ERR_UNKNOWN,
     * and onSceneInterrupted takes no params.
     */
    fun onSceneStart(scene: TrackableMarker?, params: ParamsCarrier? = null)

    fun onSceneInterrupted(scene: TrackableMarker?)

    fun onSceneFail(scene: TrackableMarker?, errNo: ErrorInfo, params: ParamsCarrier? = null)

    fun onSceneSuccess(scene: TrackableMarker?, params: ParamsCarrier? = null)

    /**
     * Step callbacks follow the same start, fail and success pattern on a MonitorMarker.
     */
    fun onStepStart(step: MonitorMarker?, params: ParamsCarrier? = null)

    fun onStepFail(step: MonitorMarker?, errNo: ErrorInfo, params: ParamsCarrier? = null)

    fun onStepSuccess(step: MonitorMarker?, params: ParamsCarrier? = null)

    fun onEventTag(event: LoggableMarker?, tag: String, params: ParamsCarrier? = null)

    fun onEvent(event: LoggableMarker?, params: ParamsCarrier? = null)

    fun onEventError(event: LoggableMarker?, errNo: ErrorInfo, params: ParamsCarrier? = null)

    /**
     * Reports an error by event name alone, with no marker.
     */
    fun onError(eventName: String, errNo: ErrorInfo, params: ParamsCarrier? = null)

    fun onScenePause(marker: TrackableMarker?)

    fun onSceneResume(marker: TrackableMarker?)

    /**
     * The timestamp hooks take any Marker, so scenes, steps and events can all use them.
     */
    fun onStartTs(marker: Marker?, ts: Long)

    fun onEndTs(marker: Marker?, ts: Long)

    /**
     * Unlike the callbacks above, params here has no default and must be passed explicitly, even
     * as null.
     */
    fun onEventCost(marker: LoggableMarker?, cost:Long, params: ParamsCarrier?)

    fun onExcludedDuration(marker: Marker?, ts: Long)
}
