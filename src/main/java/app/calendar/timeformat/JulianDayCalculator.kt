package app.calendar.timeformat

import java.util.Calendar
import java.util.GregorianCalendar

/**
 * @description: Julian day算法工具类
 */
object JulianDayCalculator {
    /**
     * get julian day from gregorian year, month, day
     * @param ca GregorianCalendar
     * @return distinct int value
     */
    fun toJulianDay(ca: GregorianCalendar): Int {
        val year = ca[Calendar.YEAR]
        val month = ca[Calendar.MONTH] + 1
        val day = ca[Calendar.DATE]
        // Truncating division makes a -1 for January and February, and 0 otherwise.
        val a = (month - 14) / 12
        val y = (year + 4800 + a) * 1461 / 4
        // Example: 1 January 2000 returns 2451545.
        return (month - 2 - a * 12) * 367 / 12 + y - (year + 4900 + a) / 100 * 3 / 4 + day - 32075
    }
}
