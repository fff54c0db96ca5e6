/*
 * Opens the add-attendee picker, seeded with the items already selected in the fragment's view
 * model. Its confirmation is wired to AddAttendeeSelectionHandler, so the picked items flow back
 * into the view model.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.os.Bundle
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.AddAttendeeFragment
import app.calendar.dialog.AttendeeInputItem

/**
 * Click listener for opening the add attendee dialog.
 */
internal class OpenAddAttendeeClickListener(
    private val fragment: CreateEventDialogFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (PatchProxy.proxy(
                arrayOf(view),
                this,
                changeQuickRedirect,
                false,
                3470
            ).isSupported
        ) {
            return
        }
        if (fragment.activity == null) return

        // The cast requires the view model to return an ArrayList, which putSerializable can
        // store. Any other list type throws a ClassCastException here.
        val selectedItems = fragment.viewModelOf.getSelectedItemModels() as ArrayList<AttendeeInputItem>
        val selectedListBundle = Bundle().apply {
            putSerializable("selectedList", selectedItems)
        }

        val addAttendeeFragment = AddAttendeeFragment().apply {
            arguments = selectedListBundle
            onSelectionConfirmed = AddAttendeeSelectionHandler(fragment)
        }
        addAttendeeFragment.show(fragment.parentFragmentManager, "AddAttendeeFragment")
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
