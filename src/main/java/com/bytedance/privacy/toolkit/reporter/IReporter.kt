/*
 * Reporting contract: report one event, which may throw JSONException, or report an initialization
 * duration.
 */
package com.bytedance.privacy.toolkit.reporter

import com.bytedance.privacy.toolkit.bean.IEvent
import org.json.JSONException

interface IReporter {

    @Throws(JSONException::class)
    fun doReport(event: IEvent)

    fun doReportInitEvnt(duration: Long)
}
