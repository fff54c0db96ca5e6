/*
 * Deferred request: calling it sends a subscribe-calendar update built from the captured calendar
 * and returns the account service's response.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.Calendar
import com.zalvolia.android.ecp.model.UpdateSubscribeCalendarReq
import com.zalvolia.android.ecp.model.UpdateSubscribeCalendarResp

class UpdateSubscribeCalendarCall(private val calendar: Calendar) :
    Function0<UpdateSubscribeCalendarResp> {

    override fun invoke(): UpdateSubscribeCalendarResp {
        val req = UpdateSubscribeCalendarReq()
        req.calendarID = calendar.calendarID
        // Only the calendar ID and color go into the request; other fields, description included,
        // are not sent.
        req.color = calendar.color
        return IMApi.IMApiHelper.getAccountService().updateSubscribeCalendar(req)
    }
}
