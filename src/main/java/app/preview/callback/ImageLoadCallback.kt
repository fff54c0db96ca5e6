/*
 * Passes the result of an image load to the preview activity's main handler, posting
 * ImageLoadErrorTask on error or ImageLoadSuccessTask on success. Neither the exception nor the
 * Uri is passed on.
 */
package app.preview.callback

import android.net.Uri
import app.media.callback.MediaCallback
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.multimedia.impl.preview.MultiPreviewActivity

class ImageLoadCallback(
    private val activity: MultiPreviewActivity
) : MediaCallback {

    override fun onError(e: Exception) {
        if (PatchProxy.proxy(arrayOf(e), this, null, false, 13263).isSupported) {
            return
        }
        activity.mainHandler.post(ImageLoadErrorTask)
    }

    override fun onSuccess(result: Uri) {
        if (PatchProxy.proxy(arrayOf(result), this, null, false, 13264).isSupported) {
            return
        }
        activity.mainHandler.post(ImageLoadSuccessTask)
    }
}
