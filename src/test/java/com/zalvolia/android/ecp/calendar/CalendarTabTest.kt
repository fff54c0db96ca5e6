@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)

package com.zalvolia.android.ecp.calendar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.task.DelayedClickListener
import com.airbnb.mvrx.MavericksTestOverrides
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.cache.room.RoomCacheManager
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import com.zalvolia.android.ecp.calendar.impl.view.day.layers.DayChipsLayer
import com.zalvolia.android.ecp.calendar.impl.view.widget.EventChipView
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import ecp.backend.CalendarRoutes
import g.e.j0.a.l.f_2
import kotlinx.coroutines.runBlocking
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The calendar tab of the main screen: today's events of the user's calendars, drawn as chips. */
@RunWith(RobolectricTestRunner::class)
class CalendarTabTest {

    /** Keeps the text that a chip draws. */
    private class TextCanvas : Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)) {
        val texts = ArrayList<String>()

        override fun drawText(text: String, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
            texts.add(text.substring(start, end))
        }

        override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            texts.add(text)
        }
    }

    @Before
    fun deliverSubscriptions() {
        MavericksTestOverrides.FORCE_DISABLE_LIFECYCLE_AWARE_OBSERVER = true
    }

    @After
    fun signOut() {
        MavericksTestOverrides.FORCE_DISABLE_LIFECYCLE_AWARE_OBSERVER = false
        // the calendar cache keeps no calendar or event of this user for a later test
        runBlocking {
            RoomCacheManager.calendarDao.deleteAll()
            RoomCacheManager.deleteEvents(Long.MIN_VALUE, Long.MAX_VALUE)
        }
        f_2.m(ApplicationProvider.getApplicationContext()).clear()
        UserInfoDelegate.updateCurrentUserInfo(null)
        UserInfoDelegate.updateCurrentMemberInfo(null)
    }

    /** The titles of the event chips of today's page of the day view. */
    private fun chipTitles(root: View): List<String> {
        val today = CalendarDate().julianDay
        val titles = ArrayList<String>()
        fun collect(view: View) {
            if (view is DayChipsLayer && view.layerDay != today) return
            if (view is EventChipView) {
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY)
                )
                view.layout(0, 0, 400, 200)
                val canvas = TextCanvas()
                view.draw(canvas)
                canvas.texts.firstOrNull()?.let { titles.add(it) }
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(root)
        return titles
    }

    /** Seconds of today at hour o'clock. */
    private fun todayAt(hour: Int, dayOffset: Int = 0): Long = Calendar.getInstance().apply {
        add(Calendar.DATE, dayOffset)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis / 1000

    @Test
    fun todaysEventShowsOnTheCalendarTab() {
        val phone = "13900001601"
        val home = TestSignIn.signInWithRole(phone, "Calendar School")
        CalendarRoutes.putEvent(phone, "Sports day", todayAt(10), todayAt(12))
        // an event of tomorrow is not one of today's
        CalendarRoutes.putEvent(phone, "Parents meeting", todayAt(10, 1), todayAt(11, 1))
        val screen = Robolectric.buildActivity(MainActivity::class.java, home).setup()
        val main = screen.get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.findViewById<LinearLayout>(R.id.navigationLinearLayout)
        val calendarTab = (0 until tabs.childCount).map { tabs.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name).text == "Calendar" }
        DelayedClickListener.canClick = true
        calendarTab.performClick()

        TestBackend.await { chipTitles(main.window.decorView).contains("Sports day") }
        assertTrue(chipTitles(main.window.decorView).contains("Sports day"))
        assertFalse(chipTitles(main.window.decorView).contains("Parents meeting"))
        screen.pause().stop().destroy()
    }
}
