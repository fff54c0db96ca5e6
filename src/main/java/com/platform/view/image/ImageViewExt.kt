/*
 * Sets the placeholder at once. For a non-empty url it then downloads and decodes the image on a
 * new thread and posts the outcome back to the view, so the network read never runs on the
 * caller's thread. Each path ends in one onSuccess or onFailed call when a callback is given.
 */
package com.platform.view.image

import android.graphics.BitmapFactory
import android.widget.ImageView
import app.image.listener.ImageResultCallback
import app.imageloader.ImageInfo
import java.net.URL
import kotlin.concurrent.thread

/**
 * Shows the placeholder, then the image the url names; the error image when the url is empty or
 * the image can't be read.
 */
fun ImageView.loadImage(
    url: String?,
    placeholderRes: Int,
    errorRes: Int,
    imageResultCallback: ImageResultCallback? = null
) {
    setImageResource(placeholderRes)
    if (url.isNullOrEmpty()) {
        setImageResource(errorRes)
        // The url may be null here, so the callback gets an empty string instead.
        imageResultCallback?.onFailed(url.orEmpty(), null)
        return
    }
    thread {
        val bitmap = try {
            // decodeStream returns null for data it cannot decode, and that case is handled below
            // rather than by the catch.
            URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            // View changes must run on the main thread, so the error image is posted rather than
            // set here.
            post {
                setImageResource(errorRes)
                imageResultCallback?.onFailed(url, e)
            }
            return@thread
        }
        post {
            if (bitmap == null) {
                setImageResource(errorRes)
                imageResultCallback?.onFailed(url, null)
            } else {
                setImageBitmap(bitmap)
                imageResultCallback?.onSuccess(url, ImageInfo(bitmap.width, bitmap.height), null)
            }
        }
    }
}
