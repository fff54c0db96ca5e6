/*
 * Finds the file for uid from two local-store entries, preferring the stored uri, resolved to a
 * path, over the stored plain path. Returns null when neither is stored or when resolving throws.
 * The File is returned without checking that it exists.
 */
package im.file.path

import android.net.Uri
import android.text.TextUtils
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.im.api.IMApi
import app.im.util.FilePathResolver
import com.dallaren.android.eb.store.api.LocalStoreDelegator
import java.io.File

object IMFilePathSharedPs {
    fun resolveFile(uid: String): File? {
        val uri = LocalStoreDelegator.getString("im_file_uri_to_uri", uid, null, false)
        val path = LocalStoreDelegator.getString("im_file_uri_to_path", uid, null, false)
        if (TextUtils.isEmpty(uri) && TextUtils.isEmpty(path)) return null
        val filePath = if (!TextUtils.isEmpty(uri)) {
            try {
                FilePathResolver.getPath(
                    IMApi.IMApiHelper.getApplication(),
                    Uri.parse(uri)
                )
            } catch (e: Exception) {
                LogDelegator.e("IMFilePathSharedPs", "getPath exception by uri : $uri, because ${e.message}")
                return null
            }
        } else {
            path
        }
        return File(filePath)
    }

}
