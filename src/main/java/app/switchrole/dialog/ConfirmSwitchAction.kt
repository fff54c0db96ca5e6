/*
 * Runs when a member is picked in SwitchRoleForSpecialDialog and replaces that dialog with an
 * ActionDialog asking the user to confirm the switch. The sub-message combines the member's org
 * name with the current user's username, which is empty when there is no current user. Cancel goes
 * to SwitchRoleDismissListener and the switch button to SwitchMemberListener for that member.
 */
package app.switchrole.dialog

import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.main.frame.impl.view.SwitchRoleForSpecialDialog
import com.zalvolia.android.ecp.model.MemberInfo
import com.zalvolia.android.ecp.ui.extension.getString
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import app.dialog.ActionDialog
import app.dialog.ButtonStyle

class ConfirmSwitchAction(val dialog: SwitchRoleForSpecialDialog) : (MemberInfo) -> Unit {
    override fun invoke(memberInfo: MemberInfo) {
        // The context is read before the dialog is dismissed at the end.
        val context = dialog.context
        val builder = ActionDialog.Builder(context)
        builder.setTitle(R.string.confirm_switch)
        builder.setMessage(R.string.switch_message)
        val currentUser = UserInfoDelegate.currentSelfUserInfo()
        val username = currentUser?.username ?: ""
        builder.subMessage = getString(
            R.string.ecp_main_frame_impl_immediately_switch_desc,
            memberInfo.orgName,
            username
        )
        builder.addActionRes(R.string.ui_cancel, ButtonStyle.WHITE_LEFT_BOTTOM, SwitchRoleDismissListener(dialog))
        builder.addActionRes(R.string.ui_switch, ButtonStyle.WHITE_RIGHT_BOTTOM, SwitchMemberListener(memberInfo, dialog))
        val confirmDialog = builder.create()
        // Stored so that SwitchRoleCallback can close this confirmation on success or failure.
        dialog.dialog = confirmDialog
        confirmDialog?.show()
        // The picker is dismissed after the confirmation is shown, so only the confirmation stays
        // visible.
        dialog.dismiss()
    }
}
