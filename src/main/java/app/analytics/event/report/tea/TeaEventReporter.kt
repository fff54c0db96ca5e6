package app.analytics.event.report.tea

import com.ss.android.common.applog.AppLog
import org.json.JSONObject

/**
 * Sends an analytics event with its params through the app log.
 */
object TeaEventReporter {
    @JvmStatic
    fun onEvent(event: String, params: JSONObject?) {
        AppLog.recordMiscLog(event, params ?: JSONObject())
    }
}
