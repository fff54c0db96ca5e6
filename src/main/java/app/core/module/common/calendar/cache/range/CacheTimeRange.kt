package app.core.module.common.calendar.cache.range

import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate

/**
 * The days the calendar cache keeps in memory, from startDay up to endDay (julian days, end
 * excluded), and the same span in seconds from the start of each day.
 */
class CacheTimeRange(val startDay: Int, val endDay: Int) {
    val startTime: Long = CalendarDate(startDay).timeInSeconds
    val endTime: Long = CalendarDate(endDay).timeInSeconds
}
