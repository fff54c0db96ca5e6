package image.toolkit.loader.api

import android.content.ContentResolver
import android.net.Uri
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import java.io.File

/**
 * Makes image requests for urls, uris, files and drawable resources.
 */
object AppImageLoader {
    val loader: AppImageLoader
        get() = this

    fun loadUrl(url: String) = AppImageRequest(url)

    /** A null url loads nothing and ends with the error image. */
    fun load(url: String?) = AppImageRequest(url.orEmpty())

    fun loadUri(uri: Uri) = AppImageRequest(uri.toString())

    fun load(file: File) = AppImageRequest(file.path)

    fun load(resId: Int) = AppImageRequest(
        "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${AppConfigDelegate.context.packageName}/$resId"
    )
}
