/*
 * Turns a Gregorian date into its lunar day text through ICU's Chinese calendar. The constructor
 * is private, so callers share the one instance.
 */
package app.modules.shared.feature.calendar.core.daytext.formatter.impl

import android.icu.util.ChineseCalendar
import android.icu.util.GregorianCalendar

/**
 * The lunar day text of a calendar day: the lunar month's name on its first day ("正月", "闰四月"),
 * else the day's name ("初二" ... "三十").
 */
class CalendarDayFormatter private constructor() {

    fun formatDay(julianDay: Int, year: Int, month: Int, monthDay: Int): String {
        val lunar = ChineseCalendar()
        // month is 1-based and is converted to the 0-based field; noon keeps the instant inside
        // the given day.
        lunar.timeInMillis = GregorianCalendar(year, month - 1, monthDay, 12, 0).timeInMillis
        val lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH)
        if (lunarDay != 1) {
            // Lunar days run from 1 to 30, hence the index lunarDay - 1: day 15 gives "十五".
            return DAY_NAMES[lunarDay - 1]
        }
        val leap = if (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1) "闰" else ""
        // MONTH is 0-based here, so 0 gives "正月"; the leap flag adds the "闰" prefix.
        return leap + MONTH_NAMES[lunar.get(ChineseCalendar.MONTH)]
    }

    companion object {
        @JvmStatic
        val instance = CalendarDayFormatter()

        private val MONTH_NAMES = arrayOf(
            "正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"
        )
        private val DAY_NAMES = arrayOf(
            "初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"
        )
    }
}
