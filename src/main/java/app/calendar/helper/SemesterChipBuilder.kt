/*
 * Adds one semester start or end chip to a per-day map keyed by Julian day. The day's list is
 * created on first use, and chips the list already contains are skipped.
 */
package app.calendar.helper

import android.util.SparseArray

import com.zalvolia.android.ecp.calendar.impl.event.entity.SemesterChipViewData
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import com.zalvolia.android.ecp.model.Calendar
import com.zalvolia.android.ecp.model.Event

import java.util.ArrayList
import java.util.Date

/**
 * Helper for building semester chip view data.
 */
object SemesterChipBuilder {
    /**
     * Adds a semester start/end chip to the cache.
     */
    fun addSemesterChip(
        chipsByDay: SparseArray<MutableList<SemesterChipViewData>>,
        time: Long,
        isStart: Boolean,
        calendar: Calendar
    ) {
        // time is in seconds and is scaled to milliseconds for Date; for example, 86400 becomes
        // Date(86,400,000), and that date's Julian day is the key.
        val julianDay = CalendarDate(Date(time * 1000)).julianDay
        var eventChips = chipsByDay[julianDay]
        if (eventChips == null) {
            eventChips = ArrayList()
            chipsByDay.put(julianDay, eventChips)
        }
        val event = Event().apply {
            summary = if (isStart) "学期开始" else "学期结束"
            calendarID = calendar.calendarID
            // The event's times come from the school period, not from time, which only chooses the
            // day key; the end is one day of seconds later.
            val semesterTime = if (isStart) calendar.schoolPeriod.startTime else calendar.schoolPeriod.endTime
            startTime = semesterTime
            endTime = semesterTime + 86400
        }
        val viewData = SemesterChipViewData(event)
        viewData.setColorType(calendar.subscribeInfo.color)
        // Duplicates are detected through the list's contains, which relies on
        // SemesterChipViewData equality.
        val exists = eventChips.contains(viewData)
        if (!exists) {
            eventChips.add(viewData)
        }
    }
}
