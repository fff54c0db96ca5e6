package app.client.android.core.calendar.feature.chip.month

import com.zalvolia.android.ecp.model.Event

/**
 * Orders events by start time; of two starting together, the longer first.
 */
class EventStartComparator : Comparator<Event> {
    override fun compare(a: Event, b: Event): Int {
        if (a.startTime != b.startTime) return a.startTime.compareTo(b.startTime)
        return b.endTime.compareTo(a.endTime)
    }
}
