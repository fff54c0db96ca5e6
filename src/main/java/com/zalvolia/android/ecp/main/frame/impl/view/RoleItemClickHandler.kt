/*
 * Turns one MemberInfo and its MemberItemBinder into a View click callback. A click hands that
 * item to the binder's onItemClick when one is set, unless PatchProxy first reports the call as
 * supported.
 */
package com.zalvolia.android.ecp.main.frame.impl.view

import android.view.View
import app.switchrole.dialog.MemberItemBinder
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.model.MemberInfo

class RoleItemClickHandler(
    private val binder: MemberItemBinder,
    private val item: MemberInfo
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 12614).isSupported) {
            return
        }
        val onItemClick = binder.onItemClick
        if (onItemClick != null) {
            onItemClick.invoke(item)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
