/*
 * Click handler for a popup entry that runs the item's own listener first and then dismisses the
 * popup it sits in.
 */
package com.zalvolia.android.ecp.classmanagement.impl.utils

import android.view.View
import app.classmanagement.model.ClassManagementItemProps as ClassItemProps

class PopupDismissListener(
    private val item: ClassItemProps,
    private val popWnd: SpringPopupWindow,
) : (View) -> Unit {
    override fun invoke(view: View) {
        item.listener.invoke()
        popWnd.dismiss()
    }
}
