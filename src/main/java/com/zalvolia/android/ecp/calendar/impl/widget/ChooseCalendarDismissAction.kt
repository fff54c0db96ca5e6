package com.zalvolia.android.ecp.calendar.impl.widget

import app.calendar.dialog.ChooseCalendarFragment

/**
 * Callback object that dismisses the given dialog when invoked.
 */
class ChooseCalendarDismissAction(private val chooseCalendarDialog: ChooseCalendarFragment) :
    () -> Unit {
    override fun invoke() {
        chooseCalendarDialog.dismiss()
    }
}
