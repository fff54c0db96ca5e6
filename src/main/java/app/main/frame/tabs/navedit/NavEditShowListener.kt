/*
 * When the bottom sheet dialog is shown, sets its peek height to the sheet view's laid-out height,
 * so the collapsed state shows the whole sheet.
 */
package app.main.frame.tabs.navedit

import android.content.DialogInterface
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.google.android.material.bottomsheet.BottomSheetDialog

object NavEditShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        if (PatchProxy.proxy(
                arrayOf<Any>(dialog),
                null,
                null,
                true,
                12533
            ).isSupported
        ) {
            return
        }
        (dialog as BottomSheetDialog).let {
            it.findViewById<View>(R.id.design_bottom_sheet)?.let { sheetView ->
                it.behavior.peekHeight = sheetView.height
                // Requests layout from the grandparent so the new peek height takes effect. If
                // design_bottom_sheet isn't found, nothing changes.
                sheetView.parent.parent.requestLayout()
            }
        }
    }
}
