/*
 * Holds the editable state of a time range: exact start and end dates, day-only dates for all-day
 * mode, the event's time zone, which side is being edited, and the spans between the bounds. The
 * presenter reads and writes these fields directly and asks isInvalidRange for validity.
 */
package app.calendar.time.picker

import android.text.TextUtils
import com.zalvolia.android.ecp.calendar.impl.data.TimeData
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import java.util.TimeZone

class TimeRangeModel(
    mOriginalTimeData: TimeData,
    mOriginalIsChosenStartTime: Boolean,
    existStartCalendar: CalendarDate,
    existEndCalendar: CalendarDate
) {
    private var timeData = mOriginalTimeData
    var chosenStart = mOriginalIsChosenStartTime

    val initialStart: CalendarDate = existStartCalendar
    val initialEnd: CalendarDate = existEndCalendar
    @JvmField
    var startDate: CalendarDate = CalendarDate()
    @JvmField
    var endDate: CalendarDate = CalendarDate()
    @JvmField
    var dayStartDate: CalendarDate = CalendarDate()
    @JvmField
    var dayEndDate: CalendarDate = CalendarDate()
    @JvmField
    var startSelected = true
    @JvmField
    var timeZoneId: String = TimeZone.getDefault().id
    @JvmField
    var timeZone: TimeZone = TimeZone.getDefault()
    @JvmField
    var allDay = false
    @JvmField
    var spanSeconds: Long = 0

    @JvmField
    var daySpanSeconds: Long = 0


    /**
     * startDate and endDate refer to the caller's objects, the same ones held in initialStart and
     * initialEnd, not copies; dayStartDate and dayEndDate end up as whatever moveToDayStart and
     * moveToDayEnd return. An empty or null zone id keeps the default time zone.
     */
    init {
        val oriStart = timeData.eventOriginalTime
        val oriRRule = timeData.eventRRule

        timeData.let {
            // Keep the default time zone when the event has none
            val zoneId = it.timeZoneId
            if (!TextUtils.isEmpty(zoneId)) {
                timeZoneId = zoneId!!
                timeZone = TimeZone.getTimeZone(zoneId)
            }

            startDate = existStartCalendar
            endDate = existEndCalendar
            dayStartDate = existStartCalendar
            dayStartDate = existStartCalendar.moveToDayStart()
            dayEndDate = existEndCalendar
            dayEndDate = existEndCalendar.moveToDayEnd()
            allDay = it.isAllDay
            // For example, 10:00 to 11:30 gives 5400 seconds.
            spanSeconds = endDate.timeInSeconds - startDate.timeInSeconds
            daySpanSeconds = dayEndDate.timeInSeconds - dayStartDate.timeInSeconds
        }

        startSelected = mOriginalIsChosenStartTime
    }

    /**
     * Only the pair for the current mode is compared, so an exact end before the exact start is
     * not flagged while allDay is true.
     */
    fun isInvalidRange(): Boolean {
        return if (allDay) {
            dayEndDate.before(dayStartDate)
        } else {
            endDate.before(startDate)
        }
    }
}
