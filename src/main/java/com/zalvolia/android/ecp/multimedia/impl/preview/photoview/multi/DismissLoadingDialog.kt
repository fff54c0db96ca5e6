/*
 * Hides the loading view of one MultiPhotoPreViewAdapter view holder when invoked, and can be used
 * wherever a no-argument function returning Unit is expected.
 */
package com.zalvolia.android.ecp.multimedia.impl.preview.photoview.multi

import app.list.item.MultiPhotoPreViewAdapter
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class DismissLoadingDialog(private val holder: MultiPhotoPreViewAdapter.MultiPhotoPreViewViewHolder) : Function0<Unit> {
    override fun invoke() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13434).isSupported) return
        // A holder without a loadingView is left untouched.
        holder.loadingView?.dismiss()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
