package app.calendar.helper

import com.zalvolia.android.ecp.calendar.api.CalendarSetting
import com.zalvolia.android.ecp.calendar.api.CalendarSettingDelegator
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import calendar.util.CalendarUtils

/**
 * Helper for month grid calculations and week start day handling.
 */
object MonthGridHelper {
    /**
     * 获取当月第一天在一个 7 天星期中的位置
     * @param year The year.
     * @param month The month.
     * @param startDay The first day of the week.
     */
    @JvmStatic
    fun getFirstWeekdayIndex(year: Int, month: Int, startDay: CalendarSetting.DayOfWeek): Int {
        // Month is set before the day so the date lands on the 1st of the requested month.
        val first = CalendarDate().apply {
            this.year = year
            setMonth(month)
            monthDay = 1
        }
        // Position of that 1st counted from startDay, i.e. how many cells of the previous month
        // lead the grid's first row.
        return first.getWeeklyDayIndex(startDay)
    }

    /**
     * Gets the last grid day of the target month, counted from [endDateFallback].
     */
    fun getMonthGridEnd(
        baseDate: CalendarDate,
        endDateFallback: CalendarDate,
        monthOffset: Int
    ): CalendarDate {
        val target = baseDate.modifyMonth(monthOffset).apply { monthDay = 1 }
        val weekStart = getFirstWeekdayIndex(target.year, target.month, CalendarSettingDelegator.weekStartDay)
        val totalDays = weekStart + CalendarUtils.getDaysInMonth(target.year, target.month)
        // Rounds up to whole rows. Example: index 5 plus 31 days is 36, so 6 weeks.
        val weeks = if (totalDays % 7 == 0) totalDays / 7 else totalDays / 7 + 1
        // The end is counted from endDateFallback, not from the target month. With 6 weeks that is
        // endDateFallback plus 41 days.
        return endDateFallback.addDay(weeks * 7 - 1)
    }


    /**
     * Gets the grid start date for the target month (may be in prev month).
     */
    fun getMonthGridStart(baseDate: CalendarDate, monthOffset: Int): CalendarDate {
        val target = baseDate.modifyMonth(monthOffset).apply { monthDay = 1 }
        val weekStart = getFirstWeekdayIndex(target.year, target.month, CalendarSettingDelegator.weekStartDay)
        // Steps back weekStart days so the grid opens on the configured week start day, then moves
        // to the start of that day.
        return CalendarDate(target).apply { monthDay = 1 }
            .addDay(-weekStart)
            .moveToDayStart()
    }

    /**
     * Gets the grid start date for the month of [date], with weeks starting on [week].
     */
    fun getGridStartForWeek(date: CalendarDate, week: CalendarSetting.DayOfWeek): CalendarDate {
        // Uses the passed week start instead of CalendarSettingDelegator.weekStartDay.
        val weekStart = getFirstWeekdayIndex(date.year, date.month, week)
        return CalendarDate(date).apply { monthDay = 1 }
            .addDay(-weekStart)
            .moveToDayStart()
    }
}
