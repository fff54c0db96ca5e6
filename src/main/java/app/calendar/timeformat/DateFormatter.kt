/*
 * Formats a Date as text using a given pattern, locale and time zone.
 */
package app.calendar.timeformat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatter {

    fun format(
            date: Date,
            timezone: TimeZone,
            pattern: String,
            isDefault: Boolean,
            locale: Locale
    ): String {
        // A new SimpleDateFormat is built on every call, so calls never share a formatter
        // instance.
        val dateFormat = SimpleDateFormat(pattern, locale)
        dateFormat.timeZone = timezone
        val result = dateFormat.format(date)
        // Fall back to an empty string when formatting yields null
        return result ?: ""
    }
}
