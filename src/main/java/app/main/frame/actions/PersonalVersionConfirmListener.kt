/*
 * Confirms the ActionDialog for CreatePersonalVersionActivity. Any button click ticks the policy
 * checkbox, dismisses the dialog and then starts creating the personal version, whichever index
 * was pressed.
 */
package app.main.frame.actions

import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.main.frame.impl.CreatePersonalVersionActivity
import app.dialog.ActionDialog

internal class PersonalVersionConfirmListener(activity: CreatePersonalVersionActivity) :
    ActionDialog.ButtonClickListener {

    private val activity = activity

    override fun onClick(dialog: ActionDialog, which: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, dialog, which), null, null, true, 11923).isSupported) {
            return
        }
        activity.viewBinding.checkBoxPolicy.isChecked = true
        dialog.dismiss()
        activity.createPersonalVersion()
    }
}
