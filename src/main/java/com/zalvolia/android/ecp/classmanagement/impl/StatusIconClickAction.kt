/*
 * Forwards a view click to the held fragment's onClickSetting, unless the hotfix proxy reports
 * that a patch handled the call, in which case nothing else happens.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Click handler identical to StatusTextClickAction except for its patch id, 3788.
 */
class StatusIconClickAction(
    @JvmField val fragment: ClassManagementDetailFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 3788).isSupported) {
            return
        }
        fragment.onClickSetting()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
