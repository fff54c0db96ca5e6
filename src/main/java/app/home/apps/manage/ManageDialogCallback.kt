/*
 * Reacts to the outcome of a common-app update for the manage sheet. Both outcomes first dismiss
 * the loading dialog if one exists and then dismiss the sheet; a failure also shows a centered
 * warning toast before the sheet closes.
 */
package app.home.apps.manage

import com.zalvolia.android.ecp.home.dialog.AppsManageSheetDialog
import com.zalvolia.android.ecp.home.viewModel.commonapp.ICommonAppCache
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.ui.toast.ToastDrawable

class ManageDialogCallback(private val dialog: AppsManageSheetDialog) : ICommonAppCache.UpdateCallback {
  override fun onSuccess() {
    dialog.loadingDialog?.dismiss()
    dialog.dismiss()
  }

  override fun onFailure() {
    dialog.loadingDialog?.dismiss()
    CenterToast.showToast(dialog.requireActivity(), "请求失败", ToastDrawable.TYPE_WARNING)
    dialog.dismiss()
  }
}
