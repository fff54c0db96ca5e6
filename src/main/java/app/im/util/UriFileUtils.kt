/*
 * Reads a display name and a byte size from a Uri and builds a Uri for a File. A file Uri is
 * answered from its path on disk, and other schemes go through the ContentResolver. A failure
 * there gives an empty name or a size of 0. Each method returns a supported PatchProxy result
 * before doing its own work.
 */
package app.im.util

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import java.io.File

object UriFileUtils {

    /**
     * 根据uri获取文件名
     */
    fun getFileName(context: Context, uri: Uri): String? {
        val result = PatchProxy.proxy(arrayOf<Any?>(context, uri), this, null, false, 11248)
        if (result.isSupported) {
            return result.result as String?
        }
        if (uri.scheme == "file") {
            return if (!TextUtils.isEmpty(uri.path)) {
                File(uri.path!!).name
            } else ""
        } else {
            try {
                // use closes the cursor. Only the first row's DISPLAY_NAME is read, and a null
                // cursor falls through to "".
                context.contentResolver.query(uri, null, null, null, null, null)
                    ?.use {
                        it.moveToFirst()
                        val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        val displayName = it.getString(columnIndex)
                        return displayName
                    }
                return ""
            } catch (e: Exception) {
                return ""
            }
        }
    }

    /**
     * 根据uri获取文件大小
     */
    fun getFileSize(context: Context, uri: Uri): Long {
        val result = PatchProxy.proxy(arrayOf<Any?>(context, uri), this, null, false, 11249)
        if (result.isSupported) {
            return result.result as Long
        }
        if (uri.scheme == "file") {
            return if (!TextUtils.isEmpty(uri.path)) {
                // File.length() gives 0 for a missing file, which matches the result for an empty
                // path.
                File(uri.path!!).length()
            } else 0L
        } else {
            try {
                context.contentResolver.openFileDescriptor(uri, "r")
                    ?.use {
                        // The size comes from the opened descriptor, which use closes after the
                        // return.
                        return it.statSize
                    }
                return 0L
            } catch (e: Exception) {
                return 0L
            }
        }
    }

    /**
     * 根据文件，获取Uri
     */
    fun getFileUri(context: Context?, file: File?): Uri? {
        val result = PatchProxy.proxy(arrayOf<Any?>(context, file), this, null, false, 11250)
        if (result.isSupported) {
            return result.result as Uri?
        }
        if (context == null || file == null) return null
        try {
            // From API 24 this builds a FileProvider Uri whose authority is the package name plus
            // ".provider", so a provider with that authority must be declared. A file outside its
            // configured paths throws, and the exception is logged and gives null.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.provider",
                    file
                )
            } else
                Uri.fromFile(file);
        } catch (e: Exception) {
            LogDelegator.e("FileUtils", "getFileUri Exception : ${e.message}");
        }
        return null;
    }
}
