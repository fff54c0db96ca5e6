/*
 * Handles a member being picked: any open dialog is dismissed, and if the picked member matches
 * the view model's current member nothing more happens. Otherwise a confirmation dialog with
 * cancel and switch actions is built, stored on the activity and shown, and the switch action
 * receives the picked member.
 */
package com.zalvolia.android.ecp.main.frame.impl

import app.dialog.ActionDialog
import app.dialog.ButtonStyle
import app.main.frame.actions.DismissMainDialogCallback
import app.main.frame.actions.SwitchMemberCallback
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.model.MemberInfo
import com.zalvolia.android.ecp.model.MemberType
import com.zalvolia.android.ecp.ui.extension.getString
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate

internal class MemberSelectHandler(private val activity: MainActivity) : (MemberInfo) -> Unit {

    override fun invoke(info: MemberInfo) {
        // Runs before the check, so picking the current member still closes whatever dialog was
        // open.
        activity.dialog?.dismiss()

        // Parents are matched by organisation and student, everyone else by organisation only
        fun isMemberCurrent(task: MemberInfo?): Boolean {
            if (task == null) return false
            with(info) {
                // A type mismatch rejects the match first, so equal organisation ids never make
                // members of different types current.
                if (task.memberType != memberType) return false
                return if (memberType == MemberType.Parent.value) {
                    // For example, a parent entry with the same orgID but a different studentID is
                    // not current, so the confirmation dialog still appears.
                    task.orgID == orgID && task.studentID == studentID
                } else {
                    task.orgID == orgID
                }
            }
        }

        fun isMemberTemporary(): Boolean {
            return isMemberCurrent(activity.mainViewModel.memberInfo.value)
        }

        if (isMemberTemporary()) return

        // Stored on the activity so the dismiss call at the top of a later pick can close it.
        activity.dialog = ActionDialog.Builder(activity).run {
            setTitle(R.string.confirm_switch)
            setMessage(R.string.switch_message)
            subMessage = getString(
                R.string.ecp_main_frame_impl_immediately_switch_desc,
                info.orgName,
                UserInfoDelegate.currentSelfUserInfo()?.username ?: ""
            )

            addActionRes(
                R.string.ui_cancel,
                ButtonStyle.WHITE_LEFT_BOTTOM_ALT,
                DismissMainDialogCallback(activity)
            )
            addActionRes(
                R.string.ui_switch,
                ButtonStyle.WHITE_RIGHT_BOTTOM,
                SwitchMemberCallback(activity, info)
            )

            create()
        }

        activity.dialog?.show()
    }
}
