/*
 * Builds image requests from strings and runs them. A request's fields are set first, then load or
 * fetch starts it. Both hand the decode to a pool shared by every request and post the result back
 * through one main-thread handler, so views and callbacks are only touched on the main thread.
 * fetch yields just the bitmap and never touches a view.
 */
package app.base.imageloader.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import app.base.imageloader.core.listener.BaseImageListener
import app.imageloader.ImageInfo
import com.bytedance.lighten.core.CircleOptions
import java.io.File
import java.io.IOException
import java.net.URL
import java.util.concurrent.Executors

fun String.asExpressRequest(): ExpressRequest = ExpressRequest(this)

/**
 * One image load into [targetView]: the holder image shows at once, the image is read off the
 * main thread (a file, content:// or http(s) address) and set on the main thread, else the error
 * image shows.
 */
class ExpressRequest(val url: String) {
    var targetView: ImageView? = null
    var holderImage = 0
    var holderType: ImageView.ScaleType? = null
    var errorImage = 0
    var errorType: ImageView.ScaleType? = null
    var circleOptions: CircleOptions? = null
    var scaleType: ImageView.ScaleType? = null

    fun load(listener: BaseImageListener?) {
        // With no targetView set, nothing loads and the listener is never called.
        val view = targetView ?: return
        val uri = Uri.parse(url)
        // A holderImage or errorImage of 0 means none, so the view keeps what it showed.
        if (holderImage != 0) show(view, holderType) { view.setImageResource(holderImage) }
        executor.execute {
            // Only an IOException counts as a failed read; it is turned into a null bitmap here.
            val bitmap = try {
                decode(view.context, uri)
            } catch (e: IOException) {
                null
            }
            mainHandler.post {
                if (bitmap != null) {
                    show(view, scaleType) { view.setImageDrawable(rounded(view, bitmap)) }
                    listener?.onSuccess(uri, view, ImageInfo(bitmap.width, bitmap.height), null)
                } else {
                    if (errorImage != 0) show(view, errorType) { view.setImageResource(errorImage) }
                    listener?.onFailure(uri, view, IOException("can't load image $url"))
                }
            }
        }
    }

    /** Reads the image off the main thread and hands the bitmap (null when it fails) to [done] on it. */
    fun fetch(context: Context, done: (Bitmap?) -> Unit) {
        executor.execute {
            val bitmap = try {
                decode(context, Uri.parse(url))
            } catch (e: IOException) {
                null
            }
            mainHandler.post { done(bitmap) }
        }
    }

    // The uri's scheme picks the source. A plain path such as "/sdcard/a.png" has no scheme, so
    // the raw url is tried as a file; an empty or missing path gives null.
    private fun decode(context: Context, uri: Uri): Bitmap? = when (uri.scheme) {
        "http", "https" -> URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        "content", "android.resource" ->
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        "file" -> BitmapFactory.decodeFile(uri.path)
        else -> if (url.isNotEmpty() && File(url).exists()) BitmapFactory.decodeFile(url) else null
    }

    private fun rounded(view: ImageView, bitmap: Bitmap) = RoundedBitmapDrawableFactory.create(view.resources, bitmap).apply {
        // With no circleOptions the radius is 0, so corners stay square; cornersRadius 12 gives
        // 12f.
        cornerRadius = (circleOptions?.cornersRadius ?: 0).toFloat()
    }

    private fun show(view: ImageView, type: ImageView.ScaleType?, set: () -> Unit) {
        // A null type leaves the view's current scale type in place.
        type?.let { view.scaleType = it }
        set()
    }

    private companion object {
        /**
         * At most two decodes run at once across all requests; the rest wait in the queue.
         */
        val executor = Executors.newFixedThreadPool(2)
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
