/*
 * On click, logs under the detail fragment's tag, takes a snapshot of the detail view model's
 * state and opens the class member screen for its class.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import android.view.View
import com.airbnb.mvrx.withState
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi

internal class MemberClickListener(
    private val fragment: ClassManagementDetailFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The tag is the fragment's name, so these entries appear alongside the fragment's own log
        // lines.
        LogDelegator.i(
            "ClassManagementDetailFragment",
            "memberClickView: "
        )
        // Nothing opens without a class, or if getInstance() returns null.
        val state = withState(fragment.classManagementDetailViewModel) { it }
        IClassManagementApi.getInstance()?.enterClassMember(view.context, state.classInfo ?: return, true)
    }
}
