/*
 * Loads a preview image into a PhotoDraweeView from whichever source a PreView carries, and
 * reports back through optional start, success and error callbacks. loadPhoto picks the source and
 * hands off to one private loader. That loader attaches the view and callbacks to a listener or
 * request.
 */
package com.zalvolia.android.ecp.multimedia.impl.util

import android.content.Context
import android.net.Uri
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.multimedia.api.preview.PreView
import com.zalvolia.android.ecp.multimedia.impl.preview.PhotoDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import app.image.preview.ImageDecryptDecoder
import app.image.preview.PhotoLoadListener
import app.image.preview.PhotoLoadListenerAlt
import app.image.preview.PhotoLoadListenerStrict
import image.toolkit.loader.api.AppImageLoader
import java.io.ByteArrayOutputStream
import java.io.InputStream

object ImageUtils {

    /**
     * onStart runs before the source is chosen. Sources are checked in the order URI, resource id,
     * URL, so a PreView holding both imageUri and imageUrl loads only the URI. With none set,
     * onError fires. An exception thrown here or in a loader is only logged, and onError is not
     * invoked for it.
     */
    fun loadPhoto(context: Context, photoView: PhotoDraweeView, preView: PreView, onStart: (() -> Unit)?, onSuccess: (() -> Unit)?, onError: (() -> Unit)?) {
        try {
            onStart?.invoke()
            when {
                preView.imageUri != null -> loadByUri(context, photoView, preView.imageUri!!, onSuccess, onError)
                preView.imageRes != null -> loadByResId(context, photoView, preView.imageRes!!, onSuccess, onError)
                preView.imageUrl != null -> loadByUrl(context, photoView, preView.imageUrl!!, preView.imageSecretKey, onSuccess, onError)
                else -> onError?.invoke()
            }
        } catch (e: Exception) {
            LogDelegator.i("ImageUtils", "load image exception: ${e.message}")
        }
    }

    /**
     * Each loader sets the context and the same business tag, then attaches a listener class
     * specific to its source kind.
     */
    private fun loadByResId(context: Context, photoView: PhotoDraweeView, resId: Int, onSuccess: (() -> Unit)?, onError: (() -> Unit)?) {
        val request = AppImageLoader.loader.load(resId)
        request.context = context
        request.setBusinessTag("ImageUtils")
        request.setImgLoadListener(PhotoLoadListenerStrict(photoView, onSuccess, onError))
    }

    private fun loadByUri(context: Context, photoView: PhotoDraweeView, uri: Uri, onSuccess: (() -> Unit)?, onError: (() -> Unit)?) {
        val request = AppImageLoader.loadUri(uri)
        request.context = context
        request.setBusinessTag("ImageUtils")
        request.setImgLoadListener(PhotoLoadListener(photoView, onSuccess, onError))
    }

    private fun loadByUrl(context: Context, photoView: PhotoDraweeView, url: String, secretKey: String?, onSuccess: (() -> Unit)?, onError: (() -> Unit)?) {
        // A null secret key takes the plain loader path. Any other key goes into a request
        // listener, which is attached to an image request set directly on the view.
        if (secretKey == null) {
            val request = AppImageLoader.loadUrl(url)
            request.context = context
            request.setBusinessTag("ImageUtils")
            request.setImgLoadListener(PhotoLoadListenerAlt(photoView, onSuccess, onError))
        } else {
            val builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
            // decoder that decrypts the image with the secret key
            builder.setRequestListener(ImageDecryptDecoder(secretKey, onSuccess, onError))
            photoView.setImageRequest(builder.build())
        }
    }

    /**
     * Drains the stream in reads of up to 4096 bytes and closes it through use. A 10000-byte
     * stream that returns full reads writes 4096, 4096 and 1808 bytes before read returns -1.
     */
    fun InputStream.readBytes(): ByteArray {
        val BUFFER_SIZE = 4096
        val buffer = ByteArray(BUFFER_SIZE)
        return use { input ->
            ByteArrayOutputStream().use { output ->
                while (true) {
                    val bytesRead = input.read(buffer, 0, BUFFER_SIZE)
                    if (bytesRead == -1) break
                    output.write(buffer, 0, bytesRead)
                }
                output.toByteArray()
            }
        }
    }

}
