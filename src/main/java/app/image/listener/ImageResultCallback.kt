/*
 * Reports the outcome of one image load: the info and animatable on success, or an exception on
 * failure.
 */
package app.image.listener

import android.graphics.drawable.Animatable

import app.imageloader.ImageInfo

interface ImageResultCallback {
    fun onSuccess(tag: String, imageInfo: ImageInfo?, animatable: Animatable?)
    fun onFailed(url: String, exception: Exception?)
}
