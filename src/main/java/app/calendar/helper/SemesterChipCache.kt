/*
 * Keeps one shared map from int keys to chip lists and can copy it into a new SparseArray.
 */
package app.calendar.helper

import android.util.SparseArray

import com.zalvolia.android.ecp.calendar.impl.event.entity.SemesterChipViewData

/**
 * Cache for semester chip view data.
 */
object SemesterChipCache {
    @JvmField
    val semesterCache = SparseArray<MutableList<SemesterChipViewData>>()

    /**
     * Copies the cache into a new SparseArray.
     */
    fun copyCache(): SparseArray<MutableList<SemesterChipViewData>> {
        val result = SparseArray<MutableList<SemesterChipViewData>>()
        val size = semesterCache.size()
        for (index in 0 until size) {
            val key = semesterCache.keyAt(index)
            // Only the map is new: each list is the same object as in the cache, so changes to a
            // list show in both.
            result.put(key, semesterCache.valueAt(index))
        }
        return result
    }
}
