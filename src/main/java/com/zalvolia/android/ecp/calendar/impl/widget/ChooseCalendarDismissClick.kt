/*
 * A click callback that ignores the clicked view and simply dismisses the given choose-calendar
 * dialog.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.view.View
import app.calendar.dialog.ChooseCalendarDialogFragment

class ChooseCalendarDismissClick(private val chooseCalendarDialog: ChooseCalendarDialogFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        chooseCalendarDialog.dismiss()
    }
}
