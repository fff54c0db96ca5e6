package com.zalvolia.android.ecp.calendar

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.task.DelayedClickListener
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.widget.CreateEventDialogFragment
import ecp.backend.CalendarRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The calendar tab's "+" opens the create-event screen; a titled event is stored and shown. */
@RunWith(RobolectricTestRunner::class)
class CreateEventTest {

    @After
    fun signOut() = CalendarScreen.signOut()

    private fun FragmentManager.allFragments(): List<Fragment> =
        fragments.flatMap { listOf(it) + it.childFragmentManager.allFragments() }

    @Test
    fun titledEventIsStoredAndShown() {
        val phone = "13900001602"
        val home = TestSignIn.signInWithRole(phone, "Create School")
        val screen = CalendarScreen.openCalendarTab(home)
        val main = screen.get()

        DelayedClickListener.canClick = true
        main.findViewById<View>(R.id.calendar_shell_add).performClick()
        TestBackend.await { main.supportFragmentManager.allFragments().any { it is CreateEventDialogFragment && it.view != null } }
        val dialog = main.supportFragmentManager.allFragments().filterIsInstance<CreateEventDialogFragment>().single()
        val view = dialog.requireView()

        // no title: creating does nothing
        DelayedClickListener.canClick = true
        view.findViewById<View>(R.id.add_crate_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(CalendarRoutes.eventsOf(phone).isEmpty())
        assertTrue(dialog.isAdded)

        view.findViewById<EditText>(R.id.create_title).setText("Class trip")
        DelayedClickListener.canClick = true
        view.findViewById<View>(R.id.add_crate_btn).performClick()
        TestBackend.await { CalendarRoutes.eventsOf(phone).isNotEmpty() && !dialog.isAdded }

        assertEquals("Class trip", CalendarRoutes.eventsOf(phone).single().get("summary").asString)
        TestBackend.await { CalendarScreen.chipTitles(main.window.decorView, onlyToday = false).contains("Class trip") }
        assertTrue(CalendarScreen.chipTitles(main.window.decorView, onlyToday = false).contains("Class trip"))
        screen.pause().stop().destroy()
    }
}
