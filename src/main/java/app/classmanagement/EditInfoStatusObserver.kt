package app.classmanagement

import androidx.lifecycle.Observer
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.impl.EditClassInfoActivity
import com.zalvolia.android.ecp.classmanagement.impl.viewmodel.EditStatusEnum
import com.zalvolia.android.ecp.ui.toast.CenterToast

/**
 * Follows an edit of the class on the edit screen: loading while it runs; on success the screen
 * shows the saved class and an open edit page closes; a failure says so.
 */
class EditInfoStatusObserver(private val activity: EditClassInfoActivity) : Observer<EditStatusEnum?> {
    override fun onChanged(status: EditStatusEnum?) {
        when (status) {
            EditStatusEnum.EDITING -> activity.startLoading()
            EditStatusEnum.SUCCESS -> {
                activity.stopLoading()
                activity.viewModel.classInfo?.let {
                    activity.classInfo = it
                    activity.bindClassInfo(it)
                }
                if (activity.supportFragmentManager.backStackEntryCount > 0) {
                    activity.supportFragmentManager.popBackStack()
                }
                CenterToast.showTopResToast(R.string.ecp_class_management_impl_edit_success)
            }
            EditStatusEnum.FAIL -> {
                activity.stopLoading()
                CenterToast.showTopResToast(R.string.ecp_class_management_impl_edit_fail)
            }
            else -> {
            }
        }
    }
}
