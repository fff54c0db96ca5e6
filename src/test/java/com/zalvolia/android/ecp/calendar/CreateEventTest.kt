@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)

package com.zalvolia.android.ecp.calendar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.task.DelayedClickListener
import com.airbnb.mvrx.MavericksTestOverrides
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.cache.room.RoomCacheManager
import com.zalvolia.android.ecp.calendar.impl.view.widget.EventChipView
import com.zalvolia.android.ecp.calendar.impl.widget.CreateEventDialogFragment
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import ecp.backend.CalendarRoutes
import g.e.j0.a.l.f_2
import kotlinx.coroutines.runBlocking
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The calendar tab's "+" opens the create-event screen; a titled event is stored and shown. */
@RunWith(RobolectricTestRunner::class)
class CreateEventTest {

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

    /** The titles of the event chips of the day view. */
    private fun chipTitles(root: View): List<String> {
        val titles = ArrayList<String>()
        fun collect(view: View) {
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

    private fun FragmentManager.allFragments(): List<Fragment> =
        fragments.flatMap { listOf(it) + it.childFragmentManager.allFragments() }

    @Test
    fun titledEventIsStoredAndShown() {
        val phone = "13900001602"
        val home = TestSignIn.signInWithRole(phone, "Create School")
        val screen = Robolectric.buildActivity(MainActivity::class.java, home).setup()
        val main = screen.get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.findViewById<LinearLayout>(R.id.navigationLinearLayout)
        DelayedClickListener.canClick = true
        (0 until tabs.childCount).map { tabs.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name).text == "Calendar" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()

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
        TestBackend.await { chipTitles(main.window.decorView).contains("Class trip") }
        assertTrue(chipTitles(main.window.decorView).contains("Class trip"))
        screen.pause().stop().destroy()
    }
}
