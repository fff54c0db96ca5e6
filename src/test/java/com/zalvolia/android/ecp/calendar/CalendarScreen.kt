package com.zalvolia.android.ecp.calendar

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.task.DelayedClickListener
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.cache.room.RoomCacheManager
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import com.zalvolia.android.ecp.calendar.impl.view.day.layers.DayChipsLayer
import com.zalvolia.android.ecp.calendar.impl.view.widget.EventChipView
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import kotlinx.coroutines.runBlocking
import network.TestSignIn
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.Calendar

/** What the calendar tests share: the main screen on its calendar tab, the day view's chips, the clean-up. */
internal object CalendarScreen {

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

    /** The main screen of the signed-in user's [home] intent, its calendar tab tapped. */
    fun openCalendarTab(home: Intent): ActivityController<MainActivity> {
        val screen = Robolectric.buildActivity(MainActivity::class.java, home).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = screen.get().findViewById<LinearLayout>(R.id.navigationLinearLayout)
        DelayedClickListener.canClick = true
        (0 until tabs.childCount).map { tabs.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name).text == "Calendar" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /** The event chips on the screen: one day's page's only (today's unless day is given), or every page's. */
    fun chips(root: View, onlyToday: Boolean = true, day: Int = CalendarDate().julianDay): List<EventChipView> {
        val chips = ArrayList<EventChipView>()
        fun collect(view: View) {
            if (onlyToday && view is DayChipsLayer && view.layerDay != day) return
            if (view is EventChipView) chips.add(view)
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(root)
        return chips
    }

    /** The texts that each chip draws, in drawing order. */
    fun chipTexts(root: View, onlyToday: Boolean = true, day: Int = CalendarDate().julianDay): List<List<String>> =
        chips(root, onlyToday, day).map { chip ->
            chip.measure(
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY)
            )
            chip.layout(0, 0, 400, 200)
            val canvas = TextCanvas()
            chip.draw(canvas)
            canvas.texts
        }

    /** The titles that the chips draw (a chip without a location draws its title first). */
    fun chipTitles(root: View, onlyToday: Boolean = true, day: Int = CalendarDate().julianDay): List<String> =
        chipTexts(root, onlyToday, day).mapNotNull { it.firstOrNull() }

    /** Waits for what the app does, as TestBackend.await, and fails if it never happens. */
    fun until(done: () -> Boolean) {
        network.TestBackend.await { done() }
        org.junit.Assert.assertTrue(done())
    }

    /** The texts shown under root; a list's rows are laid out first, as a tall screen would show them. */
    fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> {
            if (root is androidx.recyclerview.widget.RecyclerView) {
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, 1080, 20000)
            }
            (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        }
        else -> emptyList()
    }

    /** Every fragment of manager, with their children. */
    fun fragments(manager: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Seconds of today (or dayOffset days on) at hour o'clock. */
    fun todayAt(hour: Int, dayOffset: Int = 0): Long = Calendar.getInstance().apply {
        add(Calendar.DATE, dayOffset)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis / 1000

    /** The calendar cache keeps no calendar or event of this user for a later test; the user is signed out. */
    fun signOut() {
        runBlocking {
            RoomCacheManager.calendarDao.deleteAll()
            RoomCacheManager.deleteEvents(Long.MIN_VALUE, Long.MAX_VALUE)
        }
        TestSignIn.signOut()
    }
}
