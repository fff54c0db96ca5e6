/*
 * Holds shared quality-tracking markers for the main frame and the scene enums that describe them.
 * Each getter builds its marker once from the given scene via QualityStatDelegator.createMarker,
 * stores it in a public field and returns that same instance afterwards. Every scene reports
 * business type ECP and uses its constant name as minor scene.
 */
package com.zalvolia.android.ecp.main.frame.impl.tracker

import com.bytedance.edu.quality.api.QualityStatDelegator
import app.quality.ext.createMarker
import app.tracker.api.SceneInfo
import app.tracker.api.TrackableMarker

object MainFrameTracker {

    // Created lazily on first request and reused afterwards.
    @JvmField
    var mainTabBarTracker: TrackableMarker? = null
    /**
     * Only the first call's scene is used; later calls ignore their argument unless the field has
     * been set back to null.
     */
    fun getMainTabBarTracker(scene: MainTabBarScene): TrackableMarker {
        if (mainTabBarTracker == null) {
            mainTabBarTracker = QualityStatDelegator.createMarker(scene)
        }
        return mainTabBarTracker!!
    }
    @JvmField
    var changeMemberTracker: TrackableMarker? = null
    /**
     * Same caching rule as the tab bar getter, kept in its own field.
     */
    fun getChangeMemberTracker(scene: ChangeMemberScene): TrackableMarker {
        if (changeMemberTracker == null) {
            changeMemberTracker = QualityStatDelegator.createMarker(scene)
        }
        return changeMemberTracker!!
    }

    enum class ChangeMemberScene : SceneInfo {
        UserChangeMember;

        override val businessType: String
            get() = "ECP"

        override val majorScene: String
            get() = "ChangeMember"

        override val minorScene: String
            get() = name
    }

    /**
     * No getter here creates a marker for these scenes; FetchResult, for example, reports major
     * scene NewUserConfig and minor scene FetchResult.
     */
    enum class SearchScene : SceneInfo {
        FetchHistory,
        FetchResult;

        override val businessType: String
            get() = "ECP"

        override val majorScene: String
            get() = "NewUserConfig"

        override val minorScene: String
            get() = name
    }

    enum class MainTabBarScene : SceneInfo {
        EditTabs;


        override val businessType: String
            get() = "ECP"

        override val majorScene: String
            get() = "MainTabBar"

        override val minorScene: String
            get() = name
    }
}
