/*
 * Drives the calendar event page end to end under Robolectric. Each test signs a user in, seeds
 * the test backend with an event of today, opens the calendar tab, taps the only event chip and
 * builds the detail activity from the intent that tap started. The test then presses the page's
 * buttons for delete, edit, leave or share and checks the outcome on the backend routes as well as
 * in the UI. Dialogs and fragments are looked up by their tags after the main looper is idled, and
 * DelayedClickListener.canClick is set to true before clicks that go through that listener. Each
 * test destroys its own activity controllers, and the @After hook signs out.
 */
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
import org.junit.Assert.assertFalse
import android.app.Activity
import android.widget.TextView
import com.airbnb.mvrx.withState
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.AttendeeListFragment
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.EditAttendeeListFragment
import com.zalvolia.android.ecp.contact.impl.ui.picker.ContactsPickerActivity
import com.zalvolia.android.ecp.contact.impl.widget.SearchInputView
import ecp.backend.ContactsRoutes

/** An event chip of the calendar tab opens the event's page: its attendees, edit, delete, share and leave. */
@RunWith(RobolectricTestRunner::class)
class EventDetailTest {

    /**
     * Runs after every test, failed ones included, so the sign-in made by openEventPage never
     * carries over into the next test.
     */
    @After
    fun signOut() = CalendarScreen.signOut()

    /** The main screen on its calendar tab, and the page of the user's event of today, opened from its chip. */
    private fun openEventPage(
        phone: String, title: String, from: Int, to: Int, creator: String = phone,
        attendees: Array<String> = if (creator != phone) arrayOf(creator, phone) else arrayOf()
    ):
        Pair<ActivityController<MainActivity>, ActivityController<DayEventDetailActivity>> {
        // The returned intent is what openCalendarTab starts the main screen from, so sign-in must
        // come first.
        val home = TestSignIn.signInWithRole(phone, "Detail School")
        // Only a foreign creator is linked to the user as a colleague. With the default attendees
        // that event then lists both creator and user, so the user sees it as a participant.
        if (creator != phone) CalendarRoutes.putColleague(phone, creator)
        // Hours become times of today, so from = 9 and to = 11 seed a 9:00 to 11:00 event. When
        // the user is the creator, the default attendee list is empty.
        CalendarRoutes.putEvent(creator, title, CalendarScreen.todayAt(from), CalendarScreen.todayAt(to), *attendees)
        val screen = CalendarScreen.openCalendarTab(home)
        val main = screen.get()
        // The chips load asynchronously, so the test waits for them. single() on the next line
        // fails if more than one chip shows, which is why every test signs in with its own phone
        // number.
        TestBackend.await { CalendarScreen.chips(main.window.decorView).isNotEmpty() }
        CalendarScreen.chips(main.window.decorView).single().performClick()
        // Robolectric records the started intent without launching it, so the detail activity is
        // built by hand from that intent on the next line.
        val toDetail = TestSignIn.awaitStarted(main, DayEventDetailActivity::class.java.name)
        // The caller gets both controllers and must destroy both.
        return screen to Robolectric.buildActivity(DayEventDetailActivity::class.java, toDetail).setup()
    }

    @Test
    fun chipOpensTheEventPage() {
        // The user creates the event, so the page belongs to the creator and only its title is
        // checked here.
        val (screen, detail) = openEventPage("13900001603", "Science fair", 9, 11)
        assertEquals("Science fair", detail.get().getBinding().eventSummary.text.toString())
        // The activities are torn down in the reverse order of their creation.
        detail.pause().stop().destroy()
        screen.pause().stop().destroy()
    }

    @Test
    fun deleteButtonDeletesTheEvent() {
        val phone = "13900001604"
        val (screen, detail) = openEventPage(phone, "Old meeting", 14, 15)
        val page = detail.get()
        // button3 shows only once the page has loaded the event, and pressing it opens the delete
        // confirmation.
        TestBackend.await { page.getBinding().button3.visibility == View.VISIBLE }
        // Opens a new confirmation dialog on each call. The two-second idles let delayed
        // main-looper work run before the click and let the dialog commit before it is looked up
        // by tag. The cast fails if the dialog is missing.
        fun confirmDialog(): EventInfoDialogFragment {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            page.getBinding().button3.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            return page.supportFragmentManager.findFragmentByTag("EventDialogFragment") as EventInfoDialogFragment
        }

        // cancelling the confirmation keeps the event
        confirmDialog().getBinding.cancel.performClick()
        // After cancelling, exactly one event must remain on the backend.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, CalendarRoutes.eventsOf(phone).size)

        // The unsend button confirms the deletion.
        confirmDialog().getBinding.unsend.performClick()
        // Deletion is asynchronous, so the test waits for the backend to empty and then for the
        // page to close itself.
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
        // Here button1 is the edit button, and it shows once the page has loaded.
        TestBackend.await { page.getBinding().button1.visibility == View.VISIBLE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Set to true so this click goes through the DelayedClickListener.
        DelayedClickListener.canClick = true
        page.getBinding().button1.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The edit dialog is found by its tag, and requireView throws if its view does not exist
        // yet.
        val view = (page.supportFragmentManager.findFragmentByTag("CreateEventDialogFragment") as CreateEventDialogFragment).requireView()
        val title = view.findViewById<EditText>(R.id.create_title)
        // The dialog opens with the event's current title filled in.
        assertEquals("Sports day", title.text.toString())

        // an emptied title is not saved
        title.setText(" ")
        DelayedClickListener.canClick = true
        // add_crate_btn saves the dialog.
        view.findViewById<View>(R.id.add_crate_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A blank title leaves the backend summary as it was.
        assertEquals("Sports day", CalendarRoutes.eventsOf(phone).single().get("summary").asString)

        title.setText("Sports week")
        DelayedClickListener.canClick = true
        view.findViewById<View>(R.id.add_crate_btn).performClick()
        // A valid save closes the page, and the backend then holds the new summary.
        TestBackend.await { page.isFinishing }
        assertEquals("Sports week", CalendarRoutes.eventsOf(phone).single().get("summary").asString)
        detail.pause().stop().destroy()
        screen.pause().stop().destroy()
    }

    @Test
    fun participantSeesTheAttendeesAndLeaves() {
        val phone = "13900001608"
        val creator = "13900001609"
        // Gives the creator a display name, which the attendee list must show.
        ContactsRoutes.putName(creator, "Wang Fang")
        // Passing a creator makes the default attendees creator and user, which is the count of
        // two awaited below.
        val (screen, detail) = openEventPage(phone, "Staff meeting", 16, 17, creator)
        val page = detail.get()
        // The id is read now, because every later check queries the backend by it.
        val eventId = page.event.eventID

        // the attendee row counts the event's attendees, and its list names them
        CalendarScreen.until { page.getBinding().eventTeamNumber.text.toString() == "2位参与人" }
        // Tapping the attendee row opens AttendeeListFragment, which is looked up by its tag after
        // the idle.
        page.getBinding().teamListLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = page.supportFragmentManager.findFragmentByTag("AttendeeListFragment") as AttendeeListFragment
        CalendarScreen.until { CalendarScreen.texts(list.requireView()).contains("Wang Fang") }
        // The list is dismissed before the page's own buttons are pressed.
        list.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        // a participant's buttons are share and leave; cancelling the confirmation stays in the event
        assertEquals("退出", page.getBinding().button2Text.text.toString())
        // Opens a new leave confirmation with button2 on each call. It is looked up as a plain
        // DialogFragment under the tag DeleteDialogFragment.
        fun confirmDialog(): View {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            page.getBinding().button2.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            return (page.supportFragmentManager.findFragmentByTag("DeleteDialogFragment") as androidx.fragment.app.DialogFragment).requireView()
        }
        // Cancel must keep the page open and keep the user among the attendees.
        confirmDialog().findViewById<View>(R.id.cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(page.isFinishing)
        assertTrue(CalendarRoutes.attendeeIds(eventId).contains(ContactsRoutes.userId(phone)))

        // Confirming removes the user, so the attendee ids shrink to exactly the creator's.
        confirmDialog().findViewById<View>(R.id.confirm).performClick()
        CalendarScreen.until { CalendarRoutes.attendeeIds(eventId) == listOf(ContactsRoutes.userId(creator)) }
        CalendarScreen.until { page.isFinishing }
        detail.pause().stop().destroy()
        screen.pause().stop().destroy()
    }

    @Test
    fun shareButtonSendsTheEventToPickedPeople() {
        val phone = "13900001610"
        val colleague = "13900001611"
        // The colleague's display name is what the picker search must find.
        ContactsRoutes.putName(colleague, "Chen Jing")
        val (screen, detail) = openEventPage(phone, "Open day", 8, 9)
        // Adds the colleague to the user's organisation after the page opens but before the picker
        // searches.
        ContactsRoutes.putOrgMember(phone, colleague)
        val page = detail.get()
        // The user created this event, so button2 is the share button, as its label checked next
        // shows.
        CalendarScreen.until { page.getBinding().button2.visibility == View.VISIBLE }
        assertEquals("分享", page.getBinding().button2Text.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        DelayedClickListener.canClick = true
        page.getBinding().button2.performClick()
        // Robolectric only records the activity started for a result, so the picker is built by
        // hand from that intent.
        val started = shadowOf(page).nextStartedActivityForResult
        assertEquals(ContactsPickerActivity::class.java.name, started.intent.component!!.className)
        val pickerScreen = Robolectric.buildActivity(ContactsPickerActivity::class.java, started.intent).setup()
        val picker = pickerScreen.get()

        // with nobody picked there is nothing to confirm
        fun textViews(view: View): List<TextView> = when (view) {
            is TextView -> listOf(view)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
            else -> emptyList()
        }
        // textViews walks the title bar recursively and collects every TextView, and the confirm
        // button is the one with that label. first throws if none matches.
        val confirm = textViews(picker.findViewById(R.id.title_bar)).first { it.text == "确定" }
        // The test waits until the picker has filled its selected_content view, and only then
        // checks the confirm button.
        CalendarScreen.until { picker.findViewById<TextView>(R.id.selected_content)?.text?.isNotEmpty() == true }
        // With nobody picked, confirm stays disabled.
        assertFalse(confirm.isEnabled)

        // Typing "Chen" filters the match list.
        picker.findViewById<SearchInputView>(R.id.search_input_view).getEditText().setText("Chen")
        // match_list is looked up again on every call, because it may not exist until the search
        // has run.
        fun found(): androidx.recyclerview.widget.RecyclerView? = picker.findViewById(R.id.match_list)
        CalendarScreen.until { found()?.let { CalendarScreen.texts(it).contains("Chen Jing") } == true }
        val found = found()!!
        (0 until found.childCount).map { found.getChildAt(it) }.first { CalendarScreen.texts(it).contains("Chen Jing") }.performClick()
        // Picking the row enables confirm.
        CalendarScreen.until { confirm.isEnabled }
        confirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The picker's result is handed back to the page by hand, because the two activities were
        // built separately and Robolectric does not pass results between them. This is what
        // triggers the share.
        shadowOf(page).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        val eventId = page.event.eventID
        // The share request is asynchronous, so the test waits until the backend records one for
        // this event.
        CalendarScreen.until { CalendarRoutes.sharesOf(eventId) != null }
        // The share's users array must hold exactly the colleague's id.
        assertEquals(listOf(ContactsRoutes.userId(colleague)), CalendarRoutes.sharesOf(eventId)!!.getAsJsonArray("users").map { it.asLong })
        pickerScreen.pause().stop().destroy()
        detail.pause().stop().destroy()
        screen.pause().stop().destroy()
    }

    @Test
    fun editedEventsAttendeeListRemovesAnAttendee() {
        val phone = "13900001614"
        val guest = "13900001615"
        ContactsRoutes.putName(guest, "Liu Yang")
        // The creator defaults to the user, and the attendees are given explicitly, so the user
        // creates the event and has one guest.
        val (screen, detail) = openEventPage(phone, "Book club", 12, 13, attendees = arrayOf(phone, guest))
        val page = detail.get()
        val eventId = page.event.eventID
        CalendarScreen.until { page.getBinding().button1.visibility == View.VISIBLE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        DelayedClickListener.canClick = true
        page.getBinding().button1.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The edit dialog loads the attendees asynchronously, and the test waits for both of its
        // collections to reach two.
        val dialog = page.supportFragmentManager.findFragmentByTag("CreateEventDialogFragment") as CreateEventDialogFragment
        // the edited event's attendees load into the dialog's attendee row
        CalendarScreen.until { dialog.attendees?.size == 2 && dialog.existMap.size == 2 }

        // with two attendees the row opens the editable list of them
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        DelayedClickListener.canClick = true
        // add_person_layout is the dialog's attendee row.
        dialog.requireView().findViewById<View>(R.id.add_person_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = page.supportFragmentManager.findFragmentByTag("EditAttendeeListFragment") as EditAttendeeListFragment
        // The test polls the list's view-model state until both attendees are loaded.
        CalendarScreen.until { withState(list.teamListViewModel) { it.attendees }?.size == 2 }
        val rows = list.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // helper scrolls to it first. The !! fails the test if the row is still missing.
        fun row(at: Int): View {
            rows.scrollToPosition(at)
            CalendarScreen.texts(rows)
            return rows.findViewHolderForAdapterPosition(at)!!.itemView
        }
        // the creator's row offers no remove
        assertEquals(View.GONE, row(0).findViewById<View>(R.id.remove_group).visibility)
        // Row 1 is the guest, whose row does offer remove.
        assertEquals("Liu Yang", row(1).findViewById<TextView>(R.id.group_name).text.toString())
        DelayedClickListener.canClick = true
        row(1).findViewById<View>(R.id.remove_group).performClick()
        // After the removal, the view-model state holds only the user.
        CalendarScreen.until { withState(list.teamListViewModel) { it.attendees }?.size == 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        DelayedClickListener.canClick = true
        // edit_attendee takes the edited list back to the dialog, and add_crate_btn then saves the
        // event with the user as the only attendee.
        list.requireView().findViewById<View>(R.id.edit_attendee).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        DelayedClickListener.canClick = true
        dialog.requireView().findViewById<View>(R.id.add_crate_btn).performClick()
        CalendarScreen.until { CalendarRoutes.attendeeIds(eventId) == listOf(ContactsRoutes.userId(phone)) }
        CalendarScreen.until { page.isFinishing }
        detail.pause().stop().destroy()
        screen.pause().stop().destroy()
    }
}
