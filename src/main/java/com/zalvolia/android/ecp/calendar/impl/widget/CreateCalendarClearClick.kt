/*
 * A click callback that empties the create-calendar dialog's search field and hides its clear
 * button. The dialog's binding must be non-null when it is clicked, because the !! throws
 * otherwise.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.view.View
import app.calendar.dialog.CreateCalendarDialogFragment

class CreateCalendarClearClick(private val createCalendarDialog: CreateCalendarDialogFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        createCalendarDialog.binding!!.searchEditText.setText("")
        createCalendarDialog.binding!!.clearText.visibility = View.INVISIBLE
    }
}
