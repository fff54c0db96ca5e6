package app.statusbar

import android.content.Context
import android.net.Uri
import android.util.Base64
import java.io.File

/**
 * Reads an image file or content uri and gives its bytes as base64 text, for pages that show
 * images the app picked.
 */
object BitmapConverter {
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
