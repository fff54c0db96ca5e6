package app.preview.callback

import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.ui.toast.ToastDrawable

/** Tells the user the picture could not be saved. Posted to the main looper. */
object ImageLoadErrorTask : Runnable {
    override fun run() {
        CenterToast.showTopResToast(R.string.media_save_fail, ToastDrawable.TYPE_FAIL)
    }
}
