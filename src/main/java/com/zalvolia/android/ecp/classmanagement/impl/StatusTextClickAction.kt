package com.zalvolia.android.ecp.classmanagement.impl

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Click handler that opens the status popup for the held fragment, doing the same as
 * StatusIconClickAction.
 */
class StatusTextClickAction(
    @JvmField val fragment: ClassManagementDetailFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        // A patch that reports the call as handled replaces the popup entirely.
        if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 3787).isSupported) {
            return
        }
        fragment.onClickSetting()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
