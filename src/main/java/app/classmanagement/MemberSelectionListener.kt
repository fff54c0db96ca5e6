package app.classmanagement

import app.dialog.ActionDialog
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.EditClassInfoActivity

/**
 * The "transfer" action of the dialog an admin teacher gets on quitting: closes the dialog and
 * opens the member choice for the transfer (request code 1, as the transfer entry does).
 */
class MemberSelectionListener(private val activity: EditClassInfoActivity) : ActionDialog.ButtonClickListener {
    override fun onClick(dialog: ActionDialog, index: Int) {
        dialog.dismiss()
        IClassManagementApi.getInstance()?.enterClassMemberSelected(activity, 1, activity.classInfo, false, false)
    }
}
