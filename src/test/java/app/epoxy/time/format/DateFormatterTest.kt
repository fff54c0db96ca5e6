/*
 * Checks how DateFormatter words a date: with the relative pattern it names the days around today,
 * and with default options it writes the full date. Robolectric's application is the context.
 */
package app.epoxy.time.format

import com.zalvolia.android.ecp.ui.widget.pickerview.timeutil.DisplayPattern
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class DateFormatterTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun relativePatternNamesTodayYesterdayAndTomorrow() {
        // Only the display pattern is set; every other option keeps its default.
        val relative = DateFormatOptions(displayPattern = DisplayPattern.RELATIVE)
        // calendar days from now, as the formatter counts them: a day the clocks change on has 23 or 25 hours
        fun daysFromNow(days: Int) = GregorianCalendar().apply { add(Calendar.DATE, days) }.time
        // Offsets 0, -1 and 1 keep the current time of day and give the three names.
        assertEquals("今天", DateFormatter.formatDateTime(context, daysFromNow(0), relative))
        assertEquals("昨天", DateFormatter.formatDateTime(context, daysFromNow(-1), relative))
        assertEquals("明天", DateFormatter.formatDateTime(context, daysFromNow(1), relative))
    }

    @Test
    fun absolutePatternShowsTheDate() {
        // Calendar months count from 0, so month 2 is March, which the expected text shows as 3月.
        val date = GregorianCalendar(2021, 2, 5).time
        assertEquals("2021年3月5日", DateFormatter.formatDateTime(context, date, DateFormatOptions()))
    }
}
