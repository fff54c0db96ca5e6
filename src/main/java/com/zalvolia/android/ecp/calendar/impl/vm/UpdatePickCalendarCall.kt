/*
 * Deferred request: calling it sets the captured picked flag for one calendar and returns the
 * account service's response.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.Calendar
import com.zalvolia.android.ecp.model.UpdatePickedCalendarReq
import com.zalvolia.android.ecp.model.UpdatePickedCalendarResp

class UpdatePickCalendarCall(private val pick: Boolean, private val calendar: Calendar) :
    Function0<UpdatePickedCalendarResp> {

    override fun invoke(): UpdatePickedCalendarResp {
        val req = UpdatePickedCalendarReq()
        req.picked = pick
        // A single-element list, so each request changes the picked flag of only this calendar.
        req.calendarIDs = mutableListOf(calendar.calendarID)
        return IMApi.IMApiHelper.getAccountService().updatePickedCalendar(req)
    }
}
