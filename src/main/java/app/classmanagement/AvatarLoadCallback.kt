package app.classmanagement

import android.graphics.Bitmap
import android.view.View
import app.image.subscriber.BaseBitmapSubscriber
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.classmanagement.impl.EditClassAvatarFragment

/**
 * Loads the class's current avatar into the avatar page: the progress goes, and the avatar shows
 * in the preview, or the default image when it can't be loaded.
 */
class AvatarLoadCallback(private val fragment: EditClassAvatarFragment) : BaseBitmapSubscriber() {
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        if (!fragment.isAdded) return
        fragment.viewBinding.wpProgress.visibility = View.GONE
        if (bitmap == null) {
            fragment.viewBinding.flDefaultImg.visibility = View.VISIBLE
        } else {
            fragment.showPreview(bitmap)
        }
    }

    override fun onLoadFailed(e: Throwable?) {
        LogDelegator.w("EditClassAvatarFragment", "avatar load failed: ${e?.message}")
        if (!fragment.isAdded) return
        fragment.viewBinding.wpProgress.visibility = View.GONE
        fragment.viewBinding.flDefaultImg.visibility = View.VISIBLE
    }
}
