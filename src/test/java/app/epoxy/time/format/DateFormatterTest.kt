package app.epoxy.time.format

import com.zalvolia.android.ecp.ui.widget.pickerview.timeutil.DisplayPattern
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class DateFormatterTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun relativePatternNamesTodayYesterdayAndTomorrow() {
        val relative = DateFormatOptions(displayPattern = DisplayPattern.RELATIVE)
        val day = 24 * 3600 * 1000L
        val now = System.currentTimeMillis()
        assertEquals("今天", DateFormatter.formatDateTime(context, Date(now), relative))
        assertEquals("昨天", DateFormatter.formatDateTime(context, Date(now - day), relative))
        assertEquals("明天", DateFormatter.formatDateTime(context, Date(now + day), relative))
    }

    @Test
    fun absolutePatternShowsTheDate() {
        val date = GregorianCalendar(2021, 2, 5).time
        assertEquals("2021年3月5日", DateFormatter.formatDateTime(context, date, DateFormatOptions()))
    }
}
