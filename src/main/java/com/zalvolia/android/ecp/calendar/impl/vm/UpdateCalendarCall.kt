/*
 * Deferred request: calling it builds an update request from the captured calendar and returns the
 * account service's response.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.Calendar
import com.zalvolia.android.ecp.model.UpdateCalendarReq
import com.zalvolia.android.ecp.model.UpdateCalendarResp

class UpdateCalendarCall(private val calendar: Calendar) :
    Function0<UpdateCalendarResp> {

    override fun invoke(): UpdateCalendarResp {
        val req = UpdateCalendarReq()
        // Only the ID, color and description go into the request; the other Calendar fields are
        // not sent.
        req.calendarID = calendar.calendarID
        req.color = calendar.color
        req.description = calendar.description
        return IMApi.IMApiHelper.getAccountService().updateCalendar(req)
    }
}
