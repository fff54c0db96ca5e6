package com.zalvolia.android.ecp.calendar

import android.os.Looper
import android.view.View
import com.zalvolia.android.ecp.calendar.impl.ui.activity.DayEventDetailActivity
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import ecp.backend.CalendarRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import app.calendar.dialog.EventInfoDialogFragment
import android.widget.EditText
import app.task.DelayedClickListener
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.widget.CreateEventDialogFragment
import java.time.Duration
import org.junit.Assert.assertTrue

/** An event chip of the calendar tab opens the event's page. */
@RunWith(RobolectricTestRunner::class)
class EventDetailTest {

    @After
    fun signOut() = CalendarScreen.signOut()

    /** The main screen on its calendar tab, and the page of the user's event of today, opened from its chip. */
    private fun openEventPage(phone: String, title: String, from: Int, to: Int):
        Pair<ActivityController<MainActivity>, ActivityController<DayEventDetailActivity>> {
        val home = TestSignIn.signInWithRole(phone, "Detail School")
        CalendarRoutes.putEvent(phone, title, CalendarScreen.todayAt(from), CalendarScreen.todayAt(to))
        val screen = CalendarScreen.openCalendarTab(home)
        val main = screen.get()
        TestBackend.await { CalendarScreen.chips(main.window.decorView).isNotEmpty() }
        CalendarScreen.chips(main.window.decorView).single().performClick()
        val toDetail = TestSignIn.awaitStarted(main, DayEventDetailActivity::class.java.name)
        return screen to Robolectric.buildActivity(DayEventDetailActivity::class.java, toDetail).setup()
    }

    @Test
    fun chipOpensTheEventPage() {
        val (screen, detail) = openEventPage("13900001603", "Science fair", 9, 11)
        assertEquals("Science fair", detail.get().getBinding().eventSummary.text.toString())
        detail.pause().stop().destroy()
        screen.pause().stop().destroy()
    }

    @Test
    fun deleteButtonDeletesTheEvent() {
        val phone = "13900001604"
        val (screen, detail) = openEventPage(phone, "Old meeting", 14, 15)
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

    @Test
    fun editButtonSavesTheChangedTitle() {
        val phone = "13900001607"
        val (screen, detail) = openEventPage(phone, "Sports day", 10, 12)
        val page = detail.get()
        TestBackend.await { page.getBinding().button1.visibility == View.VISIBLE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        DelayedClickListener.canClick = true
        page.getBinding().button1.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val view = (page.supportFragmentManager.findFragmentByTag("CreateEventDialogFragment") as CreateEventDialogFragment).requireView()
        val title = view.findViewById<EditText>(R.id.create_title)
        assertEquals("Sports day", title.text.toString())

        // an emptied title is not saved
        title.setText(" ")
        DelayedClickListener.canClick = true
        view.findViewById<View>(R.id.add_crate_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Sports day", CalendarRoutes.eventsOf(phone).single().get("summary").asString)

        title.setText("Sports week")
        DelayedClickListener.canClick = true
        view.findViewById<View>(R.id.add_crate_btn).performClick()
        TestBackend.await { page.isFinishing }
        assertEquals("Sports week", CalendarRoutes.eventsOf(phone).single().get("summary").asString)
        detail.pause().stop().destroy()
        screen.pause().stop().destroy()
    }
}
