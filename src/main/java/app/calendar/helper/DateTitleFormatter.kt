/*
 * Builds the title string for a calendar view from a date, its format options and a time zone.
 * SHORT length with day precision, and every non-SHORT length, go through DateFormatter.format
 * with a localized pattern string. SHORT length with month precision instead returns a bare month
 * name read from a localized string array. The options object belongs to the caller, and the month
 * branch changes it and then restores it.
 */
package app.calendar.helper

import android.content.Context

import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.timeutil.LengthType
import app.calendar.timeformat.DateFormatter
import app.calendar.timeformat.DatePreciseness
import app.calendar.timeformat.TimeFormatOptions
import app.calendar.timeformat.TimeZoneHelper

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

/**
 * Formats date titles for calendar views.
 */
object DateTitleFormatter {
    /**
     * 日期标题格式化(带时区的视图)
     */
    fun formatDateTitle(context: Context, date: Date, options: TimeFormatOptions, zone: TimeZone): String {
        if (options.lengthType == LengthType.SHORT) {
            return when (options.datePreciseness) {
                DatePreciseness.DAY -> DateFormatter.format(
                    date,
                    zone,
                    ResourceUtil.getString(context, R.string.Calendar_StandardTime_MonthDayCombineFormat),
                    options.isTimeOptimize,
                    options.locale
                )
                DatePreciseness.MONTH -> {
                    // This writes LONG into the caller's options object for the lookups below; it
                    // is set back to SHORT before this branch returns.
                    options.lengthType = LengthType.LONG
                    // Month title: the month name in the options' locale and time zone.
                    val resolved = TimeZoneHelper.resolveOptions(options)
                    // The wrapped context differs from context only when the resolved locale is
                    // set and differs from the current one, so the month arrays come from that
                    // locale's resources.
                    val localeContext = LocaleContextWrapper.wrapContext(context, resolved.locale)
                    // Unlike the other branches, this one ignores the zone argument and reads the
                    // month in the zone named by the resolved options.
                    val calendar = GregorianCalendar(TimeZoneHelper.getTimeZone(resolved.timeZoneId))
                    calendar.time = date
                    val months: Array<String>? = when (resolved.lengthType) {
                        LengthType.SHORT -> ResourceUtil.getStringArray(localeContext, R.array.month_short)
                        else -> ResourceUtil.getStringArray(localeContext, R.array.month_long)
                    }
                    options.lengthType = LengthType.SHORT
                    // Calendar.MONTH is zero-based, so March gives 2 and picks months[2]; a
                    // missing or too-short array yields an empty title.
                    if (months != null && months.size >= 12) months[calendar.get(Calendar.MONTH)] else ""
                }
            }
        }
        return when (options.datePreciseness) {
            DatePreciseness.DAY -> DateFormatter.format(
                date,
                zone,
                ResourceUtil.getString(context, R.string.Calendar_StandardTime_YearMonthDayCombineFormat),
                options.isTimeOptimize,
                options.locale
            )
            DatePreciseness.MONTH -> DateFormatter.format(
                date,
                zone,
                ResourceUtil.getString(context, R.string.Calendar_StandardTime_YearMonthCombineFormat),
                options.isTimeOptimize,
                options.locale
            )
        }
    }
}
