/*
 * Formats a date with a SimpleDateFormat pattern in a given time zone, using the given locale when
 * there is one and the default locale otherwise.
 */
package app.epoxy.time.format

import com.bytedance.hotfix.PatchProxy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object PatternDateFormatter {

    fun formatWithPattern(
        date: Date,
        tz: TimeZone,
        pattern: String,
        timeOptimize: Boolean,
        locale: Locale?
    ): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(date, tz, pattern, (if (timeOptimize) 1 else 0).toByte(), locale),
            this,
            null,
            false,
            16200
        )
        if (result.isSupported) return result.result as String
        if (locale != null) {
            // A new formatter is built on each call, so no SimpleDateFormat instance is shared
            // between callers.
            val sdf = SimpleDateFormat(pattern, locale)
            sdf.timeZone = tz
            return sdf.format(date) ?: ""
        }
        return formatInTimeZone(date, tz, pattern, timeOptimize)
    }

    private fun formatInTimeZone(
        date: Date,
        tz: TimeZone,
        pattern: String,
        timeOptimize: Boolean
    ): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(date, tz, pattern, (if (timeOptimize) 1 else 0).toByte()),
            this,
            null,
            false,
            16201
        )
        if (result.isSupported) return result.result as String
        // Without a locale the default format locale supplies month names and digits; an invalid
        // pattern throws IllegalArgumentException here.
        val sdf = SimpleDateFormat(pattern)
        sdf.timeZone = tz
        return sdf.format(date) ?: ""
    }
}
