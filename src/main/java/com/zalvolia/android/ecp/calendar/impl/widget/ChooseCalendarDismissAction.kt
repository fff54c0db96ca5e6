/*
 * A no-argument callback object that dismisses the given choose-calendar dialog when invoked.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import app.calendar.dialog.ChooseCalendarDialogFragment

class ChooseCalendarDismissAction(private val chooseCalendarDialog: ChooseCalendarDialogFragment) :
    () -> Unit {
    override fun invoke() {
        chooseCalendarDialog.dismiss()
    }
}
