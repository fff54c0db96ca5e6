/*
 * Shows a week as a row of seven equal-width day cells, starting from a Julian day, each with a
 * weekday abbreviation, a date and an optional second line. That line holds either the day's first
 * semester chip title or a formatted calendar date. Callers set startDay, the current day, the
 * selected day and the semester data, then call refresh, which rebuilds every cell's text, tag,
 * click handler and colours from that state. Tapping a cell other than the selected one reports
 * the old and new Julian days to itemClickedListener; the row never changes its own selection, so
 * the caller must set it and refresh again.
 */
package com.zalvolia.android.ecp.calendar.impl.view.day

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.LinearLayout
import app.calendar.helper.ColorResolver
import app.support.utils.AppUtils
import calendar.util.CalendarUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.event.entity.SemesterChipViewData
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import com.zalvolia.android.ecp.ui.getScale

class DayHeaderPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "DayHeaderPage"
    }

    /**
     * When this is null, taps on cells are dropped.
     */
    var itemClickedListener: ItemClickedListener? = null

    private var mWeeks: Array<String> = CalendarUtils.getStringArray2(R.array.weeks_abbr)
    private var mSelectedDay = 0
    private var mCurrentDay = 0
    private var mDailySemestersData: SparseArray<List<SemesterChipViewData>>? = null
    var startDay = 0

    init {
        val paddingStart =
            AppUtils.multiplyAddFloat(AppUtils.getDisplayMetrics(AppConfigDelegate).density, 6f, getScale(), 0.5f).toInt()
        val paddingEnd =
            AppUtils.multiplyAddFloat(AppUtils.getDisplayMetrics(AppConfigDelegate).density, 6f, getScale(), 0.5f).toInt()
        setPadding(paddingStart, 0, paddingEnd, 0)
        // one cell per day of the week
        for (i in 0..6) {
            val layout = DayDateWeekView(context)
            // Width 0 with weight 1 makes the seven cells share the row width equally; -2 is
            // WRAP_CONTENT for the height.
            layout.layoutParams = LayoutParams(0, -2).apply {
                weight = 1f
            }
            addView(layout)
        }
    }

    /**
     * diff is the cell's day minus the current day: 0 gets the red "today" colours, a negative
     * value gets past-day grey, and a positive value gets future-day text colours. A selected cell
     * gets the red circle and white date text in every branch. The second-line colour is left
     * alone when hasSemester is true, so the chip colour set in refresh stays.
     */
    private fun changeColorByDiff(
        weekDayDatePair: DayDateWeekView,
        diff: Int,
        itemSelected: Boolean,
        hasSemester: Boolean
    ) {
        if (diff == 0) {
            weekDayDatePair.setWeekDayTextColor(CalendarUtils.getColor2(R.color.calendar_light_red))
            if (!hasSemester) {
                weekDayDatePair.setLunarDayTextColor(CalendarUtils.getColor2(R.color.calendar_light_red))
            }

            if (itemSelected) {
                weekDayDatePair.setDateDayTextColor(CalendarUtils.getColor2(R.color.white))
                weekDayDatePair.setDateDayBackground(R.drawable.calendar_shape_red_circle_bg)
            } else {
                weekDayDatePair.setDateDayTextColor(CalendarUtils.getColor2(R.color.calendar_light_red))
                weekDayDatePair.setDateDayBackground(0)
            }
        } else if (diff < 0) {
            weekDayDatePair.setWeekDayTextColor(CalendarUtils.getColor2(R.color.ecp_common_text_4))
            if (!hasSemester) {
                weekDayDatePair.setLunarDayTextColor(CalendarUtils.getColor2(R.color.ecp_common_text_4))
            }

            if (itemSelected) {
                weekDayDatePair.setDateDayBackground(R.drawable.calendar_shape_red_circle_bg)
                weekDayDatePair.setDateDayTextColor(Color.WHITE)
            } else {
                weekDayDatePair.setDateDayBackground(0)
                weekDayDatePair.setDateDayTextColor(CalendarUtils.getColor2(R.color.ecp_common_text_4))
            }
        } else {
            weekDayDatePair.setWeekDayTextColor(CalendarUtils.getColor2(R.color.ecp_common_text_1))
            if (!hasSemester) {
                weekDayDatePair.setLunarDayTextColor(CalendarUtils.getColor2(R.color.ecp_common_text_3))
            }

            if (itemSelected) {
                weekDayDatePair.setDateDayBackground(R.drawable.calendar_shape_red_circle_bg)
                weekDayDatePair.setDateDayTextColor(Color.WHITE)
            } else {
                weekDayDatePair.setDateDayBackground(0)
                weekDayDatePair.setDateDayTextColor(CalendarUtils.getColor2(R.color.ecp_common_text_1))
            }
        }
    }

    /**
     * Returns the first chip for that day, or null when no data is set, the day has no entry, or
     * its list is empty.
     */
    private fun getSemester(julianDay: Int): SemesterChipViewData? {
        val dailyEvents = mDailySemestersData?.get(julianDay)
        if (dailyEvents != null && dailyEvents.isNotEmpty()) {
            for (chip in dailyEvents) {
                return chip
            }
        }
        return null
    }

    fun refresh(showLunarDay: Boolean) {
        // A startDay of 0 means the row has not been given a week yet, so nothing is drawn.
        if (startDay == 0) {
            return
        }
        // One CalendarDate is reused for all cells; cell i is set to startDay + i.
        val date = CalendarDate()
        val children = childCount
        for (index in 0 until children) {
            date.setJulianDay(startDay + index)
            val dayDateWeek = getChildAt(index) as DayDateWeekView
            dayDateWeek.setDateDay(date.monthDay.toString())
            val hasSemester: Boolean
            if (showLunarDay) {
                dayDateWeek.setLunarDayVisibility(View.VISIBLE)
                val semester = getSemester(startDay + index)
                if (semester != null) {
                    dayDateWeek.setLunarDay(semester.eventTitle)
                    dayDateWeek.setLunarDayTextColor(ColorResolver.getEventTextColor(semester.colorType))
                    hasSemester = true
                } else {
                    dayDateWeek.setLunarDay(CalendarUtils.formatCalendarDate(date))
                    hasSemester = false
                }
            } else {
                hasSemester = false
                dayDateWeek.setLunarDayVisibility(View.GONE)
            }
            // The click listener reads the Julian day back from the tag, so each handler needs no
            // captured index.
            dayDateWeek.tag = date.julianDay
            // weekDay is shifted down by one to index the abbreviation array.
            dayDateWeek.setWeekDay(mWeeks[date.weekDay - 1])
            dayDateWeek.setOnClickListener {
                val pos = it.tag as? Int ?: return@setOnClickListener
                // Taps on the already selected day are ignored.
                if (pos != mSelectedDay) {
                    itemClickedListener?.onSelectedDayChanged(mSelectedDay, pos)
                }
            }
            // Example: with startDay 2460000, current day 2460002 and index 1, diff is -1, so the
            // cell gets past-day colours.
            changeColorByDiff(
                dayDateWeek,
                startDay - mCurrentDay + index,
                date.julianDay == mSelectedDay,
                hasSemester
            )
        }
    }

    fun setCurrentDay(currentDay: Int) {
        mCurrentDay = currentDay
    }

    fun setSelectedDay(selectedDay: Int) {
        mSelectedDay = selectedDay
    }

    fun setSemestersData(dailySemestersData: SparseArray<List<SemesterChipViewData>>) {
        mDailySemestersData = dailySemestersData
    }

    interface ItemClickedListener {
        fun onSelectedDayChanged(oldSelectedPosition: Int, newSelectedPosition: Int)
    }
}
