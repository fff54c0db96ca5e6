/*
 * Finds a MIME type for a URI. A patch proxy hook runs first, and if it reports support its result
 * is returned. Otherwise content URIs ask the ContentResolver, and every other URI gets its type
 * from its file extension through MimeTypeMap.
 */
package app.core.mime

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import com.bytedance.hotfix.PatchProxy
import java.net.URLEncoder

/**
 * MIME类型解析工具
 */
object MimeTypeResolver {
    
    /**
     * 根据URI获取MIME类型
     * @param context 上下文
     * @param uri 文件URI
     * @return MIME类型字符串，如果无法识别返回null
     */
    fun resolveMimeType(context: Context, uri: Uri?): String? {
        // When the proxy reports the call as supported, its result replaces the whole body below.
        val result = PatchProxy.proxy(arrayOf(context, uri), this,  null, false, 13719)
        if (result.isSupported) {
            return result.result as String?
        }
        var mime: String? = null
        if (uri != null && uri.scheme == "content") {
            val cr = context.contentResolver
            mime = cr.getType(uri)
        } else {
            var data: String?
            try {
                // The URI is URL-encoded and "+" is replaced with "%20" so spaces appear as "%20"
                // in the text that getFileExtensionFromUrl parses. On failure the raw string is
                // used.
                data = URLEncoder.encode(uri.toString(), "UTF-8").replace("+", "%20")
            } catch (e: Exception) {
                data = uri.toString()
            }

            var fileExtension = MimeTypeMap.getFileExtensionFromUrl(data)
            val singleton = MimeTypeMap.getSingleton()
            // The extension is lowercased so that "JPG" is looked up as "jpg".
            mime = singleton.getMimeTypeFromExtension(fileExtension.lowercase())
        }
        return mime
    }
}
