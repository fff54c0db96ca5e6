/*
 * Relays clip results to the fragment's callback. onStart always comes first. It is followed by a
 * failure for a null bitmap, or by a preview and, when shouldUpload is set, a background save and
 * upload.
 */
package app.avatar.clip

import android.graphics.Bitmap
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.multimedia.api.imageclip.ImageClipFailCode

class FragmentClipListener(private val fragment: ClipPhotoFragment) : ClipResultListener {

    override fun onClipped(bitmap: Bitmap?) {
        fragment.callback?.onStart()
        // A null bitmap reports BITMAP_CLIP_FAIL, and neither preview nor upload follows.
        if (bitmap == null) {
            LogDelegator.i(ClipPhotoFragment.TAG, "result bitmap is null")
            fragment.callback?.onFail(ImageClipFailCode.BITMAP_CLIP_FAIL, "clip bitmap fail")
        } else {
            fragment.callback?.onPreview(bitmap)
            if (fragment.shouldUpload) {
                fragment.saveAndUploadAvatar(bitmap)
            }
        }
    }

    override fun onClipCancelled() {
        fragment.callback?.onCancel()
    }

}
