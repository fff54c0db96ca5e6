package com.zalvolia.android.ecp.calendar

import ecp.backend.CalendarRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.After
import android.view.View
import org.junit.Assert.assertEquals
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

    @Test
    fun todaysChipsTakeTheirHoursOnTheDayView() {
        val phone = "13900001641"
        val home = TestSignIn.signInWithRole(phone, "Calendar School")
        CalendarRoutes.putEvent(phone, "Maths", CalendarScreen.todayAt(9), CalendarScreen.todayAt(10))
        CalendarRoutes.putEvent(phone, "Sports", CalendarScreen.todayAt(14), CalendarScreen.todayAt(16))
        val screen = CalendarScreen.openCalendarTab(home)
        val root = screen.get().window.decorView

        TestBackend.await { CalendarScreen.chips(root).size == 2 }
        // as the screen lays them out: as wide as the day, an hour and two hours high, five hours apart
        val (nine, two) = CalendarScreen.chips(root).sortedBy { it.top }
        assertEquals((nine.parent as View).width, nine.width)
        assertTrue(nine.height > 0)
        assertEquals(2f * nine.height, two.height.toFloat(), 1f)
        assertEquals(5f * nine.height, (two.top - nine.top).toFloat(), 1f)
        screen.pause().stop().destroy()
    }
}
