/*
 * Gives a new time range default bounds in seconds: an unset start becomes the next half or full
 * hour, an unset end follows the start by the given duration, and both are then cut to whole
 * minutes.
 */
package app.calendar.time.picker

import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import java.util.TimeZone

class DefaultTimeRange {
    var startSeconds: Long = 0
    var endSeconds: Long = 0
    val defaultTimeZoneId = TimeZone.getDefault().id
    private val defaultTimeZone = TimeZone.getDefault()

    /**
     * Zero marks an unset bound; with 60 minutes, a start of 7200 and a zero end give an end of
     * 10800, and 7230 would then be cut to 7200.
     */
    fun setDefaultRange(defaultDurationMinutes: Int) {
        if (startSeconds == 0L) {
            val now = getDefaultStartTime()
            startSeconds = now.timeInSeconds
            endSeconds = startSeconds + defaultDurationMinutes * 60
        } else if (endSeconds == 0L) {
            endSeconds = startSeconds + defaultDurationMinutes * 60
        }
        val currentRoundSeconds = 60L
        startSeconds = startSeconds - startSeconds % currentRoundSeconds
        endSeconds = endSeconds - endSeconds % currentRoundSeconds
    }

    // Next half hour or full hour from now
    private fun getDefaultStartTime(): CalendarDate {
        val now = CalendarDate()
        CalendarDate.roundSecond(now)
        if (now.minute < 30) {
            now.minute = 30
        } else {
            now.minute = 0
            now.hour++
        }
        return now
    }
}
