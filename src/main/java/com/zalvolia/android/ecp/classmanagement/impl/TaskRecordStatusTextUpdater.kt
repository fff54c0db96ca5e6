/*
 * Suspending observer that turns a TaskRecordStatus into the label of the fragment's tvStatus text
 * view, picking it by first-show flag, role and status code. Teachers are matched against
 * SenderTaskRecordStatus values and other users against ReceiverTaskRecordStatus values. Nothing
 * but the log runs while the fragment has no view.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import app.classmanagement.state.TaskRecordStatus
import com.zalvolia.android.ecp.clazz.model.ReceiverTaskRecordStatus
import com.zalvolia.android.ecp.clazz.model.SenderTaskRecordStatus
import com.zalvolia.android.ecp.ui.extension.getString

internal class TaskRecordStatusTextUpdater(private val fragment: ClassManagementDetailFragment) : suspend (TaskRecordStatus) -> Unit {
    override suspend fun invoke(p1: TaskRecordStatus) {
        LogDelegator.i("ClassManagementDetailFragment", "messageStatus 222: $p1 ")
        fragment.view?.findViewById<AppCompatTextView?>(R.id.tvStatus)?.apply {
            this.text = when {
                // Branches are tried in order, so a first show gets the default label whatever the
                // role or status.
                p1.isFirstShow -> R.string.ecp_class_management_impl_class_detail_status.getString()
                // After the first show, a null status yields the all label before any role is
                // checked.
                !p1.isFirstShow && p1.status == null -> R.string.ecp_class_management_impl_class_detail_status_all.getString()
                (!p1.isFirstShow && p1.isTeacher && SenderTaskRecordStatus.InProgress.value == p1.status) || (!p1.isTeacher && ReceiverTaskRecordStatus.InProgress.value == p1.status) -> R.string.ecp_class_management_impl_class_detail_status_in_progress.getString()
                (!p1.isFirstShow && p1.isTeacher && SenderTaskRecordStatus.AllConfirmed.value == p1.status) || (!p1.isTeacher && ReceiverTaskRecordStatus.Confirmed.value == p1.status) -> R.string.ecp_class_management_impl_class_detail_status_confirmed.getString()
                // Only teachers have a pending label; a status that matches no branch, such as a
                // non-teacher holding a code outside the receiver values, sets the text to null.
                !p1.isFirstShow && p1.isTeacher && SenderTaskRecordStatus.Pending.value == p1.status -> R.string.ecp_class_management_impl_class_detail_status_pending.getString()
                else -> null
            }
        }
    }
}
