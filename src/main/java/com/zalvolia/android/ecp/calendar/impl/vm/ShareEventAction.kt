/*
 * Sends a share request for one event and returns the account service's response. The view model's
 * selected user and chat ID lists are read at the moment invoke runs, not when the action is
 * created.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.ShareEventReq
import com.zalvolia.android.ecp.model.ShareEventResp

/**
 * 分享日程action
 *
 */
class ShareEventAction(
  private val eventId: Long,
  private val viewModel: DayEventDetailViewModel,
) : () -> ShareEventResp {

  override fun invoke(): ShareEventResp {
    return ShareEventReq().apply {
      this.eventID = eventId
      this.users = viewModel.selectedUserIds
      this.chatIds = viewModel.selectedChatIds
    }.let {
      IMApi.IMApiHelper.getAccountService().shareEvent(it)
    }
  }
}
