/*
 * Resolves optional format inputs for the formatters: missing options and empty time zone ids.
 */
package app.epoxy.time.format

import android.text.TextUtils
import com.bytedance.hotfix.PatchProxy
import java.util.TimeZone

object FormatOptionsUtil {
    fun withDefaults(options: DateFormatOptions?): DateFormatOptions {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(options),
            this,
            null,
            false,
            16214
        )
        if (result.isSupported) return result.result as DateFormatOptions
        // A non-null argument comes back as the same instance, so later changes to it reach the
        // caller.
        return options ?: DateFormatOptions()
    }

    fun getTimeZone(timezoneId: String?): TimeZone {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(timezoneId),
            this,
            null,
            false,
            16215
        )
        if (result.isSupported) return result.result as TimeZone
        // Null or empty gives the device default; an unknown id gives GMT, per
        // TimeZone.getTimeZone.
        return if (TextUtils.isEmpty(timezoneId)) TimeZone.getDefault() else TimeZone.getTimeZone(
            timezoneId
        )
    }
}
