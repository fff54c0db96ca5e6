package app.quality.stat.ext

import app.tracker.api.ErrorInfo
import app.tracker.api.TrackableMarker
import com.bytedance.edu.quality.api.IQualityStat

/** Ends the marker's scene as a success. */
fun IQualityStat.reportSuccess(marker: TrackableMarker?) = onSceneSuccess(marker)

/** Ends the marker's scene as a failure with the given error. */
fun IQualityStat.reportFailure(marker: TrackableMarker?, error: ErrorInfo) = onSceneFail(marker, error)
