/*
 * Immutable wrapper for a map from Long keys to (Int, Timeline list) pairs.
 */
package app.timeline.data

import com.zalvolia.android.ecp.model.Timeline

data class WorkTimeLineData(val lineData: Map<Long, Pair<Int, List<Timeline>>>)
