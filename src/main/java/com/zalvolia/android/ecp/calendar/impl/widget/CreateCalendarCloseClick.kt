/*
 * A click callback that dismisses the create-calendar dialog and then runs its onDismiss callback,
 * if one is set.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.view.View
import app.calendar.dialog.CreateCalendarDialogFragment

class CreateCalendarCloseClick(private val createCalendarDialog: CreateCalendarDialogFragment) :
    (View) -> Unit {
    override fun invoke(v: View) {
        createCalendarDialog.dismiss()
        createCalendarDialog.onDismiss?.invoke()
    }
}
