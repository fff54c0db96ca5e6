package com.zalvolia.android.ecp.multimedia.impl.viewer

import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.ui.toast.ToastDrawable

/** Tells the user the picture could not be saved. Posted to the main looper. */
object OnErrorTask : Runnable {
    override fun run() {
        CenterToast.showTopResToast(R.string.media_save_fail, ToastDrawable.TYPE_FAIL)
    }
}
