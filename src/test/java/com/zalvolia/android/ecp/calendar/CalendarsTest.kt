/*
 * Drives the calendar drawer's calendars through the screens a user taps: the add-calendar search,
 * each row's menu, the settings sheet and its colour picker, and checks each result on the test
 * backend's records, via CalendarRoutes, or on the view model's state. Each test signs in with its
 * own phone number and school, opens the screen and ends by tearing the activity down, while the
 * shared @After hook empties the calendar cache and signs out. Tests that need a late or empty
 * answer swap one backend route through the reflective routes map and restore it in a finally
 * block, so later tests get the real route back.
 */
package com.zalvolia.android.ecp.calendar

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.calendar.dialog.CalendarColorDialog
import app.calendar.dialog.CreateCalendarDialogFragment
import app.rpc.invoke.RpcService
import app.task.DelayedClickListener
import com.airbnb.mvrx.Success
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.ui.activity.CalendarActivity
import com.zalvolia.android.ecp.calendar.impl.view.widget.MultiCheckBoxIcon
import com.zalvolia.android.ecp.calendar.impl.widget.CalendarItemView
import com.zalvolia.android.ecp.calendar.impl.widget.CalendarSearchFragment
import com.zalvolia.android.ecp.calendar.impl.widget.SettingDialogFragment
import com.zalvolia.android.ecp.model.CalendarType
import ecp.backend.BackendServer
import ecp.backend.CalendarRoutes
import ecp.backend.ContactsRoutes
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.runBlocking
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The calendars of the calendar tab's drawer: found and subscribed, hidden and shown again, removed, and their settings. */
@RunWith(RobolectricTestRunner::class)
class CalendarsTest {

    @After
    fun signOut() = CalendarScreen.signOut()

    /** The drawer's row of the calendar named name, or null. */
    private fun row(main: FragmentActivity, name: String): CalendarItemView? {
        // Depth first over the tree, children in index order: the first row whose item_name text
        // equals name wins, and null comes back when no row matches.
        fun find(view: View): CalendarItemView? = when {
            view is CalendarItemView && view.findViewById<TextView>(R.id.item_name).text == name -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // Starts at the activity window's decor view, so only rows laid out in that window are
        // searched.
        return find(main.window.decorView)
    }

    /** The row's menu entry named entry, tapped. */
    private fun menu(main: FragmentActivity, row: CalendarItemView, entry: String) {
        // Opened before every tap in these tests; it is set again before the entry's tap below.
        DelayedClickListener.canClick = true
        row.findViewById<View>(R.id.item_more_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The row's more button shows its menu as a DialogFragment tagged "CalendarItemView"; the
        // cast fails if that tag is missing or holds another type.
        val sheet = (main.supportFragmentManager.findFragmentByTag("CalendarItemView") as DialogFragment).requireView()
        fun find(view: View): View? = when {
            // A view is tested before its children, so the outermost clickable view whose texts
            // include entry is the one tapped, not a text view inside it.
            view.hasOnClickListeners() && CalendarScreen.texts(view).contains(entry) -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        DelayedClickListener.canClick = true
        // Fails with a null-pointer exception when no clickable view carries entry.
        find(sheet)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The backend's routes, to answer one differently; and the drawer's "add calendar" dialog. */
    @Suppress("UNCHECKED_CAST")
    private fun routes() = BackendServer::class.java.getDeclaredField("routes").apply { isAccessible = true }
        .get(TestBackend.start()) as MutableMap<String, BackendServer.Route>
    /**
     * Waits for the drawer to list the row 我的日历 before the subscribe entry is tapped, then returns
     * the dialog found by its fragment tag.
     */
    private fun addCalendar(main: FragmentActivity): CreateCalendarDialogFragment {
        CalendarScreen.until { row(main, "我的日历") != null }
        DelayedClickListener.canClick = true
        main.findViewById<View>(R.id.subscribe_calendar_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.findFragmentByTag("CreateCalendarDialogFragment") as CreateCalendarDialogFragment
    }

    /** The dialog's contact page, its second tab, selected. */
    private fun contactPage(dialog: CreateCalendarDialogFragment): CalendarSearchFragment {
        // The tab at index 1 is the contact page; the !! fails if the tab layout has fewer than
        // two tabs.
        dialog.getBinding().tabLayout.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // first throws when no child fragment of the contact type has been added yet.
        return dialog.childFragmentManager.fragments.filterIsInstance<CalendarSearchFragment>()
            .first { it.calendarType == CalendarType.Contact.value }
    }

    @Test
    fun schoolCalendarIsFoundSubscribedHiddenShownAndRemoved() {
        val phone = "13900001612"
        val home = TestSignIn.signInWithRole(phone, "Calendar School")
        val school = CalendarRoutes.putSchoolCalendar(phone, "Grade 7")
        val screen = CalendarScreen.openCalendarTab(home)
        val main = screen.get()

        // the drawer's "add calendar" opens the search, whose school page lists the school's calendars
        val dialog = addCalendar(main)
        // Looked up anew on each call rather than held, so each check reads the dialog's current
        // school page.
        fun page() = dialog.childFragmentManager.fragments.filterIsInstance<CalendarSearchFragment>()
            .first { it.calendarType == CalendarType.School.value }
        // Any exception, such as first finding no school page yet, counts as not listed, so until
        // keeps waiting instead of failing.
        fun listed() = runCatching { CalendarScreen.texts(page().binding.recyclerView).contains("Grade 7") }.getOrDefault(false)
        CalendarScreen.until { listed() }

        // a name no calendar has finds none
        dialog.getBinding().searchEditText.setText("Zed")
        // Both must hold at once: the empty-result layout shown and Grade 7 gone from the list.
        CalendarScreen.until { page().binding.failSearchLayout.visibility == View.VISIBLE && !listed() }

        dialog.getBinding().searchEditText.setText("Grade")
        CalendarScreen.until { listed() }
        val list: RecyclerView = page().binding.recyclerView
        DelayedClickListener.canClick = true
        (0 until list.childCount).map { list.getChildAt(it) }.first { CalendarScreen.texts(it).contains("Grade 7") }
            .findViewById<View>(R.id.button).performClick()
        CalendarScreen.until { CalendarRoutes.subscriptionsOf(phone).containsKey(school) }
        // the drawer lists it; tapping its row hides it
        CalendarScreen.until { row(main, "Grade 7") != null }
        // The search dialog is dismissed and the looper idled before the drawer row is tapped.
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        DelayedClickListener.canClick = true
        // The same row view is kept so that the check after the backend's answer reads the box of
        // the view that was tapped.
        val tapped = row(main, "Grade 7")!!
        tapped.getChildAt(0).performClick()
        // picked false on the backend's subscription record is what a hidden calendar has; the !!
        // fails if the subscription vanished.
        CalendarScreen.until { !CalendarRoutes.subscriptionsOf(phone)[school]!!.get("picked").asBoolean }
        // once answered, the tapped row's box is empty, as a hidden calendar's row is bound
        CalendarScreen.until { !tapped.findViewById<MultiCheckBoxIcon>(R.id.check_box_icon).getchecked() }
        // tapping it again shows it again
        DelayedClickListener.canClick = true
        // Looked up again rather than reusing tapped, so whichever view now holds the row is the
        // one tapped.
        row(main, "Grade 7")!!.getChildAt(0).performClick()
        CalendarScreen.until { CalendarRoutes.subscriptionsOf(phone)[school]!!.get("picked").asBoolean }

        // its menu's remove ends the subscription
        menu(main, row(main, "Grade 7")!!, "移除日历")
        // Removing through the menu entry 移除日历 must drop the school calendar's key from the
        // subscriptions.
        CalendarScreen.until { !CalendarRoutes.subscriptionsOf(phone).containsKey(school) }
        screen.pause().stop().destroy()
    }

    @Test
    fun settingsSaveTheCalendarsColour() {
        val phone = "13900001613"
        val home = TestSignIn.signInWithRole(phone, "Colour School")
        val screen = CalendarScreen.openCalendarTab(home)
        val main = screen.get()
        CalendarScreen.until { row(main, "我的日历") != null }
        // single also checks that the new user starts with exactly one subscription, whose id is
        // then read on the backend.
        val calendarId = CalendarRoutes.subscriptionsOf(phone).keys.single()

        menu(main, row(main, "我的日历")!!, "日历设置")
        val settings = main.supportFragmentManager.findFragmentByTag("SettingDialogFragment") as SettingDialogFragment
        DelayedClickListener.canClick = true
        settings.requireView().findViewById<View>(R.id.select_color_item).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val colours = (main.supportFragmentManager.findFragmentByTag("CalendarColorDialog") as CalendarColorDialog)
            .requireView().findViewById<RecyclerView>(R.id.color_rv)
        // A measure spec of 0 is UNSPECIFIED with size 0; the layout that follows gives the list
        // 1080 by 2000 pixels, so its rows exist as children.
        colours.measure(0, 0)
        colours.layout(0, 0, 1080, 2000)
        // each swatch is coloured on its own: the first keeps its colour, the drawable they share its own
        fun colourOf(drawable: Drawable) = (drawable as GradientDrawable).color!!.defaultColor
        assertEquals(main.getColor(R.color.calendar_selected_0), colourOf(colours.getChildAt(0).findViewById<View>(R.id.image).background))
        assertEquals(0xFF3370FF.toInt(), colourOf(main.getDrawable(R.drawable.setting_calendar_color)!!))
        // Taps the fifth swatch, index 4; the saved colour read back from the backend below is 5,
        // while before saving it stays 1.
        colours.getChildAt(4).findViewById<View>(R.id.image).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // leaving with a changed colour asks first; declining keeps the settings open and unsaved
        DelayedClickListener.canClick = true
        // Cancelling with a changed colour puts a question dialog, tagged DeleteDialogFragment, in
        // the settings' own child fragment manager.
        settings.requireView().findViewById<View>(R.id.setting_cancel_text).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val question = settings.childFragmentManager.findFragmentByTag("DeleteDialogFragment") as DialogFragment
        DelayedClickListener.canClick = true
        // The question's cancel declines leaving: the settings stay added and the backend still
        // holds colour 1.
        question.requireView().findViewById<View>(R.id.cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(settings.isAdded)
        assertEquals(1, CalendarRoutes.calendar(calendarId).get("color").asInt)

        DelayedClickListener.canClick = true
        settings.requireView().findViewById<View>(R.id.setting_save_btn).performClick()
        // Saving closes the settings once the call is answered; then both the calendar and the
        // user's subscription carry colour 5.
        CalendarScreen.until { !settings.isAdded }
        assertEquals(5, CalendarRoutes.calendar(calendarId).get("color").asInt)
        assertEquals(5, CalendarRoutes.subscriptionsOf(phone)[calendarId]!!.get("color").asInt)
        assertFalse(settings.isAdded)
        screen.pause().stop().destroy()
    }

    @Test
    fun settingsComeBackWithTheirCalendarWhenTheScreenIsRecreated() {
        val phone = "13900001671"
        TestSignIn.signInWithRole(phone, "Rotation School")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The router starts CalendarActivity through the application; Robolectric records that
        // intent, and nextStartedActivity hands it to buildActivity here.
        SmartRouter.buildRoute(app, "//CalendarActivity").open()
        val screen = Robolectric.buildActivity(CalendarActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        CalendarScreen.until { row(screen.get(), "我的日历") != null }
        menu(screen.get(), row(screen.get(), "我的日历")!!, "日历设置")
        DelayedClickListener.canClick = true
        // Opening the colour picker before the recreate puts CalendarColorDialog on the old
        // screen, which the checks after the recreate expect to be gone.
        screen.get().supportFragmentManager.findFragmentByTag("SettingDialogFragment")!!.requireView()
            .findViewById<View>(R.id.select_color_item).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // rebuilt, the settings show their calendar and still save it; the colour sheet, whose answer
        // went with the old screen, is closed
        screen.recreate()
        // One second of looper time lets the rebuilt activity restore its fragments and run posted
        // work before they are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val manager = screen.get().supportFragmentManager
        val settings = manager.findFragmentByTag("SettingDialogFragment") as SettingDialogFragment
        // The restored settings still show the calendar's name, 我的日历, and saving them still closes
        // them.
        assertTrue(CalendarScreen.texts(settings.requireView()).contains("我的日历"))
        assertEquals(null, manager.findFragmentByTag("CalendarColorDialog"))
        DelayedClickListener.canClick = true
        settings.requireView().findViewById<View>(R.id.setting_save_btn).performClick()
        CalendarScreen.until { !settings.isAdded }
        screen.pause().stop().destroy()
    }

    @Test
    fun aContactSearchKeepsItsPeopleWhenAnEarlierSearchIsAnsweredLate() {
        val phone = "13900001672"
        val home = TestSignIn.signInWithRole(phone, "Contacts School")
        // Each colleague gets a name and has events read once, which makes their own calendar on
        // the backend.
        for ((other, name) in listOf("13900001673" to "Ann", "13900001674" to "Bob")) {
            CalendarRoutes.putColleague(phone, other)
            ContactsRoutes.putName(other, name)
            CalendarRoutes.eventsOf(other) // their own calendar is made on first use
        }
        val ann = ContactsRoutes.userId("13900001673")
        // the people of Ann's search are answered only once let go
        val routes = routes()
        val key = "POST /api/v1/im/m_get_user_info"
        val people = routes.getValue(key)
        val asked = CountDownLatch(1)
        val letGo = CountDownLatch(1)
        // A request whose user_id_list holds Ann's id signals asked, then blocks until letGo is
        // released; every request is then answered by the original route.
        routes[key] = BackendServer.Route {
            if (it.json().get("user_id_list")?.asJsonArray?.any { id -> id.asLong == ann } == true) {
                asked.countDown()
                letGo.await()
            }
            people.handle(it)
        }
        try {
            val screen = CalendarScreen.openCalendarTab(home)
            val dialog = addCalendar(screen.get())
            val page = contactPage(dialog)
            dialog.getBinding().searchEditText.setText("Ann")
            // Ann's search has reached the backend and is held there; the Bob search is typed
            // while it waits.
            CalendarScreen.until { asked.count == 0L }
            dialog.getBinding().searchEditText.setText("Bob")
            CalendarScreen.until { CalendarScreen.texts(page.binding.recyclerView).contains("Bob") }
            // Releases Ann's answer only after Bob's results are shown, so it arrives late.
            letGo.countDown()
            // No call left in the RPC service's running collection means Ann's late answer has
            // been handled, so the state read next already holds its effect.
            CalendarScreen.until { RpcService.global.running.isEmpty() }
            // The page's contacts must be Bob's id alone, with the late answer for Ann not in the
            // list.
            assertEquals(setOf(ContactsRoutes.userId("13900001674")), runBlocking { page.calendarListViewModel.awaitState() }.contactList!!.keys)
            screen.pause().stop().destroy()
        } finally {
            // Counting down an already released latch changes nothing, so releasing again here
            // only matters when the test failed before its own release.
            letGo.countDown()
            routes[key] = people
        }
    }

    @Test
    fun aContactSearchFindingNobodyEndsWhenTheUsersComeWithoutAMap() {
        val home = TestSignIn.signInWithRole("13900001675", "Nobody School")
        val key = "POST /api/v1/im/m_get_user_info"
        val people = routes().getValue(key)
        // Every user lookup is answered with the bare ok body and no user map.
        routes()[key] = BackendServer.Route { BackendServer.Response.json(BackendServer.ok()) }
        try {
            val screen = CalendarScreen.openCalendarTab(home)
            val dialog = addCalendar(screen.get())
            val page = contactPage(dialog)
            dialog.getBinding().searchEditText.setText("Zed")
            // The search for Zed must still end by showing the empty-result layout.
            CalendarScreen.until { page.binding.failSearchLayout.visibility == View.VISIBLE }
            screen.pause().stop().destroy()
        } finally {
            routes()[key] = people
        }
    }

    @Test
    fun schoolCalendarsStayWhenALaterPageBringsNone() {
        val phone = "13900001676"
        val home = TestSignIn.signInWithRole(phone, "Paged School")
        (1..21).forEach { CalendarRoutes.putSchoolCalendar(phone, "Term $it") }
        val key = "POST /api/v1/calendar/calendar/list"
        val calendars = routes().getValue(key)
        val asked = CountDownLatch(1)
        routes()[key] = BackendServer.Route {
            // Only page 1 gets the real answer; any later page signals asked and gets the bare ok
            // body without a calendar list.
            if (it.json().get("page").asLong == 1L) return@Route calendars.handle(it)
            asked.countDown()
            BackendServer.Response.json(BackendServer.ok())
        }
        try {
            val screen = CalendarScreen.openCalendarTab(home)
            val page = addCalendar(screen.get()).childFragmentManager.fragments.filterIsInstance<CalendarSearchFragment>()
                .first { it.calendarType == CalendarType.School.value }
            // laid out to its end, the list asks for its next page, which brings no calendar list
            CalendarScreen.until { runCatching { CalendarScreen.texts(page.binding.recyclerView).contains("Term 1") }.getOrDefault(false) }
            // that page's answer reaches the list's state after its call has ended: wait for it there
            CalendarScreen.until { asked.count == 0L && runBlocking { page.calendarListViewModel.awaitState() }.calendarResq.let { it is Success && it().calendars == null } }
            // 20 calendars from the first page stay in the list after the empty page; an empty
            // page does not clear them.
            assertEquals(20, runBlocking { page.calendarListViewModel.awaitState() }.calendarList?.size)
            screen.pause().stop().destroy()
        } finally {
            routes()[key] = calendars
        }
    }
}
