/*
 * Applies an edited event to the detail screen. It reloads attendees and refreshes the summary,
 * time, location, attendee text and reminder label, then copies the edited fields onto the
 * activity's own event.
 */
package com.zalvolia.android.ecp.calendar.impl.ui.activity

import android.graphics.Color
import com.zalvolia.android.ecp.model.Event

internal class DayEventDetailUpdateAction(private val activity: DayEventDetailActivity) :
  (Event, String) -> Unit {

  override fun invoke(event: Event, attendeeInfo: String) {
    val viewModel = activity.getViewModel()
    // The reload uses activity.event before the copy below runs.
    viewModel.loadAttendees(activity.event)

    activity.getBinding().eventSummary.text = event.summary
    activity.getBinding().eventTimeSummary.text = activity.formatEventTime(
      event.startTime,
      event.endTime,
      event
    )

    // A null location and a blank one such as "  " both show the 暂无 placeholder in the placeholder
    // color. Any other location is shown as entered, in the other color.
    event.location?.let {
      if (it.trim().isNotEmpty()) {
        activity.getBinding().eventLocation.text = event.location
        activity.getBinding().eventLocation.setTextColor(Color.parseColor("#0F1114"))
      } else {
        activity.getBinding().eventLocation.text = "暂无"
        activity.getBinding().eventLocation.setTextColor(Color.parseColor("#90969F"))
      }
    } ?: run {
      activity.getBinding().eventLocation.text = "暂无"
      activity.getBinding().eventLocation.setTextColor(Color.parseColor("#90969F"))
    }
    // AttendeeCollector may overwrite this text on its next emission with non-null attendees.
    activity.getBinding().eventTeamNumber.text = attendeeInfo

    // Copying onto activity.event lets later actions, such as the edit dialog and the attendee
    // list, receive the edited values.
    activity.event.summary = event.summary
    activity.event.startTime = event.startTime
    activity.event.endTime = event.endTime
    activity.event.location = event.location
    activity.event.reminder = event.reminder
    activity.event.uiPickAllDay = event.uiPickAllDay

    // The same uiPickAllDay flag picks both the index and the option list it is used with. A null
    // list falls back to 不提醒.
    val index = activity.findReminderIndex(activity.event.reminder, activity.event.uiPickAllDay)
    if (activity.event.uiPickAllDay) {
      activity.getBinding().noticeMsg.text = activity.allDayOptions?.get(index)?.name ?: "不提醒"
    } else {
      activity.getBinding().noticeMsg.text = activity.nonAllDayOptions?.get(index)?.name ?: "不提醒"
    }
  }
}
