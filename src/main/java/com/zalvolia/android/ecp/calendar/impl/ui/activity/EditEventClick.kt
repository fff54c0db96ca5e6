/*
 * Click handler that opens editAction, like EditEventAgainClick.
 */
package com.zalvolia.android.ecp.calendar.impl.ui.activity

import android.view.View

internal class EditEventClick(private val activity: DayEventDetailActivity) : (View) -> Unit {
  override fun invoke(view: View) {
    activity.editAction()
  }
}
