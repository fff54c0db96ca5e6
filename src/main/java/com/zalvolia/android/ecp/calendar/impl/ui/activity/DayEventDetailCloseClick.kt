/*
 * Click handler that finishes the detail activity, closing the screen.
 */
package com.zalvolia.android.ecp.calendar.impl.ui.activity

import android.view.View

internal class DayEventDetailCloseClick(private val activity: DayEventDetailActivity) :
  (View) -> Unit {
  override fun invoke(view: View) {
    activity.finish()
  }
}
