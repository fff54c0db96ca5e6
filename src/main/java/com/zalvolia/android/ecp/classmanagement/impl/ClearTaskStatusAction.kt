/*
 * Clears the task-record filter by passing null for both statuses, doing nothing once the weakly
 * held fragment is gone.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import java.lang.ref.WeakReference

internal class ClearTaskStatusAction(
    private val weakFragment: WeakReference<ClassManagementDetailFragment>
) : () -> Unit {
    override fun invoke() {
        weakFragment.get()?.apply {
            classManagementDetailViewModel.filterTaskRecords(null, null)
        }
    }
}
