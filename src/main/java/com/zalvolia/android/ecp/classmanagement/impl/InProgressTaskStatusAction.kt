/*
 * Filters the detail fragment's task records to in-progress on both the sender and receiver sides.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import com.zalvolia.android.ecp.clazz.model.ReceiverTaskRecordStatus
import com.zalvolia.android.ecp.clazz.model.SenderTaskRecordStatus
import java.lang.ref.WeakReference

internal class InProgressTaskStatusAction(
    private val weakFragment: WeakReference<ClassManagementDetailFragment>
) : () -> Unit {
    override fun invoke() {
        weakFragment.get()?.apply {
            // The sender and receiver enums are read separately, and the call is skipped when the
            // weak reference has been cleared.
            classManagementDetailViewModel.filterTaskRecords(
                SenderTaskRecordStatus.InProgress.value,
                ReceiverTaskRecordStatus.InProgress.value
            )
        }
    }
}
