/*
 * Serves as the error callback for a class-management task fetch. It logs the fragment and the
 * sub-state's taskType under the ClassManagementDetailSubFragment tag, then prints the stack
 * trace, without changing state or rethrowing.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.state.ClassManagementDetailSubState
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy

class FetchTaskErrorHandler(
    private val fragment: ClassManagementDetailSubFragment<*, *, *, *, *>,
    private val state: ClassManagementDetailSubState<*, *, *, *, *>
) : (Throwable) -> Unit {

    companion object {
        @JvmField
        var changeQuickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null
    }

    override fun invoke(error: Throwable) {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(
                error
            ), this, changeQuickRedirect, false, 3834
        )
        if (proxy.isSupported) {
            return
        }
        // The state is the one captured at construction, so taskType reflects that snapshot, not
        // the state when the error arrives.
        LogDelegator.i(
            "ClassManagementDetailSubFragment",
            "$fragment.fetchClassManagementTask 289: ${state.taskType}"
        )
        error.printStackTrace()
    }
}
