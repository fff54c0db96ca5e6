/*
 * Reacts to each change of the add-member request: the Loading state shows the activity's loading
 * overlay, success reloads the class page, and failure shows a centered toast.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.clazz.model.TeacherMAddClassMemberResp
import com.zalvolia.android.ecp.ui.toast.CenterToast

fun ClassManagementFragment.handleAddMemberReq(asyncData: Async<TeacherMAddClassMemberResp?>) {
    LogDelegator.i("ClassManagementFragment", "addMemberReq 111: $asyncData")
    // Every state other than Loading, including Uninitialized, hides the overlay, so it goes away
    // whether the request succeeds or fails.
    when (asyncData) {
        is Loading -> {
            (this.activity as? BaseActivity)?.startLoading("邀请中")
                ?: (this.activity as? BaseActivity)?.startLoading()
        }

        else -> {
            (this.activity as? BaseActivity)?.stopLoading()
        }
    }
    when (asyncData) {
        is Success -> {
            refresh(true)
        }

        is Fail -> {
            // The toast needs a context, so it is skipped when the fragment is detached and
            // activity is null.
            this.activity?.let {
                CenterToast.showResToast(
                    it,
                    R.string.ecp_class_management_impl_class_member_add_fail
                )
            }
        }

        else -> {
        }
    }
}
