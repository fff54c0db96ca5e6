@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)

package com.zalvolia.android.ecp.calendar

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
import com.zalvolia.android.ecp.calendar.impl.ui.activity.DayEventDetailActivity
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
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.calendar.dialog.EventInfoDialogFragment
import java.time.Duration
import java.util.Calendar
import org.junit.Assert.assertTrue

/** An event chip of the calendar tab opens the event's page. */
@RunWith(RobolectricTestRunner::class)
class EventDetailTest {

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

    /** Today's event chips on the screen. */
    private fun todaysChips(root: View): List<EventChipView> {
        val today = CalendarDate().julianDay
        val chips = ArrayList<EventChipView>()
        fun collect(view: View) {
            if (view is DayChipsLayer && view.layerDay != today) return
            if (view is EventChipView) chips.add(view)
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(root)
        return chips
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
    fun chipOpensTheEventPage() {
        val phone = "13900001603"
        val home = TestSignIn.signInWithRole(phone, "Detail School")
        CalendarRoutes.putEvent(phone, "Science fair", todayAt(9), todayAt(11))
        val screen = Robolectric.buildActivity(MainActivity::class.java, home).setup()
        val main = screen.get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.findViewById<LinearLayout>(R.id.navigationLinearLayout)
        DelayedClickListener.canClick = true
        (0 until tabs.childCount).map { tabs.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name).text == "Calendar" }.performClick()
        TestBackend.await { todaysChips(main.window.decorView).isNotEmpty() }

        todaysChips(main.window.decorView).single().performClick()
        val toDetail = TestSignIn.awaitStarted(main, DayEventDetailActivity::class.java.name)
        val detail = Robolectric.buildActivity(DayEventDetailActivity::class.java, toDetail).setup()
        assertEquals("Science fair", detail.get().getBinding().eventSummary.text.toString())
        detail.pause().stop().destroy()
        screen.pause().stop().destroy()
    }

    @Test
    fun deleteButtonDeletesTheEvent() {
        val phone = "13900001604"
        val home = TestSignIn.signInWithRole(phone, "Detail School")
        CalendarRoutes.putEvent(phone, "Old meeting", todayAt(14), todayAt(15))
        val screen = Robolectric.buildActivity(MainActivity::class.java, home).setup()
        val main = screen.get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.findViewById<LinearLayout>(R.id.navigationLinearLayout)
        DelayedClickListener.canClick = true
        (0 until tabs.childCount).map { tabs.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name).text == "Calendar" }.performClick()
        TestBackend.await { todaysChips(main.window.decorView).isNotEmpty() }
        todaysChips(main.window.decorView).single().performClick()
        val toDetail = TestSignIn.awaitStarted(main, DayEventDetailActivity::class.java.name)
        val detail = Robolectric.buildActivity(DayEventDetailActivity::class.java, toDetail).setup()
        val page = detail.get()
        TestBackend.await { page.getBinding().button3.visibility == View.VISIBLE }
        fun confirmDialog(): EventInfoDialogFragment {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            page.getBinding().button3.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            return page.supportFragmentManager.findFragmentByTag("EventDialogFragment") as EventInfoDialogFragment
        }

        // cancelling the confirmation keeps the event
        confirmDialog().getBinding.cancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, CalendarRoutes.eventsOf(phone).size)

        confirmDialog().getBinding.unsend.performClick()
        TestBackend.await { CalendarRoutes.eventsOf(phone).isEmpty() }
        TestBackend.await { page.isFinishing }
        assertTrue(CalendarRoutes.eventsOf(phone).isEmpty())
        detail.pause().stop().destroy()
        screen.pause().stop().destroy()
    }
}
