package app.preview.callback

import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.ui.toast.ToastDrawable

/** Tells the user the picture was saved to the album. Posted to the main looper. */
object ImageLoadSuccessTask : Runnable {
    override fun run() {
        CenterToast.showTopResToast(R.string.media_save_success, ToastDrawable.TYPE_SUCCESS)
    }
}
