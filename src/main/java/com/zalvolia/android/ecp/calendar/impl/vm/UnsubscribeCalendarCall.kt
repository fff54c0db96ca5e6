/*
 * Deferred request: calling it builds an unsubscribe request for the captured calendar ID and
 * returns the account service's response.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.UnsubscribeCalendarReq
import com.zalvolia.android.ecp.model.UnsubscribeCalendarResp

class UnsubscribeCalendarCall(private val calendarID: Long) :
    Function0<UnsubscribeCalendarResp> {
    override fun invoke(): UnsubscribeCalendarResp {
        val req = UnsubscribeCalendarReq()
        req.calendarID = calendarID
        return IMApi.IMApiHelper.getAccountService().unsubscribeCalendar(req)
    }
}
