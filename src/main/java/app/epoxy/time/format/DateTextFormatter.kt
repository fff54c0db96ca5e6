/*
 * Renders a date as text from pattern strings chosen by length type and date precision. formatDate
 * reads the pattern resource for the chosen case and formats through PatternDateFormatter; SHORT
 * with MONTH precision goes instead to formatMonthDate, which picks a month name from a string
 * array. Both methods first return a supported PatchProxy result when there is one.
 */
package app.epoxy.time.format

import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.widget.pickerview.timeutil.DatePreciseness
import com.zalvolia.android.ecp.ui.widget.pickerview.timeutil.LengthType
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

object DateTextFormatter {
    fun formatDate(
        context: Context,
        date: Date,
        options: DateFormatOptions,
        timeZone: TimeZone
    ): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(context, date, options, timeZone),
            this,
            null,
            false,
            16193
        )
        if (result.isSupported) return result.result as String
        // Anything other than SHORT, including LONG, takes the second branch.
        return if (options.lengthType === LengthType.SHORT) {
            // This when has no else, so DAY and MONTH must be every DatePreciseness value for it
            // to compile.
            when (options.datePreciseness) {
                // SHORT day precision uses the month-and-day pattern, with no year.
                DatePreciseness.DAY -> PatternDateFormatter.formatWithPattern(
                    date,
                    timeZone,
                    WeekNamesProvider.getString(
                        context, R.string.Calendar_StandardTime_MonthDayCombineFormat
                    ),
                    options.timeOptimize,
                    options.locale
                )
                // SHORT month precision is shown as the full month name. lengthType is set to LONG
                // for the call and set back to SHORT afterwards.
                DatePreciseness.MONTH -> {
                    // The finally block restores SHORT even if formatMonthDate throws, so the
                    // caller's options end as they began.
                    options.lengthType = LengthType.LONG
                    try {
                        // formatMonthDate does not take timeZone; it resolves the zone from
                        // options.timezone, which matches timeZone when called from
                        // formatDateTime.
                        formatMonthDate(context, date, options)
                    } finally {
                        options.lengthType = LengthType.SHORT
                    }
                }
            }
        } else {
            when (options.datePreciseness) {
                // LONG day precision includes the year: year, month and day.
                DatePreciseness.DAY -> PatternDateFormatter.formatWithPattern(
                    date,
                    timeZone,
                    WeekNamesProvider.getString(
                        context, R.string.Calendar_StandardTime_YearMonthDayCombineFormat
                    ),
                    options.timeOptimize,
                    options.locale
                )
                // LONG month precision uses the year-and-month pattern.
                DatePreciseness.MONTH ->
                    PatternDateFormatter.formatWithPattern(
                        date,
                        timeZone,
                        WeekNamesProvider.getString(
                            context,
                            R.string.Calendar_StandardTime_YearMonthCombineFormat
                        ),
                        options.timeOptimize,
                        options.locale
                    )
            }
        }
    }

    /**
     * 返回日期所在月份的名称，取不到完整的月份名称时返回空字符串
     */
    @JvmStatic
    private fun formatMonthDate(
        context: Context,
        date: Date,
        options: DateFormatOptions?
    ): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(context, date, options),
            null,
            null,
            true,
            16219
        )
        if (result.isSupported) return result.result as String
        val optionsWithDefaults = FormatOptionsUtil.withDefaults(options)
        val localeContext = LocaleContextHelper.withLocale(context, optionsWithDefaults.locale)
        val calendar = GregorianCalendar(FormatOptionsUtil.getTimeZone(optionsWithDefaults.timezone))
        calendar.time = date
        // Since formatDate set lengthType to LONG just before the call, that path reads
        // month_long.
        val monthNames = when (optionsWithDefaults.lengthType) {
            LengthType.LONG -> WeekNamesProvider.getStringArray(localeContext, R.array.month_long)
            LengthType.SHORT -> WeekNamesProvider.getStringArray(localeContext, R.array.month_short)
            else -> WeekNamesProvider.getStringArray(localeContext, R.array.month_long)
        }
        // Calendar.MONTH counts from 0, so March reads index 2; the array must start at January.
        return if (monthNames != null && monthNames.size >= 12) monthNames[calendar[Calendar.MONTH]] else ""
    }
}
