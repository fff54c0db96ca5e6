package com.zalvolia.android.ecp.classmanagement.impl

import android.view.View
import arch.mvi.runBlockOn
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi

internal class GroupClickListener(
    private val fragment: ClassManagementDetailFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        LogDelegator.i("ClassManagementDetailFragment", "groupClickView: ")
        val state = fragment.classManagementDetailViewModel.runBlockOn { it }
        // classInfo and classGroup come straight from the current state without null checks. The
        // call is skipped when getInstance() returns null.
        IClassManagementApi.getInstance()?.enterClassGroup(
            view.context,
            state.classInfo,
            state.classGroup,
            true
        )
    }
}
