/*
 * Pins a task record to the top of the list unless three records are already pinned. invoke reads
 * the sub-state. When the list is full it shows a centered toast with the limit; otherwise it
 * hands taskRecord to the fragment's sub view model through topTaskRecord.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ClassManagementDetailSubViewModel
import app.classmanagement.state.ClassManagementDetailSubState
import com.zalvolia.android.ecp.ui.toast.CenterToast

class TopTaskRecordHandler(private val fragment: ClassManagementDetailSubFragment<*, *, *, *, *>, private val taskRecord: Any?) : (ClassManagementDetailSubState<*, *, *, *, *>) -> Unit? {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(state: ClassManagementDetailSubState<*, *, *, *, *>): Unit? {
        val patch = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 3887)
        if (patch.isSupported) {
            return patch.result as Unit?
        }
        // A null top list counts as zero, so it never blocks pinning.
        val size = state.topTaskList?.size ?: 0
        if (size >= 3) {
            fragment.activity?.let { activity ->
                CenterToast.showToast(
                    activity,
                    activity.getString(
                        R.string.ecp_class_management_impl_class_detail_sub_top_max_size,
                        3
                    )
                )
                // Unit means the limit toast was shown. Null (below) means the fragment had no
                // activity, so no toast appeared. In neither case is anything pinned.
                return Unit
            }
            return null
        }
        // The cast lets the Any? record reach topTaskRecord.
        @Suppress("UNCHECKED_CAST")
        (fragment.getSubViewModel() as ClassManagementDetailSubViewModel<*, *, *, *, Any>).topTaskRecord(taskRecord)
        return Unit
    }
}
