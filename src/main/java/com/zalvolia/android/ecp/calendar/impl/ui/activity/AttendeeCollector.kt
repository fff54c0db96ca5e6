/*
 * Renders attendee state from the detail screen's view model. Each emitted state refills the
 * avatar strip adapter held on the activity as contentHolder. It also updates the attendee-count
 * label and stores the total on the activity as timestamp, which the attendee list dialog reads
 * later.
 */
package com.zalvolia.android.ecp.calendar.impl.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.adapter.TeamImageAdapter
import app.calendar.callback.DayEventDetailState
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.model.AttendeeType
import kotlinx.coroutines.flow.FlowCollector

internal class AttendeeCollector(private val activity: DayEventDetailActivity) :
  FlowCollector<DayEventDetailState> {
  override suspend fun emit(value: DayEventDetailState) {
    LogDelegator.d(
      "EDayEventDetailActivity",
      "attendees=${value.attendees}"
    )
    // The horizontal avatar list is set up on the first emission only
    if (activity.contentHolder == null) {
      activity.contentHolder = TeamImageAdapter()
      activity.getBinding().teamImage.also {
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        it.layoutManager = layoutManager
        it.adapter = activity.contentHolder
      }
    }

    // A state without attendees leaves the previous avatars, count label and timestamp untouched.
    if (value.attendees == null) {
      return
    }
    // Clearing first makes each emission replace the avatar list rather than append to it.
    activity.contentHolder?.avatarUrls?.clear()
    for (i in 0 until value.attendees.size) {
      // Chat attendees take the conversation avatar and User attendees take the user avatar.
      // Attendees of any other type, or with missing info, are skipped, so the strip can hold
      // fewer avatars than total. A null URL is added as an empty string, which keeps that
      // attendee's slot.
      if (value.attendees[i].type == AttendeeType.Chat.value) {
        value.attendees[i].chat.conversationCoreInfo?.also {
          activity.contentHolder?.avatarUrls?.add(it.avatarURL ?: "")
        }
      } else if (value.attendees[i].type == AttendeeType.User.value) {
        value.attendees[i].user.userInfo?.also {
          activity.contentHolder?.avatarUrls?.add(it.avatar ?: "")
        }
      }
    }

    activity.contentHolder?.notifyDataSetChanged()
    // The label shows total from the state, not the number of avatars collected above.
    activity.getBinding().eventTeamNumber.text = "${value.total}位参与人"
    // DayEventDetailAttendeesAction passes this value as attendee_num.
    activity.timestamp = value.total
  }
}
