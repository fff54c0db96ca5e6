/*
 * Round-trips events and a calendar through RoomCacheManager inside runBlocking. Two events whose
 * times do not overlap are saved, and a range query must return only the first, with its summary
 * and button list intact. A range delete then removes only that event. A calendar inserted
 * straight through calendarDao must come back from getCalendarList with its summary and color.
 */
package com.zalvolia.android.ecp.calendar.impl.cache.room

import com.zalvolia.android.ecp.model.Calendar
import com.zalvolia.android.ecp.model.Event
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomCacheManagerTest {

    /**
     * Every event built here belongs to calendar 7, and only the id and times differ.
     */
    private fun event(id: Long, start: Long, end: Long) = Event().apply {
        calendarID = 7
        eventID = id
        summary = "event $id"
        startTime = start
        endTime = end
        eventButtons = listOf(1, 3)
    }

    @Test
    fun eventsAndCalendarsAreCachedInTheirDatabases() = runBlocking {
        RoomCacheManager.saveEvent(event(1, 1_000, 2_000))
        RoomCacheManager.saveEvent(event(2, 5_000, 6_000))

        // The range 1,500 to 3,000 overlaps event 1 (1,000 to 2,000) but not event 2 (5,000 to
        // 6,000).
        val found = RoomCacheManager.getDailyEvent(1_500, 3_000)
        assertEquals(listOf(1L), found.map { it.eventID })
        assertEquals("event 1", found[0].summary)
        assertEquals(listOf(1, 3), found[0].eventButtons)

        // Deleting 0 to 3,000 must leave event 2 alone, which the wide query on the next line
        // checks.
        RoomCacheManager.deleteEvents(0, 3_000)
        assertEquals(listOf(2L), RoomCacheManager.getDailyEvent(0, 10_000).map { it.eventID })

        RoomCacheManager.calendarDao.insert(RoomCalendar(Calendar().apply {
            calendarID = 7
            summary = "School"
            color = 3
        }))
        val calendars = RoomCacheManager.getCalendarList()
        assertEquals(listOf("School"), calendars.map { it.summary })
        assertEquals(3, calendars[0].color)
    }
}
