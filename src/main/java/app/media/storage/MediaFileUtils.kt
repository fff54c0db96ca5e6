package app.media.storage

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import media.scanner.MediaScanner
import media.scan.ScanSettings
import java.io.File
import java.io.IOException

object MediaFileUtils {
    /**
     * Gets the file name of the [Uri]: for file uris the name of the file at its path,
     * otherwise the display name queried from the content resolver. Returns an empty
     * string if no cursor is available or the query fails.
     */
    fun getFileName(uri: Uri): String? = when (uri.scheme) {
        // Throws NullPointerException when a file uri has no path.
        ContentResolver.SCHEME_FILE -> File(uri.path!!).name
        else -> {
            var cursor: Cursor? = null
            try {
                cursor = AppConfigDelegate.context.contentResolver
                    .query(uri, null, null, null, null, null)
                if (cursor != null) {
                    cursor.moveToFirst()
                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                } else {
                    ""
                }
            } catch (ex: Exception) {
                ""
            } finally {
                // Closes the cursor whether the lookup returned a name, threw, or produced no
                // cursor.
                cursor?.close()
            }
        }
    }

    @Throws(IOException::class)
    fun scanToUri(context: Context, file: File): Uri = try {
        val scanMode = ScanSettings.mode
        // Blocks until the scanner queues a uri; an interruption reaches callers as IOException.
        MediaScanner(context, file).uriQueue.take()
    } catch (ex: InterruptedException) {
        throw IOException("File failed to scan as a uri", ex)
    }
}
