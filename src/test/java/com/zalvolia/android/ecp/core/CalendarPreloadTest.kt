package com.zalvolia.android.ecp.core

import com.bytedance.lego.init.InitScheduler
import com.zalvolia.android.ecp.calendar.impl.cache.CalendarCacheManager
import com.zalvolia.android.ecp.calendar.impl.cache.room.RoomCacheManager
import com.zalvolia.android.ecp.calendar.impl.cache.room.RoomCalendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** After the agreement, the start's preload puts the calendars cached in the database into memory. */
@RunWith(RobolectricTestRunner::class)
class CalendarPreloadTest {

    /** The database outlives the test's application: leave it as it was. */
    @After
    fun removeRow() = runBlocking { RoomCacheManager.calendarDao.deleteById(41) }

    @Test
    fun preloadFillsTheCalendarCacheFromTheDatabase() {
        runBlocking { RoomCacheManager.calendarDao.insert(RoomCalendar(calendarID = 41, summary = "Term")) }
        InitScheduler.afterPrivacyPopupWindow()
        // The task's cache load runs on a coroutine of its own: wait until the list holds the row.
        val cached = { CalendarCacheManager.calendarList.orEmpty().filter { it.calendarID == 41L }.map { it.summary } }
        val deadline = System.currentTimeMillis() + 10_000
        while (cached().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(listOf("Term"), cached())
    }
}
