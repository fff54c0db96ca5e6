/*
 * Turns a date into display text. formatDateTime fills defaults, switches to the options' locale
 * and resolves the time zone. It then either hands absolute patterns straight to
 * DateTextFormatter.formatDate or, for RELATIVE, compares calendar days with now to give today,
 * yesterday or tomorrow, falling back to an absolute day-precision date. Along the relative path
 * several PatchProxy calls are made with other objects as target; whenever one reports a supported
 * result, that result replaces the step it guards.
 */
package app.epoxy.time.format

import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.widget.pickerview.timeutil.DatePreciseness
import com.zalvolia.android.ecp.ui.widget.pickerview.timeutil.DisplayPattern
import com.zalvolia.android.ecp.ui.widget.pickerview.timeutil.LengthType
import com.zalvolia.android.ecp.ui.widget.pickerview.timeutil.TimePreciseness
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

object DateFormatter {
    @JvmStatic
    fun formatDateTime(
        context: Context,
        date: Date,
        options: DateFormatOptions?
    ): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(context, date, options),
            null,
            null,
            true,
            16216
        )
        if (result.isSupported) return result.result as String
        // Null options become a fresh default instance (ABSOLUTE, LONG, DAY); a non-null argument
        // is used as-is, not copied.
        val optionsWithDefaults = FormatOptionsUtil.withDefaults(options)
        val localeContext = LocaleContextHelper.withLocale(context, optionsWithDefaults.locale)
        // An empty time zone id means the device default zone.
        val timeZone: TimeZone = FormatOptionsUtil.getTimeZone(optionsWithDefaults.timezone)
        return when (optionsWithDefaults.displayPattern) {
            DisplayPattern.RELATIVE -> {
                val relativeResult = PatchProxy.proxy(
                    arrayOf<Any?>(localeContext, date, optionsWithDefaults, timeZone),
                    DateTextFormatter,
                    null,
                    false,
                    16195
                )
                if (relativeResult.isSupported) {
                    relativeResult.result as String
                } else {
                    // Both calendars use the same zone, so days are compared as that zone's
                    // calendar days; currentDate holds the present moment.
                    val calendar = GregorianCalendar(timeZone)
                    calendar.time = date
                    val currentDate = GregorianCalendar(timeZone)
                    val timeOptimize = optionsWithDefaults.timeOptimize
                    val locale: Locale? = optionsWithDefaults.locale
                    val dayResult = PatchProxy.proxy(
                        arrayOf<Any?>(
                            localeContext,
                            date,
                            timeZone,
                            calendar,
                            currentDate,
                            (if (timeOptimize) 1 else 0).toByte(),
                            locale
                        ),
                        DateTextFormatter,
                        null,
                        false,
                        16194
                    )
                    if (dayResult.isSupported) {
                        dayResult.result as String
                    } else {
                        // 当前日期与目标日期的儒略日之差，正数表示过去
                        val diffResult = PatchProxy.proxy(
                            arrayOf<Any?>(currentDate, calendar),
                            JulianDayCalculator,
                            null,
                            false,
                            16229
                        )
                        val julianDayDiff = if (diffResult.isSupported) {
                            diffResult.result as Int
                        } else {
                            // Only dates count, not times: 23:50 on March 4 seen at 00:10 on March
                            // 5 gives 1, which is yesterday.
                            JulianDayCalculator.toJulianDay(currentDate) - JulianDayCalculator.toJulianDay(calendar)
                        }
                        when {
                            // A difference of 0, 1 or -1 picks a fixed string; 2 or more days
                            // either way falls to the absolute date.
                            julianDayDiff == 0 -> WeekNamesProvider.getString(
                                localeContext,
                                R.string.Calendar_StandardTime_RelativeDayToday
                            )
                            julianDayDiff == 1 -> WeekNamesProvider.getString(
                                localeContext,
                                R.string.Calendar_StandardTime_RelativeDayYesterday
                            )
                            julianDayDiff == -1 -> WeekNamesProvider.getString(
                                localeContext,
                                R.string.Calendar_StandardTime_RelativeDayTomorrow
                            )
                            else -> {
                                val sameYearResult = PatchProxy.proxy(
                                    arrayOf<Any?>(calendar, currentDate),
                                    JulianDayCalculator,
                                    null,
                                    false,
                                    16228
                                )
                                val isSameYear = if (sameYearResult.isSupported) {
                                    sameYearResult.result as Boolean
                                } else {
                                    // Compares only the YEAR field, so December 31 seen from
                                    // January 1 counts as another year.
                                    calendar[Calendar.YEAR] == currentDate[Calendar.YEAR]
                                }
                                // The fallback is always ABSOLUTE, so formatDate is reached
                                // without a second relative pass. Within the current year it is
                                // SHORT, which formatDate turns into month and day; other years
                                // get LONG with the year. Of the caller's settings only
                                // timeOptimize, the resolved zone id and, below, the locale carry
                                // over; twelveHour and the other flags are reset.
                                val newOptions = DateFormatOptions(
                                    timezone = timeZone.id,
                                    displayPattern = DisplayPattern.ABSOLUTE,
                                    lengthType = if (isSameYear) LengthType.SHORT else LengthType.LONG,
                                    datePreciseness = DatePreciseness.DAY,
                                    timePreciseness = TimePreciseness.MINUTE,
                                    showTimezone = false,
                                    twelveHour = false,
                                    truncatingZeroTail = false,
                                    timeOptimize = timeOptimize
                                )
                                if (!PatchProxy.proxy(
                                        arrayOf<Any?>(locale),
                                        newOptions,
                                        null,
                                        false,
                                        16213
                                    ).isSupported
                                ) {
                                    // The locale is normalised through LocaleProvider, e.g. pt_PT
                                    // becomes pt_BR; a null locale stays null.
                                    newOptions.locale = LocaleProvider.get(locale)
                                }
                                // formatDate gets the same timeZone object, so the relative and
                                // absolute steps agree on the zone.
                                DateTextFormatter.formatDate(localeContext, date, newOptions, timeZone)
                            }
                        }
                    }
                }
            }
            else -> DateTextFormatter.formatDate(
                localeContext,
                date,
                optionsWithDefaults,
                timeZone
            )
        }
    }
}
