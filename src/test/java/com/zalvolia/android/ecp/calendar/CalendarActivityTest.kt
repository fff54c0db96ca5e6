/*
 * Drives the calendar screen opened from its route under Robolectric. It signs in a test user,
 * stores one event yesterday, today and tomorrow, then checks the day view, moving to another day
 * and back, and the month view after a swipe. The steps share one activity, its title and its
 * back-to-today view. Each step waits with CalendarScreen.until, since the screen updates over
 * later looper turns. The @After sign-out runs even when an assertion fails.
 */
package com.zalvolia.android.ecp.calendar

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.ui.activity.CalendarActivity
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.MonthDiagramFragment
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.SingleDayDiagramFragment
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import com.zalvolia.android.ecp.calendar.impl.view.day.DayHeaderPage
import ecp.backend.CalendarRoutes
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The calendar screen of its route: the day and month views, moving between dates and back to today. */
@RunWith(RobolectricTestRunner::class)
class CalendarActivityTest {

    @After
    fun signOut() = CalendarScreen.signOut()

    /** A tap a moment after the last one, so the screen's click debounce lets it through. */
    private fun tap(view: View) {
        // Moving the clock on a second before each tap keeps taps apart. Idling afterwards runs
        // what the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first search of the view tree for the first view of the given type. The view itself is
     * checked before its children.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun routeOpensDayAndMonthViewsAndMovesBetweenDates() {
        val phone = "13900001620"
        // The events are stored under this phone. Each runs from 9 to 10: today, and the same
        // hours one day earlier and one day later, per the last argument.
        TestSignIn.signInWithRole(phone, "Calendar Route School")
        CalendarRoutes.putEvent(phone, "Choir", CalendarScreen.todayAt(9), CalendarScreen.todayAt(10))
        CalendarRoutes.putEvent(phone, "Museum visit", CalendarScreen.todayAt(9, -1), CalendarScreen.todayAt(10, -1))
        CalendarRoutes.putEvent(phone, "Chess club", CalendarScreen.todayAt(9, 1), CalendarScreen.todayAt(10, 1))
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Opening the route only records the intent it starts, so the activity is built from that
        // intent and gets whatever the route put in it.
        SmartRouter.buildRoute(app, "//CalendarActivity").open()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CalendarActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(CalendarActivity::class.java, intent).setup()
        val activity = screen.get()
        val root = activity.window.decorView
        val title = activity.findViewById<TextView>(R.id.calendar_shell_text)
        val backToday = activity.findViewById<View>(R.id.calendar_shell_back_today)

        // the day view of today, with today's event
        CalendarScreen.until { CalendarScreen.chipTitles(root).contains("Choir") }
        assertTrue(CalendarScreen.fragments(activity.supportFragmentManager).any { it is SingleDayDiagramFragment })
        // The title while today is shown; it is compared again after each return to today.
        val monthTitle = title.text.toString()
        assertFalse(backToday.isShown)

        // tapping the day that is already selected changes nothing
        val today = CalendarDate().julianDay
        // The week header's cells are tagged with their julian day, and the tag is how a day is
        // picked.
        val header = find(root, DayHeaderPage::class.java)!!
        val cells = (0 until header.childCount).map { header.getChildAt(it) }
        tap(cells.single { it.tag == today })
        assertFalse(backToday.isShown)

        // another day of the week: its events, and the way back to today
        val other = if (cells.any { it.tag == today + 1 }) today + 1 else today - 1
        tap(cells.single { it.tag == other })
        CalendarScreen.until { backToday.isShown }
        val otherTitle = if (other > today) "Chess club" else "Museum visit"
        // The other day's chips must include that day's event: Chess club for tomorrow, Museum
        // visit for yesterday.
        CalendarScreen.until { CalendarScreen.chipTitles(root, day = other).contains(otherTitle) }
        tap(backToday)
        CalendarScreen.until { !backToday.isShown }
        assertEquals(monthTitle, title.text.toString())

        // the drawer's month view: the next month, and back to today's
        tap(activity.findViewById(R.id.month_bg))
        // Waits until the month fragment is resumed, not just added, before looking for its pager.
        CalendarScreen.until { CalendarScreen.fragments(activity.supportFragmentManager).any { it is MonthDiagramFragment && it.isResumed } }
        val pager = find(root, ViewPager::class.java)!!
        // a swipe to the next page settles there as frames pass
        pager.setCurrentItem(2, true)
        // Each pass moves the clock 100ms and steps the pager's scroller. The title changing shows
        // that the pager has moved to another month.
        CalendarScreen.until {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            pager.computeScroll()
            title.text.toString() != monthTitle
        }
        assertNotEquals(monthTitle, title.text.toString())
        // The day view opened from the other month is not today, so back-to-today shows until it
        // is tapped.
        tap(activity.findViewById(R.id.day_bg))
        CalendarScreen.until { backToday.isShown }
        tap(backToday)
        CalendarScreen.until { title.text.toString() == monthTitle }
        CalendarScreen.until { CalendarScreen.chipTitles(root).contains("Choir") }
        // Takes the activity through pause, stop and destroy before the sign-out after the test.
        screen.pause().stop().destroy()
    }
}
