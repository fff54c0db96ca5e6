/*
 * Click handler that shows the activity's delete-event dialog.
 */
package com.zalvolia.android.ecp.calendar.impl.ui.activity

import android.view.View

internal class DeleteEventClick(private val activity: DayEventDetailActivity) : (View) -> Unit {
  override fun invoke(view: View) {
    activity.showDeleteEventDialog()
  }
}
