package com.zalvolia.android.ecp.classmanagement.impl

import android.view.View
import com.airbnb.mvrx.withState
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi

internal class GroupClickListener(
    private val fragment: ClassManagementDetailFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        LogDelegator.i("ClassManagementDetailFragment", "groupClickView: ")
        val state = withState(fragment.classManagementDetailViewModel) { it }
        // classInfo and classGroup come straight from the current state: nothing opens without a
        // class, no groups read as none. The call is skipped when getInstance() returns null.
        IClassManagementApi.getInstance()?.enterClassGroup(
            view.context,
            state.classInfo ?: return,
            state.classGroup.orEmpty(),
            true
        )
    }
}
