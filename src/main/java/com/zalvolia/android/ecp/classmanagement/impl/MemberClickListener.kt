package com.zalvolia.android.ecp.classmanagement.impl

import android.view.View
import arch.mvi.runBlockOn
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi

internal class MemberClickListener(
    private val fragment: ClassManagementDetailFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        LogDelegator.i(
            "ClassManagementDetailFragment",
            "memberClickView: "
        )
        // Unlike editing, classInfo is passed on even when null. Nothing opens if getInstance()
        // returns null.
        val state = fragment.classManagementDetailViewModel.runBlockOn { it }
        IClassManagementApi.getInstance()?.enterClassMember(view.context, state.classInfo, true)
    }
}
