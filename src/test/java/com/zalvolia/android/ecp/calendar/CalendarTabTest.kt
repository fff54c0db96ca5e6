package com.zalvolia.android.ecp.calendar

import ecp.backend.CalendarRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The calendar tab of the main screen: today's events of the user's calendars, drawn as chips. */
@RunWith(RobolectricTestRunner::class)
class CalendarTabTest {

    @After
    fun signOut() = CalendarScreen.signOut()

    @Test
    fun todaysEventShowsOnTheCalendarTab() {
        val phone = "13900001601"
        val home = TestSignIn.signInWithRole(phone, "Calendar School")
        CalendarRoutes.putEvent(phone, "Sports day", CalendarScreen.todayAt(10), CalendarScreen.todayAt(12))
        // an event of tomorrow is not one of today's
        CalendarRoutes.putEvent(phone, "Parents meeting", CalendarScreen.todayAt(10, 1), CalendarScreen.todayAt(11, 1))
        val screen = CalendarScreen.openCalendarTab(home)
        val root = screen.get().window.decorView

        TestBackend.await { CalendarScreen.chipTitles(root).contains("Sports day") }
        assertTrue(CalendarScreen.chipTitles(root).contains("Sports day"))
        assertFalse(CalendarScreen.chipTitles(root).contains("Parents meeting"))
        screen.pause().stop().destroy()
    }
}
