/*
 * Click handler that delegates to the activity's pickShareContacts.
 */
package com.zalvolia.android.ecp.calendar.impl.ui.activity

import android.view.View

internal class PickShareContactsClick(private val activity: DayEventDetailActivity) : (View) -> Unit {
  override fun invoke(view: View) {
    activity.pickShareContacts()
  }
}
