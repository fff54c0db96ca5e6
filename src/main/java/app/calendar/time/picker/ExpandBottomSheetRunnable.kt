package app.calendar.time.picker

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.widget.editmulitview.EditMultiTimeDialog

/**
 * Run once the time editor's view is laid out: opens its bottom sheet fully and hands the sheet's
 * behaviour to the dialog, whose callback keeps a drag from closing it.
 */
class ExpandBottomSheetRunnable(private val view: View, private val dialog: EditMultiTimeDialog) : Runnable {
    override fun run() {
        val sheet = dialog.dialog?.findViewById<View>(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(sheet)
        dialog.bottomSheetBehavior2 = behavior
        behavior.addBottomSheetCallback(dialog.bottomSheetCallback)
        behavior.peekHeight = view.height
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
