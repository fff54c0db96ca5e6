/*
 * Shows a top toast with the load-failed text when the state's listStatus is 7; any other status
 * shows nothing.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.state.ClassManagementState
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.toast.CenterToast

object LoadFailedToast : (@JvmSuppressWildcards ClassManagementState) -> Unit {
  override fun invoke(state: ClassManagementState) {
    if (7 == state.listStatus) {
      CenterToast.showTopResToast(R.string.ecp_class_management_impl_load_failed_toast)
    }
  }
}
