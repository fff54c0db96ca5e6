/*
 * Backs an event's detail screen. Attendee loading writes its result into DayEventDetailState
 * through setState. Sharing and leaving run as action objects through launchRpc, and their outcome
 * goes to a callback object. The three selection lists are mutable state held by the view model.
 * ShareEventAction reads the user and chat ID lists when it runs, so they must be filled before
 * shareEvent, and clearSelection resets them.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import com.airbnb.mvrx.MavericksViewModel
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.contact.api.ContactsOutputItem
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.AttendeeListReq
import com.zalvolia.android.ecp.model.AttendeeListResp
import com.zalvolia.android.ecp.model.Event
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.ui.toast.ToastDrawable

import app.calendar.callback.DayEventDetailState
import app.calendar.callback.ExitEventCallback
import app.calendar.callback.ShareEventCallback
import app.rpc.launchRpc
import app.rpc.invoke.callback.RpcCallback

import java.util.ArrayList

class DayEventDetailViewModel(
  initialState: DayEventDetailState,
) : MavericksViewModel<DayEventDetailState>(initialState) {

  /**
   * ShareEventAction sends only the two ID lists below, so contacts kept here do not reach the
   * share request.
   */
  val selectedContacts = ArrayList<ContactsOutputItem>()

  val selectedUserIds: MutableList<Long> = ArrayList<Long>()

  val selectedChatIds: MutableList<Long> = ArrayList<Long>()

  /**
   * Empties all three lists together, so a later share does not resend earlier picks.
   */
  fun clearSelection() {
    selectedContacts.clear()
    selectedUserIds.clear()
    selectedChatIds.clear()
  }

  /**
   * Passed unchanged, and possibly null, into ShareEventCallback or ExitEventCallback.
   */
  interface ActionCallback {
    fun onSuccess()
    fun onError(errorMsg: String?)
    fun onFail(code: Int, errorMsg: String?)
  }

  /**
   * Shares the event with the selected users and chats.
   */
  fun shareEvent(eventId: Long, callback: ActionCallback?) {
    launchRpc(viewModelScope, ShareEventAction(eventId, this), ShareEventCallback(callback, this))
  }

  /**
   * Leaves the event; it disappears from the user's calendar as a deleted one does.
   */
  fun exitEvent(calendarId: Long, eventId: Long, callback: ActionCallback?) {
    launchRpc(viewModelScope, ExitEventAction(calendarId, eventId), ExitEventCallback(callback, eventId))
  }

  fun loadAttendees(event: Event) {
    launchRpc(viewModelScope, {
      AttendeeListReq().apply {
        calendarID = event.calendarID
        eventID = event.eventID
        // Only the first page is fetched: offset 0, limit 10. The response's hasMore tells whether
        // attendees exist beyond these ten.
        offset = 0
        limit = 10
      }.let {
        IMApi.IMApiHelper.getAttendeeList(it)
      }
    }, object : RpcCallback<AttendeeListResp> {
      override fun onSuccess(ret: AttendeeListResp?) {
        // Success needs a non-null response whose baseResp has statusCode 0. A missing response or
        // baseResp counts as failure and shows the server message or a fallback text.
        val isSuccess = ret?.baseResp?.run { statusCode == 0 } ?: false
        if (isSuccess) {
          ret?.let {
            setState {
              // Replaces the attendee list rather than appending to it, which matches always
              // requesting from offset 0.
              copy(hasMore = it.hasMore, attendees = it.attendees, total = it.total)
            }
          }
        } else {
          CenterToast.showTopToast(ret?.baseResp?.statusMessage ?: "服务异常，请重试", ToastDrawable.TYPE_WARNING)
        }
      }

      // Transport failures show a fixed warning toast and leave the state unchanged.
      override fun onFailure(e: RpcException) {
        CenterToast.showTopToast("网络异常，请重试", ToastDrawable.TYPE_WARNING)
      }
    })
  }
}
