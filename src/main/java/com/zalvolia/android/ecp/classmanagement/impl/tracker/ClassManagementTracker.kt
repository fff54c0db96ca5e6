/*
 * Reports the outcome of the class management edit scene to the quality stat delegator.
 * beginEditScene stores the operation type and opens a scene marker, and reportSuccess or
 * reportFailure close that marker with the type attached as "operation_type". The marker and the
 * type are shared singleton state, so beginEditScene must run before either report, and a later
 * call replaces both values.
 */
package com.zalvolia.android.ecp.classmanagement.impl.tracker

import app.tracker.api.ErrorInfo
import app.tracker.api.SceneInfo
import app.tracker.api.TrackableMarker
import com.bytedance.edu.quality.api.QualityStatDelegator

object ClassManagementTracker {

    private var currentSession: TrackableMarker? = null
    private var pendingSession: TrackableMarker? = null

    /**
     * Stays -1 until beginEditScene runs, so a report made before that sends -1.
     */
    private var operationType = -1

    fun beginEditScene(type: Int) {
        operationType = type
        // Always opens the EditClassAndGrade scene, whatever the type is.
        currentSession = QualityStatDelegator.scene(ClassManagerQualityScene.EditClassAndGrade, null)
        QualityStatDelegator.onSceneStart(currentSession, null)
    }

    fun reportSuccess() {
        QualityStatDelegator.onSceneSuccess(currentSession, QualityStatDelegator.newParams().apply { withParam("operation_type" to operationType) })
    }

    fun reportFailure(errNo: Int, errTips: String) {
        QualityStatDelegator.onSceneFail(
            currentSession,
            FailureInfo(errNo, errTips)
        ,QualityStatDelegator.newParams().apply { withParam("operation_type" to operationType) }
        )
    }


    /**
     * Carries the error number and tips into onSceneFail.
     */
    class FailureInfo(override val errNo: Int, override val errTips: String) : ErrorInfo

    enum class ClassManagerQualityScene : SceneInfo {
        CreateClassAndGrade,
        EditClassAndGrade;

        override val businessType: String
            get() = "ECP"

        override val majorScene: String
            get() = "ClassManagement"

        override val minorScene: String
            get() = name
    }
}
