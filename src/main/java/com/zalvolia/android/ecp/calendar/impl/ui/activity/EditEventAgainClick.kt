/*
 * Click handler that opens the activity's editAction, like EditEventClick.
 */
package com.zalvolia.android.ecp.calendar.impl.ui.activity

import android.view.View

internal class EditEventAgainClick(private val activity: DayEventDetailActivity) : (View) -> Unit {

  override fun invoke(view: View) {
    activity.editAction()
  }
}
