/*
 * Pairs event lists grouped under SparseArray integer keys with a cache flag.
 */
package app.calendar.callback

import android.util.SparseArray
import com.zalvolia.android.ecp.model.Event

data class DaysEvent(
    val eventList: SparseArray<ArrayList<Event>>,
    val cache: Boolean
)
