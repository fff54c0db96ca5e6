/*
 * Turns a calendar's year, month and day into an integer day number, so subtracting two gives
 * whole days between dates regardless of time.
 */
package app.epoxy.time.format

import com.bytedance.hotfix.PatchProxy
import java.util.Calendar
import java.util.GregorianCalendar

object JulianDayCalculator {
    fun toJulianDay(calendar: GregorianCalendar): Int {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(calendar),
            this,
            null,
            false,
            16227
        )
        if (result.isSupported) return result.result as Int
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        val adjust = (month - 14) / 12
        // adjust is -1 for January and February, else 0; 2000-01-01 gives 2451545.
        return day + (1461 * (year + 4800 + adjust)) / 4 + (367 * (month - 2 - 12 * adjust)) / 12 - (year + 4900 + adjust) / 100 * 3 / 4 - 32075
    }
}
