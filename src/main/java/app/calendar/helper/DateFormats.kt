/*
 * Shares three SimpleDateFormat patterns: 24-hour time, month.day, and a full year-month-day date.
 */
package app.calendar.helper

import java.text.SimpleDateFormat

/**
 * Date formatting utilities for calendar.
 */
object DateFormats {
    val timeFormat = SimpleDateFormat("HH:mm")
    val shortDateFormat = SimpleDateFormat("MM.dd")
    val fullDateFormat = SimpleDateFormat("yyyy年MM月dd日")
}
