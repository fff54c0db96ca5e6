package com.zalvolia.android.ecp.multimedia.impl.preview

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import app.gesture.listener.RotationCallback
import app.image.listener.BaseRequestListener
import com.facebook.drawee.view.GenericDraweeView
import com.facebook.imagepipeline.request.ImageRequest
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.concurrent.Executors

/**
 * The photo of a preview: shows a bitmap or the image of an image request, and scales it with two
 * fingers, telling the scale listener each change (scale factor and focus point).
 */
class PhotoDraweeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GenericDraweeView(context, attrs) {

    private var scaleListener: RotationCallback? = null
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scale = (scaleX * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            scaleX = scale
            scaleY = scale
            scaleListener?.onRotate(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    fun setOnScaleChangeListener(listener: RotationCallback?) {
        scaleListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        return scaleDetector.isInProgress || super.onTouchEvent(event)
    }

    /**
     * Reads the request's image off the main thread (through the request's listener when it reads
     * the bytes itself), shows it and tells the listener how the request ended.
     */
    fun setImageRequest(request: ImageRequest) {
        val listener = request.requestListener
        val requestId = request.sourceUri.toString()
        executor.execute {
            val bitmap = try {
                open(request.sourceUri).use { stream ->
                    val bytes = if (listener is BaseRequestListener) listener.readDecrypted(stream) else stream.readBytes()
                    bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                }
            } catch (e: IOException) {
                null
            }
            post {
                if (bitmap != null) {
                    setImageBitmap(bitmap)
                    listener?.onRequestSuccess(request, requestId, false)
                } else {
                    listener?.onRequestFailure(request, requestId, IOException("can't load image $requestId"), false)
                }
            }
        }
    }

    private fun open(uri: Uri): InputStream = when (uri.scheme) {
        "http", "https" -> URL(uri.toString()).openStream()
        else -> context.contentResolver.openInputStream(uri) ?: throw IOException("no image at $uri")
    }

    private companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 3f
        val executor = Executors.newSingleThreadExecutor()
    }
}
