/*
 * Filters the detail fragment's task records to the confirmed states: all-confirmed on the sender
 * side and confirmed on the receiver side.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import com.zalvolia.android.ecp.clazz.model.ReceiverTaskRecordStatus
import com.zalvolia.android.ecp.clazz.model.SenderTaskRecordStatus
import java.lang.ref.WeakReference

internal class ConfirmedTaskStatusAction(
    private val weakFragment: WeakReference<ClassManagementDetailFragment>
) : () -> Unit {
    override fun invoke() {
        weakFragment.get()?.apply {
            // Both statuses go in one call, which is skipped when the weak reference has already
            // been cleared.
            classManagementDetailViewModel.filterTaskRecords(
                SenderTaskRecordStatus.AllConfirmed.value,
                ReceiverTaskRecordStatus.Confirmed.value
            )
        }
    }
}
