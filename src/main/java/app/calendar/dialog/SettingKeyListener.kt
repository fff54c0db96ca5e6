/*
 * Handles the back key for the settings dialog. On key-up of back, unsaved edits (colorChanged)
 * bring up a confirmation dialog, and confirming it dismisses the settings fragment. With no edits
 * the fragment is dismissed at once. Other keys and events return false.
 */
package app.calendar.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import com.zalvolia.android.ecp.calendar.impl.widget.SettingDialogFragment

class SettingKeyListener(val fragment: SettingDialogFragment) : DialogInterface.OnKeyListener {
    /**
     * Confirm handler that closes the settings fragment it was built with.
     */
    class DismissCallback(val fragment: SettingDialogFragment): DeleteConfirmDialogFragment.OnConfirmListener {
        override fun onConfirm() {
            fragment.dismiss()
        }
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the release of the key acts; the press falls through and returns false.
        if (event?.action == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (fragment.colorChanged) {
                    DeleteConfirmDialogFragment().apply {
                        // The confirmation title, passed under "title", warns that leaving clears
                        // this session's input.
                        arguments = Bundle().apply { putString("title", "退出后本次记录将清空，确认退出吗") }
                        callback = DismissCallback(fragment)
                    }.show(fragment.childFragmentManager, "DeleteDialogFragment")
                } else {
                    fragment.dismiss()
                }
                return true
            }
        }
        return false
    }
}
