package app.classmanagement

import androidx.lifecycle.Observer
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.impl.EditClassInfoActivity
import com.zalvolia.android.ecp.classmanagement.impl.viewmodel.OperationStatusEnum
import com.zalvolia.android.ecp.ui.toast.CenterToast

/**
 * Follows quitting the class: loading while it runs; once out of the class the home screen opens
 * in place of the edit screen; a failure says so.
 */
class QuitClassObserver(private val activity: EditClassInfoActivity) : Observer<OperationStatusEnum?> {
    override fun onChanged(status: OperationStatusEnum?) {
        when (status) {
            OperationStatusEnum.LOADING -> activity.startLoading()
            OperationStatusEnum.SUCCESS -> {
                activity.stopLoading()
                SmartRouter.buildRoute(activity, "//app_home").open()
                activity.finish()
            }
            OperationStatusEnum.FAIL -> {
                activity.stopLoading()
                CenterToast.showTopResToast(R.string.ecp_class_management_impl_quit_class_fail)
            }
            else -> {
            }
        }
    }
}
