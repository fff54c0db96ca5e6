package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import app.classmanagement.state.ClassManagementDetailState2
import com.airbnb.mvrx.Fail
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class RefreshTopTaskListErrorReducer(
    private val taskRecordStatus: Int?,
    private val classID: Long
) : (ClassManagementDetailState2) -> ClassManagementDetailState2 {
    override fun invoke(c: ClassManagementDetailState2): ClassManagementDetailState2 {
        val proxy = PatchProxy.proxy(arrayOf(c), this, changeQuickRedirect, false, 4433)
        return if (proxy.isSupported) {
            proxy.result as ClassManagementDetailState2
        } else {
            // Marks the top list load as failed with a message holding the status and class id.
            // The lists and other fields keep their values.
            c.copy(
                topTaskListAsync = Fail(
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
