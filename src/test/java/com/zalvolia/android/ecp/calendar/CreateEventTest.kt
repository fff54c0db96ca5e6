/*
 * Walks the create-event dialog that the calendar tab's add button opens: its title check, the
 * reminder and time pickers, the attendee search and the calendar chooser, then reads what the
 * backend stored through CalendarRoutes. Each step taps a view, runs the main looper or waits
 * until the app has answered, and then checks the dialog's views or the stored event. The
 * allFragments helper searches nested child fragment managers, since the pickers are found
 * anywhere under the activity. The last test also opens the new event's detail page from the
 * intent the app started.
 */
package com.zalvolia.android.ecp.calendar

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.calendar.dialog.RemindTimeDialog
import app.task.DelayedClickListener
import com.airbnb.mvrx.withState
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.epoxy.modelview.AttendeeContactItemView
import com.zalvolia.android.ecp.calendar.impl.epoxy.modelview.AttendeeGroupItemView
import com.zalvolia.android.ecp.calendar.impl.ui.activity.DayEventDetailActivity
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.AddAttendeeFragment
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.AttendeeListFragment
import com.zalvolia.android.ecp.calendar.impl.widget.CreateEventDialogFragment
import com.zalvolia.android.ecp.calendar.impl.widget.editmulitview.EditMultiTimeDialog
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import ecp.backend.CalendarRoutes
import ecp.backend.ContactsRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The calendar tab's "+" opens the create-event screen; a titled event is stored and shown. */
@RunWith(RobolectricTestRunner::class)
class CreateEventTest {

    @After
    fun signOut() = CalendarScreen.signOut()

    /**
     * Recursive, depth first: each fragment is followed by every fragment under its child manager.
     */
    private fun FragmentManager.allFragments(): List<Fragment> =
        fragments.flatMap { listOf(it) + it.childFragmentManager.allFragments() }

    /** The calendar tab's "+" tapped: the create-event screen. */
    private fun openCreateDialog(main: MainActivity): CreateEventDialogFragment {
        DelayedClickListener.canClick = true
        main.findViewById<View>(R.id.calendar_shell_add).performClick()
        // Waits until the dialog has its view and not merely an instance; single then fails if
        // more than one is found.
        TestBackend.await { main.supportFragmentManager.allFragments().any { it is CreateEventDialogFragment && it.view != null } }
        return main.supportFragmentManager.allFragments().filterIsInstance<CreateEventDialogFragment>().single()
    }

    @Test
    fun titledEventIsStoredAndShown() {
        val phone = "13900001602"
        val home = TestSignIn.signInWithRole(phone, "Create School")
        val screen = CalendarScreen.openCalendarTab(home)
        val main = screen.get()
        val dialog = openCreateDialog(main)
        val view = dialog.requireView()
        // the attendee row shows its hint
        assertEquals("", view.findViewById<android.widget.TextView>(R.id.attendee_title).text.toString())

        // no title: creating does nothing
        DelayedClickListener.canClick = true
        // Without a title the backend stores nothing and the dialog stays open.
        view.findViewById<View>(R.id.add_crate_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(CalendarRoutes.eventsOf(phone).isEmpty())
        assertTrue(dialog.isAdded)

        view.findViewById<EditText>(R.id.create_title).setText("Class trip")
        view.findViewById<EditText>(R.id.location_text).setText("City museum")
        // the reminder row's picker: a reminder 15 minutes before
        DelayedClickListener.canClick = true
        view.findViewById<View>(R.id.add_notic_time_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val reminders = main.supportFragmentManager.allFragments().filterIsInstance<RemindTimeDialog>().single().requireView()
        val rows = reminders.findViewById<android.view.ViewGroup>(R.id.remind_time_layout)
        DelayedClickListener.canClick = true
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { CalendarScreen.texts(it).contains("15分钟前") }.performClick()
        DelayedClickListener.canClick = true
        reminders.findViewById<View>(R.id.remind_finish).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After finish, the dialog's reminder row shows the chosen text.
        assertEquals("15分钟前", view.findViewById<android.widget.TextView>(R.id.reminder).text.toString())
        // a time saved afterwards keeps the reminder
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        DelayedClickListener.canClick = true
        view.findViewById<View>(R.id.end_time_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val times = main.supportFragmentManager.allFragments().filterIsInstance<EditMultiTimeDialog>().single().requireView()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        DelayedClickListener.canClick = true
        // Saving the times must leave the reminder's text as it was.
        times.findViewById<View>(R.id.timeSavBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("15分钟前", view.findViewById<android.widget.TextView>(R.id.reminder).text.toString())
        DelayedClickListener.canClick = true
        view.findViewById<View>(R.id.add_crate_btn).performClick()
        // Both are waited for: the event stored on the backend and the dialog closed by the
        // answer.
        TestBackend.await { CalendarRoutes.eventsOf(phone).isNotEmpty() && !dialog.isAdded }

        val stored = CalendarRoutes.eventsOf(phone).single()
        assertEquals("Class trip", stored.get("summary").asString)
        assertEquals("City museum", stored.get("location").asString)
        // The backend stores the 15-minute choice as 15_Minute.
        assertEquals("15_Minute", stored.get("reminder").asString)
        // its chip draws the title beside the time and location
        CalendarScreen.until { CalendarScreen.chipTexts(main.window.decorView, onlyToday = false).any { texts -> texts.any { "Class trip" in it } } }
        screen.pause().stop().destroy()
    }

    @Test
    fun attendeePickedBySearchIsInvitedToTheNewEvent() {
        val phone = "13900001605"
        val friend = "13900001606"
        // The friend is named before sign-in, and the group with the friend is made after it, so
        // the attendee search can find both the person and the group.
        ContactsRoutes.putName(friend, "Bonnie Lee")
        val home = TestSignIn.signInWithRole(phone, "Attendee School")
        ContactsRoutes.putOrgMember(phone, friend)
        val group = ContactsRoutes.putGroup(phone, "Bonnie's parents", friend)
        val screen = CalendarScreen.openCalendarTab(home)
        val main = screen.get()
        val dialog = openCreateDialog(main)
        val view = dialog.requireView()
        view.findViewById<EditText>(R.id.create_title).setText("Parents' meeting")
        // the calendar row offers the user's own calendar
        TestBackend.await { view.findViewById<android.widget.TextView>(R.id.calendar_msg).text.toString() == "我的日历" }

        DelayedClickListener.canClick = true
        view.findViewById<View>(R.id.add_person_layout).performClick()
        TestBackend.await { main.supportFragmentManager.allFragments().any { it is AddAttendeeFragment && it.view != null } }
        val picker = main.supportFragmentManager.allFragments().filterIsInstance<AddAttendeeFragment>().single().requireView()
        // Runs the main looper first, so the results shown are the latest, then gathers every
        // contact and group row under the picker, depth first.
        fun rows(): List<View> {
            shadowOf(Looper.getMainLooper()).idle()
            val found = ArrayList<View>()
            fun collect(v: View) {
                if (v is AttendeeContactItemView || v is AttendeeGroupItemView) found.add(v)
                if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
            }
            collect(picker)
            return found
        }
        // a name nobody has finds no one
        picker.findViewById<EditText>(R.id.searchEditText).setText("Zed")
        TestBackend.await { picker.findViewById<View>(R.id.fail_search_layout).visibility == View.VISIBLE }
        assertTrue(rows().isEmpty())

        // the name finds the person and the user's group
        picker.findViewById<EditText>(R.id.searchEditText).setText("Bonnie")
        // Bonnie finds exactly two rows: the person and the user's group.
        TestBackend.await { rows().size == 2 }
        DelayedClickListener.canClick = true
        rows().filterIsInstance<AttendeeContactItemView>().single().performClick()
        DelayedClickListener.canClick = true
        rows().filterIsInstance<AttendeeGroupItemView>().single().performClick()
        // confirm takes the pick once the picker has shown it
        TestBackend.await { picker.findViewById<View>(R.id.confirm_btn).hasOnClickListeners() }
        DelayedClickListener.canClick = true
        picker.findViewById<View>(R.id.confirm_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the count beside the avatars: the person and the group
        TestBackend.await { view.findViewById<android.widget.TextView>(R.id.attendee_num).text.toString() == "2" }

        DelayedClickListener.canClick = true
        view.findViewById<View>(R.id.add_crate_btn).performClick()
        // the app has the answer (the dialog closes) before the test ends
        TestBackend.await { CalendarRoutes.eventsOf(phone).isNotEmpty() && !dialog.isAdded }
        // Each stored attendee is either a user with user_id or a chat with chat_id; both the
        // friend and the group must appear.
        val invited = CalendarRoutes.eventsOf(phone).single().getAsJsonArray("attendees").map { it.asJsonObject }
        assertTrue(invited.any { it.getAsJsonObject("user")?.get("user_id")?.asLong == ContactsRoutes.userId(friend) })
        assertTrue(invited.any { it.getAsJsonObject("chat")?.get("chat_id")?.asLong == group })

        // the new event's page lists the attendees by their names
        val toPage = TestSignIn.awaitStarted(main, DayEventDetailActivity::class.java.name)
        val page = Robolectric.buildActivity(DayEventDetailActivity::class.java, toPage).setup()
        // Waits for the view model's attendees to be loaded before the team list is tapped.
        CalendarScreen.until { withState(page.get().getViewModel()) { it.attendees } != null }
        page.get().getBinding().teamListLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The attendee list is a fragment tagged AttendeeListFragment, whose texts must name both
        // attendees.
        val list = page.get().supportFragmentManager.findFragmentByTag("AttendeeListFragment") as AttendeeListFragment
        CalendarScreen.until { CalendarScreen.texts(list.requireView()).containsAll(listOf("Bonnie Lee", "Bonnie's parents")) }
        page.pause().stop().destroy()
        screen.pause().stop().destroy()
    }

    @Test
    fun chosenCalendarKeepsTheNewEvent() {
        val phone = "13900001616"
        val home = TestSignIn.signInWithRole(phone, "Choose School")
        val school = CalendarRoutes.putSchoolCalendar(phone, "Grade 8", phone)
        val screen = CalendarScreen.openCalendarTab(home)
        val main = screen.get()
        val dialog = openCreateDialog(main)
        val view = dialog.requireView()
        view.findViewById<EditText>(R.id.create_title).setText("Exam week")
        CalendarScreen.until { view.findViewById<android.widget.TextView>(R.id.calendar_msg).text.toString() == "我的日历" }

        // Each call passes two seconds of looper time, taps the calendar row and returns the view
        // of the chooser added to the dialog's child manager with the tag ChooseCalendarFragment.
        fun chooser(): View {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            DelayedClickListener.canClick = true
            view.findViewById<View>(R.id.add_calendar_layout).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return (dialog.childFragmentManager.findFragmentByTag("ChooseCalendarFragment") as androidx.fragment.app.DialogFragment).requireView()
        }
        // cancelling the choice keeps the user's own calendar
        val first = chooser()
        // The chooser lists both the user's own calendar and Grade 8 before cancel is tapped.
        CalendarScreen.until { CalendarScreen.texts(first).containsAll(listOf("我的日历", "Grade 8")) }
        DelayedClickListener.canClick = true
        first.findViewById<View>(R.id.cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("我的日历", view.findViewById<android.widget.TextView>(R.id.calendar_msg).text.toString())

        val second = chooser()
        // Called only for its side effect: texts measures and lays out each RecyclerView it meets
        // at 1080 by 20000, so the chooser's rows exist as children for the lookup below.
        CalendarScreen.texts(second)
        val rows = second.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { CalendarScreen.texts(it).contains("Grade 8") }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        DelayedClickListener.canClick = true
        // Tapping the row's item_layout picks Grade 8, and the dialog's calendar row then shows
        // it.
        row.findViewById<View>(R.id.item_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        CalendarScreen.until { view.findViewById<android.widget.TextView>(R.id.calendar_msg).text.toString() == "Grade 8" }
        // the chosen calendar's colour is the dialog's own: the red circle that other screens share keeps its red
        assertEquals(0xFFF54A45.toInt(), (main.getDrawable(R.drawable.calendar_shape_red_circle_bg) as GradientDrawable).color!!.defaultColor)

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        DelayedClickListener.canClick = true
        view.findViewById<View>(R.id.add_crate_btn).performClick()
        // The event must be stored in the school calendar and not in the user's own events, which
        // are checked empty below.
        CalendarScreen.until { CalendarRoutes.eventsIn(school).isNotEmpty() && !dialog.isAdded }
        assertEquals("Exam week", CalendarRoutes.eventsIn(school).single().get("summary").asString)
        assertTrue(CalendarRoutes.eventsOf(phone).isEmpty())
        screen.pause().stop().destroy()
    }
}
