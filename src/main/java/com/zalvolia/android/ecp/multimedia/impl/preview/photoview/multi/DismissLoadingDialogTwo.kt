/*
 * Works like DismissLoadingDialog: it hides the given holder's loading view when called, but it
 * checks PatchProxy under its own id before doing so.
 */
package com.zalvolia.android.ecp.multimedia.impl.preview.photoview.multi

import app.list.item.MultiPhotoPreViewAdapter
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class DismissLoadingDialogTwo(private val holder: MultiPhotoPreViewAdapter.MultiPhotoPreViewViewHolder) : Function0<Unit> {
    override fun invoke() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13435).isSupported) return
        // The ?. skips the call when loadingView is null.
        holder.loadingView?.dismiss()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
