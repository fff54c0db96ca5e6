/*
 * On click, reads a snapshot of the detail view model's state and opens the class editor for that
 * class.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import android.view.View
import com.airbnb.mvrx.withState
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi

internal class EditClassClickListener(
    private val fragment: ClassManagementDetailFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // With no classInfo in the state the click does nothing, as it also does when
        // getInstance() returns null.
        val mc = withState(fragment.classManagementDetailViewModel) {
            it
        }.classInfo ?: return
        IClassManagementApi.getInstance()?.enterEditClass(view.context, mc)
    }
}
