/*
 * Carries the settings the date formatters read: time zone id, display pattern, length, date and
 * time precision, four flags, and a locale held outside the constructor. equals, hashCode and
 * toString are written by hand over the nine constructor fields, and each first returns a
 * supported PatchProxy result if there is one.
 */
package app.epoxy.time.format

import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.ui.widget.pickerview.timeutil.DatePreciseness
import com.zalvolia.android.ecp.ui.widget.pickerview.timeutil.DisplayPattern
import com.zalvolia.android.ecp.ui.widget.pickerview.timeutil.LengthType
import com.zalvolia.android.ecp.ui.widget.pickerview.timeutil.TimePreciseness
import java.util.Locale

/**
 * All fields are mutable. formatDate may change lengthType on an instance passed to it, but sets
 * it back before it returns.
 */
data class DateFormatOptions(
    var timezone: String = "",
    var displayPattern: DisplayPattern = DisplayPattern.ABSOLUTE,
    var lengthType: LengthType = LengthType.LONG,
    var datePreciseness: DatePreciseness = DatePreciseness.DAY,
    var timePreciseness: TimePreciseness = TimePreciseness.MINUTE,
    var showTimezone: Boolean = false,
    var twelveHour: Boolean = false,
    var truncatingZeroTail: Boolean = false,
    var timeOptimize: Boolean = false
) {

    /**
     * Set after construction, as DateFormatter does for relative dates; it takes no part in
     * equals, hashCode or toString, so options differing only in locale compare equal.
     */
    var locale : Locale? = null

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(other),
            this,
            null,
            false,
            16209
        )
        if (result.isSupported) return result.result as Boolean
        if (this === other) return true
        // Null or any other type is unequal.
        if (other !is DateFormatOptions) return false

        if (timezone != other.timezone) return false
        if (displayPattern != other.displayPattern) return false
        if (lengthType != other.lengthType) return false
        if (datePreciseness != other.datePreciseness) return false
        if (timePreciseness != other.timePreciseness) return false
        if (showTimezone != other.showTimezone) return false
        if (twelveHour != other.twelveHour) return false
        if (truncatingZeroTail != other.truncatingZeroTail) return false
        if (timeOptimize != other.timeOptimize) return false

        return true
    }

    /**
     * Folds the same nine fields as equals with multiplier 31, booleans as 1 or 0; options
     * differing only in twelveHour differ by 31 × 31 = 961, since two more steps follow it.
     * Changing a field changes the hash, so an instance mutated while it is a hash set entry or
     * map key is no longer found by lookups.
     */
    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            null,
            false,
            16208
        )
        if (proxyResult.isSupported) return proxyResult.result as Int
        var result = timezone.hashCode()
        result = 31 * result + displayPattern.hashCode()
        result = 31 * result + lengthType.hashCode()
        result = 31 * result + datePreciseness.hashCode()
        result = 31 * result + timePreciseness.hashCode()
        result = 31 * result + (if (showTimezone) 1 else 0)
        result = 31 * result + (if (twelveHour) 1 else 0)
        result = 31 * result + (if (truncatingZeroTail) 1 else 0)
        result = 31 * result + (if (timeOptimize) 1 else 0)
        return result
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            null,
            false,
            16211
        )
        if (result.isSupported) return result.result as String
        // Labels the class Options and the boolean fields with an is prefix, unlike the property
        // names.
        return "Options(" + "timezone=" + timezone + ", displayPattern=" + displayPattern + ", lengthType=" + lengthType + ", datePreciseness=" + datePreciseness + ", timePreciseness=" + timePreciseness + ", isShowTimezone=" + showTimezone + ", isTwelveHour=" + twelveHour + ", isTruncatingZeroTail=" + truncatingZeroTail + ", isTimeOptimize=" + timeOptimize + ')'
    }
}
