/*
 * Chooses a time pattern: 24-hour HH:mm unless twelveHour is set; in 12-hour mode minutes may be
 * dropped and useShortString drops the AM/PM marker.
 */
package app.epoxy.time.format

import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.ui.widget.pickerview.timeutil.TimePreciseness

object TimePatternProvider {
    fun getTimePattern(
        precision: TimePreciseness,
        context: Context,
        value: Int,
        options: DateFormatOptions,
        useShortString: Boolean
    ): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(precision, context, value, options, (if (useShortString) 1 else 0).toByte()),
            this,
            null,
            false,
            16197
        )
        if (result.isSupported) return result.result as String
        if (options.twelveHour) {
            // The && binds before ||: with truncatingZeroTail, HOUR always drops minutes, MINUTE
            // only when value is 0, giving h a.
            return if ((precision == TimePreciseness.MINUTE && value == 0 || precision == TimePreciseness.HOUR) && options.truncatingZeroTail) {
                if (useShortString) "h" else "h a"
            } else {
                if (useShortString) "h:mm" else "h:mm a"
            }
        } else {
            return "HH:mm"
        }
    }
}
