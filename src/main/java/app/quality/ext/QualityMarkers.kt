package app.quality.ext

import app.tracker.api.SceneInfo
import app.tracker.api.TrackableMarker
import com.bytedance.edu.quality.api.IQualityStat

/**
 * A marker for the scene, to be started and then ended with a success or a failure.
 */
fun IQualityStat.createMarker(scene: SceneInfo): TrackableMarker = scene(scene)
