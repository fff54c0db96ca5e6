package com.base.quality.ext

import app.tracker.api.TrackableMarker
import com.bytedance.edu.quality.api.IQualityStat

/** Starts the marker's scene; its end is reported with a success or a failure. */
fun IQualityStat.recordQualityScene(marker: TrackableMarker?) = onSceneStart(marker)
