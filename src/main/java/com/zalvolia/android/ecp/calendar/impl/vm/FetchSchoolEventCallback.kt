/*
 * Receives a CalendarEventListState and does nothing with it.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import app.calendar.callback.CalendarEventListState

internal object FetchSchoolEventCallback : (CalendarEventListState) -> Unit {
  override fun invoke(state: CalendarEventListState) {

  }
}
