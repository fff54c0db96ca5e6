/*
 * Stateless helpers that turn timestamps and birthdays into day differences, durations, ages,
 * formatted dates and weekday labels for Chinese UI text. Most helpers use the device's default
 * Calendar, time zone and locale. computeDiffDayWithTimes instead applies a fixed eight-hour
 * offset. Each formatting call creates its own SimpleDateFormat.
 */
package com.zalvolia.android.ecp.ui

import kotlin.Pair
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

object ExDateUtil {
    /**
     * Indexed by getWeekIndex, where 0 is Sunday and 6 is Saturday.
     */
    private val WeekDays = arrayOf(
        "周日",
        "周一",
        "周二",
        "周三",
        "周四",
        "周五",
        "周六"
    )

    /**
     * Uses the same indexing, but index 0 (Sunday) and index 6 (Saturday) both give the weekend
     * label.
     */
    private val WeekDaysOrWeekends = arrayOf("周末", "周一", "周二", "周三", "周四", "周五", "周末")

    /**
     * Adds 28800000 ms (eight hours) to move into UTC+8, cuts each value down to its day start,
     * and returns the absolute day count. Example: 15:00 UTC and 17:00 UTC on the same UTC day
     * become 23:00 and 01:00 the next day, so the result is 1.
     */
    fun computeDiffDayWithTimes(oldTimeStamp: Long, newTimeStamp: Long): Int {
        val oldTimeStampNew = oldTimeStamp + 28800000L
        val newTimeStampNew = newTimeStamp + 28800000L
        val startDate = (oldTimeStampNew - oldTimeStampNew % (1000 * 3600 * 24)) //转换为自己东八区时间的时间戳
        val endDate = (newTimeStampNew - newTimeStampNew % (1000 * 3600 * 24))
        return (abs(endDate - startDate) / (1000 * 3600 * 24)).toInt()
    }

    /**
     * Leftover milliseconds are dropped and hours are not capped at 24. Example: 3725000 ms gives
     * 01:02:05, and 125000 ms gives 02:05.
     */
    fun formatDurationTime(timeMs: Long): String {
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 60 / 60
        return if (0L == hours) {
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
        }
    }

    /**
     * The milliseconds field is not set, so the input's millisecond part carries over.
     * get18_O_ClockTimeStamp below does the same for 18:00.
     */
    fun get12_O_ClockTimeStamp(oneTimeStamp: Long): Long {
        val calendar = Calendar.getInstance()
            .apply {
                timeInMillis = oneTimeStamp
                set(Calendar.HOUR_OF_DAY, 12)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
            }
        return calendar.timeInMillis
    }

    fun get18_O_ClockTimeStamp(oneTimeStamp: Long): Long {
        val calendar = Calendar.getInstance()
            .apply {
                timeInMillis = oneTimeStamp
                set(Calendar.HOUR_OF_DAY, 18)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
            }
        return calendar.timeInMillis
    }

    /**
     * Uses only the year and month fields, so the day of the month is ignored. Example: born in
     * March, now January four years later gives age 3, monthNow 12, month 10, so (3, 10). A birth
     * in the current month gives (0, 1), and null or future input gives (0, 0).
     */
    fun getAgeByBirth(birthday: Long?): Pair<Int, Int> {
        if (birthday == null || birthday > System.currentTimeMillis()) return Pair(0, 0)
        val cal = Calendar.getInstance()
        val birthdayCal = Calendar.getInstance().apply {
            time = Date(birthday)
        }
        val yearNow = cal[Calendar.YEAR]
        var monthNow = cal[Calendar.MONTH]
        val yearBirth = birthdayCal[Calendar.YEAR]
        val monthBirth = birthdayCal[Calendar.MONTH]

        var age = yearNow - yearBirth //计算整岁数

        if (monthNow < monthBirth) { //当前日期在生日之前，年龄减一
            age--
            monthNow += 12
        }

        var month = monthNow - monthBirth
        if (age == 0 && month == 0) month = 1 //刚出生算作一个月
        return Pair(age, month)
    }

    /**
     * Counts full months and takes the day of the month into account. Example: born on the 15th of
     * March, now the 10th of March four years later. yearDelta drops to 3, monthDelta goes
     * 14−2=12, then 11, then 11 after %12, giving 47. Any exception yields 0.
     */
    fun getAgeMonthsByBirthday(birthday: Date): Int {
        try {
            val now = Calendar.getInstance()
            now.time = Date()
            val bir = Calendar.getInstance()
            bir.time = birthday

            if (now.timeInMillis < bir.timeInMillis) {
                return 0
            }

            val nowYear = now[Calendar.YEAR]
            val birYear = bir[Calendar.YEAR]
            var nowMonth = now[Calendar.MONTH]
            val birMonth = bir[Calendar.MONTH]
            val nowDay = now[Calendar.DATE]
            val birDay = bir[Calendar.DATE]

            var yearDelta = nowYear - birYear
            // 今年生日未到，年数减一
            if (nowMonth < birMonth || nowMonth == birMonth && nowDay < birDay) yearDelta--

            nowMonth += 12

            var monthDelta = nowMonth - birMonth

            if (nowDay < birDay) monthDelta--

            monthDelta %= 12
            return yearDelta * 12 + monthDelta
        } catch (e: Exception) {
            return 0
        }
    }

    /**
     * A zero part is left out, so (3, 10) gives both parts and (0, 0) gives an empty string.
     */
    fun getAgeStrByBirth(birthday: Long?): String {
        val age = getAgeByBirth(birthday)
        val yearStr = if (age.first > 0) age.first.toString() + "岁" else ""
        val mouthStr = if (age.second > 0) age.second.toString() + "个月" else ""
        return yearStr + mouthStr
    }

    fun getAgeYearsByBirthday(birthday: Date): Int {
        try {
            val now = Calendar.getInstance()
            now.time = Date()
            val bir = Calendar.getInstance()
            bir.time = birthday
            if (bir.after(now)) {
                return 0 // 兼容未出生的宝宝
            }
            var age = now[Calendar.YEAR] - bir[Calendar.YEAR]
            // Compares day-of-year values, so the age drops by one until the birthday's
            // day-of-year is reached.
            val monthNow = now[Calendar.DAY_OF_YEAR]
            val monthBir = bir[Calendar.DAY_OF_YEAR]
            if (monthNow < monthBir) {
                age--
            }
            return age
        } catch (e: Exception) {
            return 0
        }
    }

    fun getBirthday(birthday: Long): String {
        val format = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
        return format.format(Date(birthday))
    }

    fun getCommonTimeStr(timeStamp: Long): String {
        return getDateStr(timeStamp, "yyyy-MM-dd HH:mm:ss")
    }

    fun getDate(time: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return format.format(Date(time))
    }

    fun getDateStr(timeStamp: Long, format: String): String {
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        return dateFormat.format(Date(timeStamp))
    }

    fun getDefaultUserBirthMill(): Long {
        // Only year, month and day are set, so the current time of day and milliseconds remain in
        // the result.
        return Calendar.getInstance().apply {
            set(2020, Calendar.FEBRUARY, 1)
        }.timeInMillis
    }

    fun getDotDate(time: Long): String {
        val format = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        // Unlike the other helpers, this one takes seconds and multiplies by 1000.
        return format.format(Date(time * 1000))
    }

    fun getHourMinuteStr(timeStampMilli: Long): String {
        return getDateStr(timeStampMilli, "HH:mm")
    }

    fun getShowDate(time: Long): String {
        val date = Date(time)
        val c = Calendar.getInstance()
        c.time = date
        val now = Calendar.getInstance()
        now.time = Date()

        // Chooses a format by closeness: time only for today, a prefixed time for yesterday, month
        // and day within the year, otherwise the full date. The yesterday check requires the same
        // year, so the last day of the previous year seen on the first day of a year falls through
        // to the full date.
        val sameYear = c[Calendar.YEAR] == now[Calendar.YEAR]
        val sameDay = sameYear && c[Calendar.DAY_OF_YEAR] == now[Calendar.DAY_OF_YEAR]
        val yesterday =
            sameYear && c[Calendar.DAY_OF_YEAR] + 1 == now[Calendar.DAY_OF_YEAR]
        return if (sameDay) {
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
        } else if (yesterday) {
            "昨天 " + SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
        } else if (sameYear) {
            SimpleDateFormat("MM月dd日", Locale.getDefault()).format(date)
        } else {
            SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(date)
        }
    }

    fun getTodayDateStr(): String {
        return getDateStr(Calendar.getInstance().timeInMillis, "yyyyMMdd")
    }

    fun getWeekOrWeekendText(time: Long): String {
        return WeekDaysOrWeekends[getWeekIndex(time)]
    }

    private fun getWeekIndex(time: Long): Int {
        val instance = Calendar.getInstance()
        instance.time = Date(time)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 already gives 0–6. The guard
        // only maps 0 to 0.
        val dayOfWeek = instance.get(Calendar.DAY_OF_WEEK) - 1
        return if (dayOfWeek > 0) dayOfWeek else 0
    }

    fun getWeekText(time: Long): String {
        return WeekDays[getWeekIndex(time)]
    }

    /**
     * On Sunday (index 0) this steps back one day. Otherwise it adds (6 − index) days to reach
     * Saturday, for example +3 from Wednesday, keeping the time of day.
     */
    fun getWeekendsStart(time: Long): Long {
        val weekIndex = getWeekIndex(time)
        return if (weekIndex == 0) {
            time - 24 * 3600 * 1000
        } else {
            time + (6 - weekIndex) * 24 * 3600 * 1000
        }
    }
}
