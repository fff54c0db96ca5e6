/*
 * Shows the loading view of one MultiPhotoPreViewAdapter view holder when invoked, as the
 * counterpart to DismissLoadingDialog and DismissLoadingDialogTwo.
 */
package com.zalvolia.android.ecp.multimedia.impl.preview.photoview.multi

import app.list.item.MultiPhotoPreViewAdapter
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ShowLoadingDialog(private val holder: MultiPhotoPreViewAdapter.MultiPhotoPreViewViewHolder) : Function0<Unit> {
    override fun invoke() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13433).isSupported) return
        holder.loadingView?.show()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
