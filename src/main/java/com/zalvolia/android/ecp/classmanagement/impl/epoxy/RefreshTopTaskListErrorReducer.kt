/*
 * Marks the top-task request as failed in the sub-screen state and leaves every other field
 * untouched. The failure carries no value and a Throwable whose message records the task record
 * status and class ID that were used.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import app.classmanagement.state.ClassManagementDetailSubState
import com.airbnb.mvrx.Fail
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class RefreshTopTaskListErrorReducer<A : Any, B : Any, C : Any, D : Any, T : Any>(
    private val taskRecordStatus: Int?,
    private val classID: Long
) : (ClassManagementDetailSubState<A, B, C, D, T>) -> ClassManagementDetailSubState<A, B, C, D, T> {
    override fun invoke(c: ClassManagementDetailSubState<A, B, C, D, T>): ClassManagementDetailSubState<A, B, C, D, T> {
        val proxy = PatchProxy.proxy(arrayOf(c), this, changeQuickRedirect, false, 4433)
        return if (proxy.isSupported) {
            proxy.result as ClassManagementDetailSubState<A, B, C, D, T>
        } else {
            // The nullable taskRecordStatus is put into the message as text, so a null status
            // appears there as "null".
            c.copy(
                topTasksReq = Fail(
                    Throwable("taskRecordStatus: $taskRecordStatus , classID : $classID "),
                    null
                )
            )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
