package app.statusbar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import java.io.File

/**
 * Reads an image file or content uri and gives its bytes as base64 text, for pages that show
 * images the app picked.
 */
object BitmapConverter {
    /** Decodes an image uri, sampled down to about the given size; null if it can't be read. */
    fun decodeBitmapFromUri(context: Context, uri: Uri, maxWidth: Int, maxHeight: Int): Bitmap? = try {
        decodeSampled(maxWidth, maxHeight) { options -> context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) } }
    } catch (e: Exception) {
        null
    }

    /** Decodes an image file, sampled down to about the given size; null if it can't be read. */
    fun decodeBitmapFromPath(context: Context, path: String?, maxWidth: Int, maxHeight: Int): Bitmap? {
        if (path.isNullOrEmpty() || !File(path).isFile) return null
        return decodeSampled(maxWidth, maxHeight) { options -> BitmapFactory.decodeFile(path, options) }
    }

    private fun decodeSampled(maxWidth: Int, maxHeight: Int, decode: (BitmapFactory.Options) -> Bitmap?): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        decode(bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) sample *= 2
        return decode(BitmapFactory.Options().apply { inSampleSize = sample })
    }

    fun pathToBase64(context: Context?, path: String?): String? {
        val file = File(path ?: return null)
        return if (file.isFile) Base64.encodeToString(file.readBytes(), Base64.NO_WRAP) else null
    }

    fun getBase64(context: Context?, uri: String?): String? {
        if (uri.isNullOrEmpty()) return null
        val parsed = Uri.parse(uri)
        if (parsed.scheme == null || parsed.scheme == "file") return pathToBase64(context, parsed.path)
        val bytes = context?.contentResolver?.openInputStream(parsed)?.use { it.readBytes() } ?: return null
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}
