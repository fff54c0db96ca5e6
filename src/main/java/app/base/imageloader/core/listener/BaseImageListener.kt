package app.base.imageloader.core.listener

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import app.imageloader.ImageInfo

/**
 * Hears how an image request ends; both outcomes do nothing unless overridden.
 */
abstract class BaseImageListener {
    open fun onSuccess(uri: Uri?, view: View?, imageInfo: ImageInfo?, animatable: Animatable?) {}

    open fun onFailure(uri: Uri?, view: View?, throwable: Throwable?) {}
}
