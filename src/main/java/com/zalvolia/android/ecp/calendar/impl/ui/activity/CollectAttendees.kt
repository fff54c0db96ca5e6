/*
 * Feeds every state from the view model's flow into an AttendeeCollector.
 */
package com.zalvolia.android.ecp.calendar.impl.ui.activity

suspend fun DayEventDetailActivity.collectAttendees() {
  getViewModel().stateFlow.collect(
    AttendeeCollector(activity = this)
  )
}
