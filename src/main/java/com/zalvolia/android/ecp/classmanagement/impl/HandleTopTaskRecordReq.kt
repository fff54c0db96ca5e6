/*
 * Maps each state of the top request onto the fragment's UI. Loading starts the loading indicator,
 * and every other state stops it before doing anything else.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.toast.CenterToast

suspend fun ClassManagementDetailSubFragment<*, *, *, *, *>.handleTopTaskRecordReq(topTaskRecordReq: Async<*>) {
  LogDelegator.i(
    "ClassManagementDetailSubFragment",
    "classManagementDetailSubViewModel topTaskRecordReq: $this $topTaskRecordReq "
  )
  when (topTaskRecordReq) {
    is Success -> {
      stopLoading()
      // After a successful request, the tasks are fetched again so the list reflects the change.
      fetchClassManagementTask()
    }
    is Loading -> {
      startLoading()
    }
    is Fail -> {
      stopLoading()
      // The failure toast needs an activity, so it is skipped when the fragment has none.
      activity?.let {
        CenterToast.showResToast(
          it,
          R.string.ecp_class_management_impl_class_detail_sub_top_fail
        )
      }
    }
    else -> {
      // Any remaining state, such as Uninitialized, only stops loading.
      stopLoading()
    }
  }
}
