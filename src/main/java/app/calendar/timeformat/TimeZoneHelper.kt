package app.calendar.timeformat

import android.text.TextUtils
import java.util.TimeZone

object TimeZoneHelper {
    /**
     * A null or empty ID gives the device's default zone. Otherwise the ID goes to
     * TimeZone.getTimeZone.
     */
    fun toTimeZone(timezone: String?): TimeZone {
        return if (TextUtils.isEmpty(timezone)) TimeZone.getDefault() else TimeZone.getTimeZone(
            timezone
        )
    }

    /**
     * A null argument produces a new Options with all defaults.
     */
    fun resolveOptions(options: Options?): Options {
        return if (options == null) Options() else options
    }
}
