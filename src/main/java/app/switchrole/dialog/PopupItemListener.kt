/*
 * Callback that receives the clicked view and its MenuPopupWindow when a menu entry is selected.
 */
package app.switchrole.dialog

import android.view.View
import com.zalvolia.android.ecp.main.frame.impl.view.MenuPopupWindow

interface PopupItemListener {
    fun onMenuSelected(view: View, popupWindow: MenuPopupWindow)
}
