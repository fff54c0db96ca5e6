/*
 * Feeds one week of events to the month adapter of a new DaysDiagramModel and reads the laid-out
 * chips from chipDataLiveData. Event 1 runs from Monday 09:00 to Thursday 00:00, and events 2 to 6
 * are one-hour slots on Wednesday from 10:00 to 14:00. On Wednesday all six appear in id order in
 * rows 0, 1, 2, 3, 4, 4, so the last two share row 4. Event 1 spans 3 days, and Thursday has no
 * entry. The first week's weeklyLeftMax entries are compared with fixed pairs.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import android.os.Looper
import app.calendar.callback.DaysDiagramState
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import com.zalvolia.android.ecp.model.Event
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class MonthTimeModeAdapterTest {

    /**
     * Month 2 is March, because GregorianCalendar counts months from 0. The times are stored in
     * seconds.
     */
    private fun event(id: Long, day: Int, hour: Int, endDay: Int, endHour: Int) = Event().apply {
        eventID = id
        startTime = GregorianCalendar(2030, 2, day, hour, 0).timeInMillis / 1000
        endTime = GregorianCalendar(2030, 2, endDay, endHour, 0).timeInMillis / 1000
    }

    @Test
    fun weekChipsTakeTheFirstFreeRowAndOverflowPastTheFourth() {
        val adapter = DaysDiagramModel(DaysDiagramState()).monthTimeModeAdapter
        // The julian day of 4 March 2030, so weekStart + 2 is Wednesday and weekStart + 3 is
        // Thursday.
        val weekStart = CalendarDate(GregorianCalendar(2030, 2, 4).time).julianDay
        // One event over Monday to Wednesday (it ends at Thursday 00:00), five on Wednesday.
        val events = listOf(event(1, 4, 9, 7, 0)) + (2L..6L).map { event(it, 6, it.toInt() + 8, 6, it.toInt() + 9) }

        adapter.loadEvents(weekStart, weekStart + 6, events, false)
        // Idling the main looper lets the adapter's result reach the LiveData before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val data = adapter.chipDataLiveData.value!!.monthChipData
        val wednesday = data.dailyEventsInstance.get(weekStart + 2)!!
        assertEquals(listOf(1L, 2L, 3L, 4L, 5L, 6L), wednesday.map { it.event.eventID })
        assertEquals(listOf(0, 1, 2, 3, 4, 4), wednesday.map { it.row })
        assertEquals(3, wednesday[0].span)
        // Event 1 ends exactly at Thursday 00:00, so Thursday gets no instance at all.
        assertEquals(null, data.dailyEventsInstance.get(weekStart + 3))
        val slots = data.weeklyLeftMax.valueAt(0)!!
        assertEquals(Pair(15, 6), slots[2])
        assertEquals(Pair(1, 1), slots[0])
    }
}
