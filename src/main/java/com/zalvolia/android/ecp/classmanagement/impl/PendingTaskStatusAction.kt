/*
 * Filters the detail fragment's task records to pending on the sender side, with the receiver side
 * passed as Unknown.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import com.zalvolia.android.ecp.clazz.model.ReceiverTaskRecordStatus
import com.zalvolia.android.ecp.clazz.model.SenderTaskRecordStatus
import java.lang.ref.WeakReference

internal class PendingTaskStatusAction(
    private val weakFragment: WeakReference<ClassManagementDetailFragment>
) : () -> Unit {
    override fun invoke() {
        weakFragment.get()?.apply {
            // The call is skipped when the weakly held fragment has already been cleared.
            classManagementDetailViewModel.filterTaskRecords(
                SenderTaskRecordStatus.Pending.value,
                ReceiverTaskRecordStatus.Unknown.value
            )
        }
    }
}
