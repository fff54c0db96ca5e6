/*
 * Turns each dissolve-class status into UI on EditClassInfoActivity. LOADING starts the loading
 * state. SUCCESS stops it and opens a dialog with a title, a message and a single confirm action.
 * FAIL stops it and shows a top toast. Null or any other value does nothing.
 */
package app.classmanagement

import androidx.lifecycle.Observer
import app.dialog.ActionDialog
import app.dialog.ButtonStyle
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.impl.EditClassInfoActivity
import com.zalvolia.android.ecp.classmanagement.impl.viewmodel.OperationStatusEnum
import com.zalvolia.android.ecp.ui.toast.CenterToast

class DissolveClassObserver(private val activity: EditClassInfoActivity) : Observer<OperationStatusEnum?> {
    override fun onChanged(t: OperationStatusEnum?) {
        if (PatchProxy.proxy(arrayOf(activity, t), null, null, true, 4265).isSupported) return
        when (t) {
            OperationStatusEnum.LOADING -> activity.startLoading()
            OperationStatusEnum.SUCCESS -> {
                activity.stopLoading()
                val builder = ActionDialog.Builder(activity)
                builder.setTitle(R.string.ecp_class_management_impl_has_dissolve_class_confirm)
                builder.setMessage(R.string.ecp_class_management_impl_has_dissolve_class_desc)
                // The confirm button is the dialog's only action, and its listener receives the
                // activity.
                builder.addActionRes(R.string.global_confirm, ButtonStyle.WHITE_RIGHT_BOTTOM, EditClassInfoExitDialogListener(activity))
                builder.create().show()
            }
            OperationStatusEnum.FAIL -> {
                activity.stopLoading()
                CenterToast.showTopResToast(R.string.ecp_class_management_impl_dissolve_class_fail)

            }
            else -> {
            }
        }
    }
}
