package app.login

import app.dialog.ActionDialog
import com.zalvolia.android.ecp.login.PhoneInputActivity

/**
 * Agreeing in the reminder checks the policy box for the user and closes the reminder.
 */
class AgreementDialogListener(private val activity: PhoneInputActivity) : ActionDialog.ButtonClickListener {
    override fun onClick(dialog: ActionDialog, index: Int) {
        activity.inputViewbinding.policyCheckBox.isChecked = true
        dialog.dismiss()
    }
}
