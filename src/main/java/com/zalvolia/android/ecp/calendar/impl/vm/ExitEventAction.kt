/*
 * Builds an ExitEventReq from the stored calendar and event IDs when invoked. It returns the
 * account service's response, so it can be passed to launchRpc as a function.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.ExitEventReq
import com.zalvolia.android.ecp.model.ExitEventResp

/**
 * 退出日程action
 *
 */
class ExitEventAction(
  private val calendarId: Long,
  private val eventId: Long,
) : () -> ExitEventResp {

  override fun invoke(): ExitEventResp {
    return ExitEventReq().apply {
      this.calendarID = calendarId
      this.eventID = eventId
    }.let {
      IMApi.IMApiHelper.getAccountService().exitEvent(it)
    }
  }
}
