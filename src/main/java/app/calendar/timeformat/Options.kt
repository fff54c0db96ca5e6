/*
 * Groups the settings used when formatting times. By default they give an absolute display, a long
 * length, day and minute precision and a 24-hour clock, with no timezone shown and no zero-tail
 * truncation.
 */
package app.calendar.timeformat

import com.zalvolia.android.ecp.calendar.impl.timeutil.DatePreciseness
import com.zalvolia.android.ecp.calendar.impl.timeutil.DisplayPattern
import com.zalvolia.android.ecp.calendar.impl.timeutil.LengthType
import com.zalvolia.android.ecp.calendar.impl.timeutil.TimePreciseness
import java.util.Locale

/**
 * Time format options
 */
data class Options(
    var timezone: String = "",
    var displayPattern: DisplayPattern = DisplayPattern.ABSOLUTE,
    var lengthType: LengthType = LengthType.LONG,
    var datePreciseness: DatePreciseness = DatePreciseness.DAY,
    var timePreciseness: TimePreciseness = TimePreciseness.MINUTE,
    var isShowTimezone: Boolean = false,
    var isTwelveHour: Boolean = false,
    var isTruncatingZeroTail: Boolean = false,
    var isTimeOptimize: Boolean = false
) {
    /**
     * It is declared in the class body rather than the constructor, so equals, hashCode, toString
     * and copy ignore it; it starts as null.
     */
    var locale: Locale? = null
}
