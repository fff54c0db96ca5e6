/*
 * A wrap-content popup menu whose content is the inflated menu layout; it is focusable and closes
 * on outside touches. Three entries simply dismiss it, while the create-group entry is first
 * passed to itemListener along with this popup.
 */
package com.zalvolia.android.ecp.main.frame.impl.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.zalvolia.android.ecp.R
import app.animation.setDebouncedClick
import app.switchrole.dialog.PopupDismissTask
import app.switchrole.dialog.PopupItemListener
import app.ui.binding2.MenuPopupWindowBinding
import app.ui.dialog.util.MainThreadRunner

class MenuPopupWindow(
    val context: Context,
    val itemListener: PopupItemListener,
) : PopupWindow(context) {
    val viewBinding = MenuPopupWindowBinding.inflate(LayoutInflater.from(context))

    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        animationStyle = R.style.menuPopupWindowAnim
        // A color of 0 gives a fully transparent background, so only the layout's own look shows.
        setBackgroundDrawable(ColorDrawable(0))
        contentView = viewBinding.root
        viewBinding.richScanView.setDebouncedClick {
            dismiss()
        }
        viewBinding.createGroupView.setDebouncedClick {
            itemListener.onMenuSelected(it, this)
            // Dismissal is posted through PopupDismissTask 100 ms later instead of happening at
            // once, so the popup stays open briefly after the listener returns.
            MainThreadRunner.postDelayed(
                PopupDismissTask(this),
                100,
            )
        }
        viewBinding.createDocView.setDebouncedClick {
            dismiss()
        }
        viewBinding.addContacts.setDebouncedClick {
            dismiss()
        }
    }
}
