/*
 * Shows the attendee list dialog when the state carries attendees, passing the count, the list and
 * the activity's event as serializable arguments.
 */
package com.zalvolia.android.ecp.calendar.impl.ui.activity

import android.os.Bundle
import app.calendar.callback.DayEventDetailState
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.AttendeeListFragment
import com.zalvolia.android.ecp.model.Attendee

internal class DayEventDetailAttendeesAction(private val activity: DayEventDetailActivity) :
  (DayEventDetailState) -> Unit {
  override fun invoke(newState: DayEventDetailState) {
    // With null attendees, nothing is shown.
    newState.attendees?.also {
      val fragment = AttendeeListFragment()
      val bundle = Bundle()
      // timestamp holds the total that AttendeeCollector last stored.
      bundle.putSerializable("attendee_num", activity.timestamp)
      // The cast only succeeds when the list is a java.util.ArrayList; any other List type throws
      // ClassCastException.
      bundle.putSerializable("attendees", it as java.util.ArrayList<Attendee>)
      bundle.putSerializable("event", activity.event)
      fragment.arguments = bundle
      fragment.show(activity.supportFragmentManager, "AttendeeListFragment")
    }
  }
}
