/*
 * A click handler for one option row in a RemindTimeDialog: it highlights the clicked row, clears
 * the others, and stores the row's index and its option's value on the dialog, which
 * RemindTimeConfirmListener later hands to the callback.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.view.View
import app.calendar.dialog.RemindTimeDialog
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.model.StrValSelectOption

/**
 * views and options are read at the same position, index, so the two lists must line up row by
 * row.
 */
class RemindTimeSelectListener(
    private val views: ArrayList<ChooseTextItemView>,
    private val index: Int,
    private val dialog: RemindTimeDialog,
    private val options : List<StrValSelectOption>
    ) :
    ((View) -> Unit) {

    override fun invoke(view: View) {
        if(PatchProxy.proxy(arrayOf<Any?>(view),this,changeQuickRedirect,false,3600).isSupported) return

        for (targetIndex in 0..views.lastIndex) {
            if (index == targetIndex) {
                views[targetIndex].refresh(true)
                // selectIndex is only set when index falls inside views.
                dialog.selectIndex = targetIndex
            } else {
                views[targetIndex].refresh(false)
            }
        }
        // selectedValue is taken from options after the loop, whether or not index matched a view.
        dialog.selectedValue = options[index].value
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
