/*
 * Opens CreateEventDialogFragment with the activity's current event in its arguments. The incoming
 * state is ignored.
 */
package com.zalvolia.android.ecp.calendar.impl.ui.activity

import app.calendar.callback.DayEventDetailState
import app.support.utils.AppUtils
import com.zalvolia.android.ecp.calendar.impl.widget.CreateEventDialogFragment

internal class DayEventDetailEditAction(private val activity: DayEventDetailActivity) :
  (DayEventDetailState) -> Unit {
  override fun invoke(newState: DayEventDetailState) {
    val dialogFragment = CreateEventDialogFragment()
    // The enter_from value tells the dialog which screen opened it.
    val bundle = AppUtils.newBundleWithString("enter_from", "DayEventDetailActivity")
    bundle.putSerializable("event", activity.event)
    dialogFragment.arguments = bundle
    dialogFragment.show(activity.supportFragmentManager, "CreateEventDialogFragment")
    // Changes made in the dialog are reported through the activity's onEventAction callback.
    dialogFragment.onEventUpdated = activity.onEventAction
  }
}
