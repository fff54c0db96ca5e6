/*
 * Turns a range of events into the month-view chip layout. For each week it gives every event chip
 * a column, span and row on a grid of 7 columns by 4 rows, and it builds per-day lists of the
 * chips that cover each day. loadEvents does all of this in one pass per week over a single
 * converter grid that is cleared at the start of each week. It combines the result with a copy of
 * the semester chip cache and posts it through chipDataLiveData. Week-level maps are keyed by
 * week-of-year and day-level maps by julian day. setShowLunar reloads the selected date's month
 * through the diagram model and schedules an update one second later.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import app.calendar.callback.DaysDiagramBase
import app.calendar.callback.DaysDiagramState
import app.calendar.callback.MonthTimeModeUpdater
import app.client.android.core.calendar.feature.chip.month.ChipColumnComparator
import app.client.android.core.calendar.feature.chip.month.EventStartComparator
import app.client.android.core.calendar.feature.chip.month.MonthChipDataConverter
import app.client.android.core.calendar.feature.chip.month.MonthEventChipComparator
import app.calendar.helper.SemesterChipCache
import app.calendar.monthchip.DayRange
import app.calendar.monthchip.MonthChipData
import app.calendar.monthchip.MonthChipLiveData
import app.animation.UiUtils
import calendar.util.CalendarUtils
import app.mainthread.MainThread
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.calendar.api.CalendarSettingDelegator
import com.zalvolia.android.ecp.calendar.impl.event.MonthEventChipViewData
import com.zalvolia.android.ecp.calendar.impl.event.entity.SemesterChipViewData
import com.zalvolia.android.ecp.calendar.impl.model.IMonthDiagramContract.PagePosition
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import com.zalvolia.android.ecp.model.Event
import com.airbnb.mvrx.withState
import java.util.Calendar
import java.util.Collections
import java.util.Date

class MonthTimeModeAdapter(daysDiagramModel: DaysDiagramModel) : DaysDiagramBase(daysDiagramModel){

    /**
     * Receives one MonthChipLiveData per loadEvents call, tagged with that call's startDay.
     */
    var chipDataLiveData: MutableLiveData<MonthChipLiveData> = MutableLiveData()
    /**
     * Same model given to the base class; used here to load events and to read the selected date.
     */
    val diagramModel: DaysDiagramModel = daysDiagramModel

    override fun loadEvents(startDay: Int, endDay: Int, list: List<Event>?, cache: Boolean) {
        LogDelegator.d(
            "DaysDiagramModel",
            "emitMonthDate startDay=" + startDay + ", endDay=" + endDay + ", list=" + (list?.size
                ?: null) + ", cache=" + cache
        )
        // The same cache copy supplies each day's first semester chip below and is also handed
        // whole to MonthChipData.
        val instance = SemesterChipCache.copyCache()
        LogDelegator.d(
            "DaysDiagramModel",
            "emitEventData dailySemestersInstance=" + UiUtils.toJsonSafe(instance)
        )

        // A null list counts as no events, and sorting this copy leaves the caller's list
        // untouched.
        val events = ArrayList<Event>()
        list?.let { events.addAll(it) }

        val converter = MonthChipDataConverter()
        LogDelegator.d(
            "MonthChipDataConverter",
            "cover startDay=" + startDay + ", endDay=" + endDay + ", list=" + events.size
        )
        Collections.sort(events, EventStartComparator())
        val startDate = CalendarDate(startDay)
        // Only whole weeks count: 42 days give 6 weeks, while 40 days give 5 and leave the last 5
        // days unprocessed.
        val weekCount = (endDay - startDay + 1) / 7
        val weekSemesters = SparseArray<SparseArray<SemesterChipViewData>>()
        val weekChips = SparseArray<MutableList<MonthEventChipViewData>?>()
        val dayChips = SparseArray<MutableList<MonthEventChipViewData>?>()
        val weekSlots = SparseArray<Array<Pair<Int, Int>?>?>()
        // Week-of-year of the range's first day; week n of the range is stored under this value
        // plus n.
        val yearWeek = startDate.getYearWeek(CalendarSettingDelegator.weekStartDay)
        for (week in 0 until weekCount) {
            val weekStart = week * 7 + startDay
            // weekEnd is the first day of the next week, so the week covers the seconds from
            // weekStartSeconds up to but not including weekEndSeconds.
            val weekEnd = (week + 1) * 7 + startDay
            val weekStartSeconds = CalendarDate(weekStart).timeInSeconds
            val weekEndSeconds = CalendarDate(weekEnd).timeInSeconds
            val weekList = ArrayList<MonthEventChipViewData>()
            for (event in events) {
                // A new chip is built for each event in each week, so an event spanning several
                // weeks yields one chip per week.
                val chip = MonthEventChipViewData(event)
                val eventStart = CalendarDate(Date(event.startTime * 1000L))
                val eventEnd = CalendarDate(Date(event.endTime * 1000L))
                // An event ending exactly at midnight does not occupy that day
                val lastDay = if (eventEnd.isDayStart) eventEnd.julianDay - 1 else eventEnd.julianDay
                val startTime = event.startTime
                if (startTime >= weekStartSeconds && event.endTime <= weekEndSeconds) {
                    // Event wholly inside the week: one running from julian day weekStart+2 to
                    // weekStart+4 gets col 2 and span 3.
                    chip.mSpan = lastDay - eventStart.julianDay + 1
                    chip.col = eventStart.julianDay - weekStart
                    weekList.add(chip)
                } else if (startTime < weekEndSeconds && event.endTime >= weekEndSeconds) {
                    // Span is counted up to weekEnd, one day past the week, and the clamp below
                    // cuts it back: a start at col 3 gives 7 - 3 + 1 = 5, clamped to 4.
                    chip.mSpan = weekEnd - eventStart.julianDay + 1
                    Calendar.getInstance().time = Date(eventStart.timeInMilliSeconds)
                    if (event.startTime < weekStartSeconds) {
                        chip.col = 0
                    } else {
                        chip.col = eventStart.julianDay - weekStart
                    }
                    weekList.add(chip)
                } else if (startTime < weekStartSeconds && event.endTime > weekStartSeconds) {
                    // Event begun in an earlier week and ending inside this one fills the row from
                    // column 0 through its last day.
                    chip.mSpan = lastDay - weekStart + 1
                    chip.col = 0
                    weekList.add(chip)
                } else if (startTime <= weekStartSeconds && event.endTime >= weekEndSeconds) {
                    chip.mSpan = 7
                    chip.col = 0
                    weekList.add(chip)
                }
                if (chip.mSpan + chip.col > 7) {
                    chip.mSpan = 7 - chip.col
                }
                // Register the chip on every day it covers
                val span = chip.span
                // Each covered julian day collects its chips; these lists give the per-day counts
                // in the slot pairs below.
                for (offset in 0 until span) {
                    val day = chip.col + weekStart + offset
                    var dayList = dayChips.get(day)
                    if (dayList == null) {
                        dayList = ArrayList()
                        dayChips.put(day, dayList)
                    }
                    if (!dayList.contains(chip)) {
                        dayList.add(chip)
                    }
                }
            }

            // Lay the week's chips out on a 7 x 4 grid; chips that do not fit go to row 4
            Collections.sort(weekList, ChipColumnComparator())
            // The converter grid is shared by every week, so it must be cleared before each
            // layout.
            for (col in 0 until 7) {
                for (row in 0 until 4) {
                    converter.grid[col][row] = 0
                }
            }
            // Placement is first-fit in the order ChipColumnComparator gives, so earlier chips
            // take the upper rows: with rows 0 and 1 taken across a chip's columns, it lands on
            // row 2.
            for (chip in weekList) {
                var row = 0
                while (true) {
                    var col = chip.col
                    val end = chip.col + chip.span
                    var occupied = 0
                    while (col < end) {
                        // occupied becomes 1 as soon as any cell in the chip's column range is
                        // taken.
                        occupied = occupied or converter.grid[col][row]
                        col++
                    }
                    if (occupied == 0) {
                        for (taken in chip.col until chip.col + chip.span) {
                            converter.grid[taken][row] = 1
                        }
                        chip.row = row
                    } else if (row + 1 < 4) {
                        row++
                        continue
                    }
                    // occupied is still 1 here only after row 3 has also failed; a chip that was
                    // just placed has occupied 0 and keeps its row.
                    if (occupied == 1) {
                        chip.row = 4
                    }
                    break
                }
            }
            // Per day: bit mask of occupied rows and the number of chips on that day
            val slots = arrayOfNulls<Pair<Int, Int>>(7)
            for (day in 0 until 7) {
                var mask = 0
                for (row in 0 until 4) {
                    if (converter.grid[day][row] == 1) {
                        // Bit r is set when row r is taken, so rows 0 and 2 give a mask of 1 + 4 =
                        // 5.
                        mask += 1 shl row
                    }
                }
                val dayList = dayChips.get(weekStart + day)
                // The count covers every chip on that day, including chips on row 4, so it can
                // exceed the number of set bits.
                slots[day] = Pair(mask, dayList?.size ?: 0)
            }

            val weekOfYear = yearWeek + week
            weekSlots.put(weekOfYear, slots)
            weekChips.put(weekOfYear, weekList)

            // First semester chip of each day in the week
            var semesters: SparseArray<SemesterChipViewData>? = null
            for (offset in 0 until 7) {
                val daySemesters = instance.get(weekStart + offset)
                if (daySemesters != null && daySemesters.size > 0) {
                    if (semesters == null) {
                        semesters = SparseArray()
                    }
                    // Only a day's first semester chip is kept per week; the full lists stay in
                    // the cache copy.
                    semesters.put(offset, daySemesters[0])
                }
            }
            // A week with no semester chips gets no entry at all.
            if (semesters != null) {
                weekSemesters.put(weekOfYear, semesters)
            }
        }
        // Day lists are sorted once, after every week has added to them.
        for (index in 0 until dayChips.size()) {
            Collections.sort(dayChips.valueAt(index), MonthEventChipComparator())
        }
        val data = MonthChipData(weekChips, weekSlots, dayChips, instance as SparseArray<MutableList<SemesterChipViewData>?>, weekSemesters)
        // postValue hands the result to the main thread, so this method can run off it. Several
        // posts made before delivery collapse to the last one.
        chipDataLiveData.postValue(MonthChipLiveData(startDay, data))
    }

    override fun setShowLunar(isShowLunar: Boolean) {
        // Month range around the currently selected date, taken for the centre page position.
        val monthRange: DayRange = CalendarUtils.getMonthRange(PagePosition.CENTER, fetchSelectedDate())
        // Reloads that month with the new lunar flag; the end passed is one day past the range's
        // last day.
        diagramModel.loadDayEvent(monthRange.startDay, monthRange.endDay + 1, isShowLunar)
        // One second later, a MonthTimeModeUpdater built from this adapter and the flag is posted
        // to run on the main thread.
        MainThread.postDelayed(1000, MonthTimeModeUpdater(this, isShowLunar))
    }

    /**
     * Reads the selected date synchronously from the model's current state.
     */
    fun fetchSelectedDate(): CalendarDate =
        withState(diagramModel) { state: DaysDiagramState -> state.selectedDate }

    override fun setDates(startDay: CalendarDate, endDay: CalendarDate) {
    }
}
