/*
 * Handles the result of a member switch started from SwitchRoleForSpecialDialog. On success it
 * dismisses the dialog and any confirmation stored in its dialog field. On failure it closes only
 * the confirmation and shows a centered error toast, leaving the dialog itself open.
 */
package app.switchrole.dialog

import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.main.frame.impl.view.SwitchRoleForSpecialDialog
import com.zalvolia.android.ecp.model.MemberInfo
import com.zalvolia.android.ecp.ui.toast.CenterToast
import app.chatter.callback.MemberInfoCallback

class SwitchRoleCallback(val dialog: SwitchRoleForSpecialDialog) : MemberInfoCallback {
    override fun onSuccess(memberInfo: MemberInfo) {
        this.dialog.dismiss()
        val confirmDialog = this.dialog.dialog
        // The field is null when no confirmation dialog was ever created.
        if (confirmDialog != null) {
            confirmDialog.dismiss()
        }
    }

    override fun onFail(errorCode: Int, errorMsg: String) {
        val confirmDialog = this.dialog.dialog
        if (confirmDialog != null) {
            confirmDialog.dismiss()
        }

        CenterToast.showTopResToast(R.string.switch_role_fail)
    }
}
