/*
 * Acts as the retry for the error page: when invoked, it asks the
 * ClassManagementDetailSubFragment, if still reachable, to fetch class-management tasks again with
 * isManual false.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import com.bytedance.edu.mvrx.ext.ui.mvrx.core.ExMavericksBaseFragment
import com.bytedance.hotfix.PatchProxy
import java.lang.ref.WeakReference

class ErrorPageRefreshAction(
    private val weakFragment: WeakReference<ExMavericksBaseFragment>
) : Function0<Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null
    }

    override fun invoke() {
        val proxy = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            3833
        )
        // A supported PatchProxy call replaces the refetch.
        if (proxy.isSupported) {
            return
        }
        // The safe cast yields null when the fragment has been collected or is another type, and
        // the fetch is then skipped.
        val classManagementFragment =
            weakFragment.get() as? ClassManagementDetailSubFragment<*, *, *, *, *>
        classManagementFragment?.fetchClassManagementTask(
            isManual = false
        )
    }
}
