/*
 * Wraps one DayHeaderPage that fills the frame and pushes the displayed week into it. Each setter
 * stores its value (julian days for the current and selected day) and calls refresh, which
 * recomputes the week's first day and hands everything to the page. Taps on the page return
 * through its item-clicked listener and go to the date change listener. Semester tags are read
 * from SemesterChipCache when updateSemester is called.
 */
package com.zalvolia.android.ecp.calendar.impl.view.day

import android.content.Context
import android.util.SparseArray
import android.widget.FrameLayout
import app.calendar.helper.SemesterChipCache
import com.zalvolia.android.ecp.calendar.api.CalendarSetting
import com.zalvolia.android.ecp.calendar.api.CalendarSettingDelegator
import com.zalvolia.android.ecp.calendar.impl.event.entity.SemesterChipViewData
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate

/**
 * The days view's date header: the week of the selected day, starting on the first day of the
 * week. Tapping another day tells the date change listener.
 */
class DayWeekIndicator(context: Context) : FrameLayout(context) {

    private val page = DayHeaderPage(context)
    private var currentDay = 0
    private var selectedDay = 0
    /**
     * Read from the setting delegator once at construction; later changes arrive only through
     * setFirstDayOfWeek.
     */
    private var firstDayOfWeek: CalendarSetting.DayOfWeek = CalendarSettingDelegator.weekStartDay
    private var showLunarDay = true
    private var dateChangeListener: ((afterDay: Int, fromClick: Boolean) -> Unit)? = null

    init {
        addView(page, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        page.itemClickedListener = object : DayHeaderPage.ItemClickedListener {
            override fun onSelectedDayChanged(oldSelectedPosition: Int, newSelectedPosition: Int) {
                // Only taps reach the listener, always with fromClick true; setSelectedDay never
                // calls it.
                dateChangeListener?.invoke(newSelectedPosition, true)
            }
        }
    }

    fun setDateChangeListener(listener: (afterDay: Int, fromClick: Boolean) -> Unit) {
        dateChangeListener = listener
    }

    fun setCurrentDay(julianDay: Int) {
        currentDay = julianDay
        refresh()
    }

    fun setSelectedDay(julianDay: Int) {
        selectedDay = julianDay
        refresh()
    }

    fun setFirstDayOfWeek(dayOfWeek: CalendarSetting.DayOfWeek) {
        firstDayOfWeek = dayOfWeek
        refresh()
    }

    fun setShowLunarDay(show: Boolean) {
        showLunarDay = show
        refresh()
    }

    /**
     * Shows the semester tags now known.
     */
    fun updateSemester() {
        @Suppress("UNCHECKED_CAST")
        page.setSemestersData(SemesterChipCache.copyCache() as SparseArray<List<SemesterChipViewData>>)
        // Refreshes after handing over the tags so the page redraws with them.
        refresh()
    }

    private fun refresh() {
        // 0 means no day selected yet, so values set before setSelectedDay are only stored until
        // then.
        if (selectedDay == 0) return
        val selected = CalendarDate(selectedDay)
        // The week's first day is the selected day minus its index in the week, which is 0 to 6.
        // For example, an index of 2 puts startDay two julian days before the selected day.
        page.startDay = selectedDay - selected.getWeeklyDayIndex(firstDayOfWeek)
        page.setCurrentDay(currentDay)
        page.setSelectedDay(selectedDay)
        page.refresh(showLunarDay)
    }
}
