/*
 * Supplies the display name for a members source as a function object, so it can be passed
 * wherever a (MembersSource) -> CharSequence is expected.
 */
package com.zalvolia.android.ecp.contact.impl.data.entity

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import contact.ui.state.source.MembersSource

object QuickEntryName : (MembersSource) -> CharSequence {
    // Hotfix redirect hook
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(source: MembersSource): CharSequence {
        // A supported hook result overrides the source's own name.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(source), this, changeQuickRedirect, false, 6215)
        if (result.isSupported) {
            return result.result as CharSequence
        }
        return source.name
    }
}
