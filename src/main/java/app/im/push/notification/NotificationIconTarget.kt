/*
 * Acts as the image-load listener that finishes the suspended avatar request from
 * NotificationHelper. A successful load resumes the waiting coroutine with the bitmap. A failure
 * logs the error and resumes with a default avatar, chosen by group or single chat and turned into
 * a bitmap when the drawable is not already one. Only one callback should fire per request, since
 * resuming a continuation twice throws.
 */
package app.im.push.notification

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.im.core.model.Conversation
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import app.image.subscriber.BaseBitmapSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * The conversation is used only to pick which default avatar to fall back on.
 */
class NotificationIconTarget(
    private val continuation: CancellableContinuation<Bitmap>,
    private val conversation: Conversation,
) : BaseBitmapSubscriber() {
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        if (PatchProxy.proxy(
                arrayOf(bitmap),
                this,
                null,
                false,
                10539
            ).isSupported
        ) {
            return
        }
        continuation.resume(bitmap!!)
    }

    override fun onLoadFailed(e: Throwable?) {
        if (PatchProxy.proxy(arrayOf(e), this, null, false, 10540).isSupported) {
            return
        }
        LogDelegator.e("IMPushManager", "showNotification: $e")
        // Fall back to the default avatar when the conversation head can't be loaded
        val drawable = IMApi.getDrawableById(
            if (conversation.isGroupChat)
                R.drawable.ic_group_avatar_default
            else
                R.drawable.ic_avatar_default
        )

        // The fallback bitmap takes the drawable's intrinsic size.
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight

        val bitmap = if (drawable is BitmapDrawable) {
            if (width == drawable.intrinsicWidth && height == drawable.intrinsicHeight) {
                drawable.bitmap
            } else {
                Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
            }
        } else {
            // The drawable's bounds are saved and restored around drawing at 0,0,width,height, so
            // other users of the same drawable keep the bounds they set.
            val bounds = drawable.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                drawable.setBounds(0, 0, width, height)
                val canvas = Canvas(it)
                drawable.draw(canvas)
                drawable.setBounds(left, top, right, bottom)
            }
        }

        // Resuming with the fallback means a failed load still gives the notification a large icon
        // instead of leaving the coroutine waiting.
        continuation.resume(bitmap)
    }
}
