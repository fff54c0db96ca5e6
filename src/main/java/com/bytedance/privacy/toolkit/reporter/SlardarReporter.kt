/*
 * Implements IReporter over one SDKMonitor created when the reporter is constructed. doReport
 * turns a PrivacyApiEvent into nested JSON, and doReportInitEvnt wraps a duration. Each result is
 * passed to the monitor's n under its own event name.
 */
package com.bytedance.privacy.toolkit.reporter

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils
import com.bytedance.privacy.toolkit.bean.IEvent
import com.bytedance.privacy.toolkit.bean.PrivacyApiEvent
import org.json.JSONException
import org.json.JSONObject

class SlardarReporter: IReporter {

    private val mMonitor: SDKMonitor = SDKMonitorUtils.b("YOUR_APP_ID")

    @Throws(JSONException::class)
    override fun doReport(event: IEvent) {
        // Any other IEvent type is ignored without error.
        if (event is PrivacyApiEvent) {
            val payload = JSONObject()
            // org.json's put removes the key when the value is null, so a null actionType, content
            // or backtrace leaves that key out.
            payload.put("actionType", event.actionType)
            val actionContent = JSONObject()
            actionContent.put("timestamp", event.timestamp)
            actionContent.put("content", event.content)
            actionContent.put("backtrace", event.backtrace)
            actionContent.put("scene", event.scene)
            payload.put("actionContent", actionContent)
            mMonitor.n("pravicy_api_call", payload, null, null)

        }
    }

    override fun doReportInitEvnt(duration: Long) {
        val payload = JSONObject()
        payload.put("duration", duration)
        // Unlike doReport, the payload goes in the third argument slot and the second is null.
        mMonitor.n(
            "privacy_init_duration", null, payload, null
        )
    }
}
