/*
 * Puts a loaded bitmap into an ImageView that is held only weakly, so a view that has been
 * released is skipped silently. On failure it logs the cause, shows a solid color resource and
 * clears the view's schema-path tag.
 */
package app.classmanagement

import android.graphics.Bitmap
import android.widget.ImageView
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import image.api.transform.BitmapCallback
import java.lang.ref.WeakReference

class BitmapLoadCallback(
    private val viewRef: WeakReference<ImageView>,
    @Suppress("UNUSED_PARAMETER") flag: Int,
) : BitmapCallback() {
    override fun onCompleted(bitmap: Bitmap?) {
        if (PatchProxy.proxy(arrayOf<Any?>(bitmap), this, null, false, 3726).isSupported) {
            return
        }
        LogDelegator.i(
            "ClassManagementDetailFragment",
            "onCompleted: $bitmap"
        )
        // A null bitmap on success is only logged and leaves the view's current image unchanged.
        if (bitmap != null) {
            viewRef.get()?.setImageBitmap(bitmap)
        }
    }

    override fun onFailed(errorCause: Throwable?) {
        if (PatchProxy.proxy(arrayOf<Any?>(errorCause), this, null, false, 3727).isSupported) {
            return
        }
        // Without a cause, a placeholder Throwable is logged so the error call always receives
        // one.
        LogDelegator.e("ClassManagementDetailFragment", errorCause ?: Throwable("onFailed"), "onFailed:")
        viewRef.get()?.setImageResource(R.color.ecp_common_primary_6)
        viewRef.get()?.setTag(R.id.ecp_common_ui_fresco_schema_path, null)
    }

}
