/*
 * Records quality-statistics outcomes for login flows by passing scene markers to
 * QualityStatDelegator. The login and pending-login markers are only read here, while the
 * user-config marker is created in startUserConfigTrack and ended by a success or failure call.
 * Call startUserConfigTrack first, so the result calls report on a live marker.
 */
package com.zalvolia.android.ecp.login.tracker

import app.tracker.api.ErrorInfo
import app.tracker.api.SceneInfo
import app.tracker.api.TrackableMarker
import com.bytedance.edu.quality.api.QualityStatDelegator

/**
 * @Description Login埋点
 */
object EcpLoginTracker {

    @JvmField
    var loginSceneHandle: TrackableMarker? = null

    @JvmField
    var pendingLoginScene: TrackableMarker? = null

    @JvmField
    var userConfigScene: TrackableMarker? = null

    fun trackLoginEvent(paramsCarrier: ErrorInfo) {
        QualityStatDelegator.onSceneFail(
            loginSceneHandle,
            paramsCarrier,
            null
        )
    }

    fun startUserConfigTrack() {
        // An existing marker is reused, so a second start before any result restarts the same
        // scene.
        if (userConfigScene == null) {
            userConfigScene = QualityStatDelegator.scene(NewUserConfigScene.SettingUserConfig, null)
        }
        QualityStatDelegator.onSceneStart(userConfigScene, null)
    }

    fun trackUserConfigSuccess(type: String) {
        val params = QualityStatDelegator.newParams()
        // Tags the outcome with the caller's type under the key "setType".
        params.withParam("setType" to type)
        QualityStatDelegator.onSceneSuccess(
            userConfigScene,
            params
        )
        // Clearing the marker makes the next startUserConfigTrack build a fresh one.
        userConfigScene = null
    }

    fun trackUserConfigFail(type: String, contextParam: ErrorInfo) {
        val params = QualityStatDelegator.newParams()
        params.withParam("setType" to type)
        QualityStatDelegator.onSceneFail(
            userConfigScene,
            contextParam,
            params
        )
        userConfigScene = null
    }

    fun trackLoginSuccess() {
        QualityStatDelegator.onSceneSuccess(loginSceneHandle, null)
    }

    fun trackPendingLogin(paramsCarrier: ErrorInfo) {
        QualityStatDelegator.onSceneFail(
            pendingLoginScene,
            paramsCarrier,
            null
        )
    }

    enum class LoginScene : SceneInfo {
        PwdScene, EmsScene;

        override val businessType: String get() = "ECP"

        override val majorScene: String get() = "Login"

        /**
         * The scene is named by its constant, so EmsScene reports ECP, Login, "EmsScene".
         */
        override val minorScene: String get() = name
    }

    enum class NewUserConfigScene : SceneInfo {
        SettingUserConfig;

        override val businessType: String get() = "ECP"

        override val majorScene: String get() = "Login"

        override val minorScene: String get() = name
    }
}
