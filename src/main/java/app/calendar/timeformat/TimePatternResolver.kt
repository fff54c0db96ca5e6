/*
 * Chooses an hour-and-minute pattern from the clock type, the precision, the padding count and the
 * truncation setting.
 */
package app.calendar.timeformat

import android.content.Context
import com.zalvolia.android.ecp.calendar.impl.timeutil.TimePreciseness

object TimePatternResolver {

    fun getTimePattern(
        precisenet: TimePreciseness,
        context: Context,
        maxPaddingCount: Int,
        option: Options,
        useNumeric: Boolean
    ): String {
         // A 24-hour clock always gives "HH:mm". On a 12-hour clock, minutes are dropped only when
         // truncation is on and either the precision is HOUR or it is MINUTE with maxPaddingCount
         // 0. For example, HOUR with truncation gives "h a", and MINUTE with padding 1 gives "h:mm
         // a".
         var timePattern = if (option.isTwelveHour) {
            // Drop the minutes when they are not needed and zero tails are truncated.
            if ((precisenet == TimePreciseness.MINUTE && maxPaddingCount == 0 ||
                        precisenet == TimePreciseness.HOUR) && option.isTruncatingZeroTail) {
                if (useNumeric) "h" else "h a"
            } else {
                if (useNumeric) "h:mm" else "h:mm a"
            }
        } else {
            "HH:mm"
        }
        return timePattern
    }
}
