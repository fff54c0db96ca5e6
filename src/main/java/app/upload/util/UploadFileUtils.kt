/*
 * Resolves a file's display name, extension and byte size from a Uri. file: Uris are read through
 * java.io.File; other Uris go through the app's ContentResolver, where any exception is swallowed,
 * so callers get an empty name or size 0 instead.
 */
package app.upload.util

import android.net.Uri
import android.provider.OpenableColumns
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import java.io.File

object UploadFileUtils {
    fun getFileName(uri: Uri): String {
        val patchRes = PatchProxy.proxy(arrayOf<Any?>(uri), this, null, false, 668)
        if (patchRes.isSupported) {
            return patchRes.result as String
        }
        var fileName = ""
        if ("file" == uri.scheme) {
            val mFile = File(uri.path)
            fileName = mFile.name
        } else {
            try {
                val cursor = AppConfigDelegate.context.contentResolver.query(uri, null, null, null, null, null)
                if (cursor != null) {
                    try {
                        // Only the first row is read, and the finally block closes the cursor even
                        // when that read fails into the outer catch.
                        cursor.moveToFirst()
                        val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        val name = cursor.getString(idx)
                        fileName = name
                    } finally {
                        cursor.close()
                    }
                }
            } catch (e: Exception) {
                //Ignore
            }
        }
        return fileName
    }

    fun getFileExtension(s: String): String {
        val patchRes = PatchProxy.proxy(arrayOf<Any?>(s), this, null, false, 679)
        return if (patchRes.isSupported) {
            patchRes.result as String
        } else {
            // Keeps the last dot and what follows: "a.tar.gz" gives ".gz", while "readme" or
            // ".hidden", whose dot sits at index 0, give an empty string.
            val idx = s.lastIndexOf('.')
            if (idx > 0) {
                s.substring(idx)
            } else {
                ""
            }
        }
    }

    fun getFileSize(uri: Uri): Long {
        val patchRes = PatchProxy.proxy(arrayOf<Any?>(uri), this, null, false, 678)
        if (patchRes.isSupported) {
            return patchRes.result as Long
        }
        var size: Long = 0
        if ("file" == uri.scheme) {
            val file = File(uri.path)
            size = file.length()
        } else {
            try {
                // statSize is -1 when the provider cannot tell the size, and that value is
                // returned as is.
                val pfd = AppConfigDelegate.context.contentResolver.openFileDescriptor(uri, "r")
                if (pfd != null) {
                    size = pfd.statSize
                    pfd.close()
                }
            } catch (e: Exception) {
//                Ignore
            }
        }
        return size
    }
}
