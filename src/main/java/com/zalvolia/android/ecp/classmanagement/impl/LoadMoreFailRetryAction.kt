/*
 * Acts as the retry for a failed load-more footer: when invoked, it asks the fragment to refetch,
 * provided the Epoxy controller it was built for is still reachable.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import com.airbnb.epoxy.EpoxyController
import com.bytedance.hotfix.PatchProxy
import java.lang.ref.WeakReference

/**
 * The controller is held weakly, while the fragment is held strongly for as long as this action
 * lives.
 */
class LoadMoreFailRetryAction(
    private val weakController: WeakReference<EpoxyController>,
    private val fragment: ClassManagementDetailSubFragment<*, *, *, *, *>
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
            3830
        )
        // A supported PatchProxy call skips the retry.
        if (proxy.isSupported) {
            return
        }
        // Only retry while the controller is still alive
        if (weakController.get() != null) {
            // Retries as a refresh (not a load-more) that is not manual.
            fragment.fetchClassManagementTask(
                isRefresh = true,
                isManual = false
            )
        }
    }
}
