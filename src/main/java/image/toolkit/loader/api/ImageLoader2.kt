package image.toolkit.loader.api

import android.content.ContentResolver
import android.net.Uri
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import java.io.File

/**
 * Makes image requests for urls, uris, files and drawable resources.
 */
object ImageLoader2 {
    val loader: ImageLoader2
        get() = this

    fun loadUrl(url: String) = ImageRequest2(url)

    /** A null url loads nothing and ends with the error image. */
    fun load(url: String?) = ImageRequest2(url.orEmpty())

    fun loadUri(uri: Uri) = ImageRequest2(uri.toString())

    fun load(file: File) = ImageRequest2(file.path)

    fun load(resId: Int) = ImageRequest2(
        "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${AppConfigDelegate.context.packageName}/$resId"
    )
}
