/*
 * Builds download file descriptions and caches one resource entry per cache key in memory. Callers
 * first turn a DownloadRequest into a DownloadFileInfo with createFileInfo. That step derives a
 * file name and extension from the request's name or URL and checks them against the download
 * scene. Callers then pass that info to getCachedEntry. It reuses the stored entry only while that
 * entry still describes the same file; otherwise it asks StoreFactory for a new one and stores it.
 * All writes to memoryCache happen inside the lock.
 */
package app.download.cache

import android.text.TextUtils
import android.webkit.MimeTypeMap
import app.download.callback.DownloadCallback
import app.download.file.DownloadFileInfo
import app.download.request.DownloadRequest
import app.download.resource.BaseResourceInfo
import app.download.resource.ResourceInfoMap
import app.store.factory.StoreFactory
import app.support.utils.replaceLast
import com.bytedance.android.standard.tools.file.FileUtils
import com.bytedance.edu.log.api.LogDelegator
import com.dallaren.android.eb.store.api.highversion.StoreScene
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

internal class DownloadCacheImpl : DownloadCache {
    /**
     * Keyed by DownloadFileInfo.cacheKey; entries are added or replaced only in getCachedEntry.
     */
    private val memoryCache: ResourceInfoMap = ResourceInfoMap()
    private val lock = Any()

    /**
     * Returns true for the IMAGE, AUDIO and VIDEO scenes when the extension has no MIME type or
     * its type does not start with the scene's prefix, for example "png" under VIDEO; returns
     * false for every other scene.
     */
    fun isSceneMismatch(extension: String, scene: StoreScene): Boolean {
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        return when (scene) {
            StoreScene.IMAGE -> {
                mimeType == null || !mimeType.startsWith("image")
            }

            StoreScene.AUDIO -> {
                mimeType == null || !mimeType.startsWith("audio")
            }

            StoreScene.VIDEO -> {
                mimeType == null || !mimeType.startsWith("video")
            }

            else -> {
                false
            }
        }

    }

    /**
     * A missing entry turns into the string "null", which never equals the info's string, so a
     * first request always creates an entry. The comparison uses toString, which leaves out
     * cacheKey. If createStore returns null, nothing is stored, any older entry stays in place,
     * and null is returned.
     */
    override fun getCachedEntry(info: DownloadFileInfo, callback: DownloadCallback?): BaseResourceInfo? {
        synchronized(lock) {
            var resourceInfo = findCacheEntry(info.cacheKey)
            if (resourceInfo?.localDownloadFileInfo.toString() != info.toString()) {
                //缓存的信息与当前请求不一致时重新创建
                resourceInfo = StoreFactory.createStore(info, callback)
                resourceInfo?.apply {
                    // Replaces any previous entry under the same key.
                    memoryCache.resourceInfos[info.cacheKey] = this
                }
            }
            return resourceInfo
        }


    }

    /**
     * A non-empty cacheKey is used as given; otherwise the key becomes the info's toString. That
     * replaces the URL-based default, so requests that differ in name, URL, scene, extension or
     * subDir get separate entries.
     */
    fun createFileInfo(_request: DownloadRequest, cacheKey: String?, callback: DownloadCallback? = null): DownloadFileInfo {
        val pair = createFilePair(_request)
        val request = DownloadFileInfo(pair.first, pair.second, _request.url, _request.downloadScene, _request.subDir)
        if (TextUtils.isEmpty(cacheKey).not()) {
            request.cacheKey = cacheKey!!
        } else {
            request.cacheKey = request.toString()
        }
        return request
    }

    /**
     * Returns the pair (base name, extension). The name comes from the request, or from the MD5 of
     * the URL when no name is given.
     */
    private fun createFilePair(_request: DownloadRequest): Pair<String, String> {
        var name = _request.fileName ?: ""
        if (TextUtils.isEmpty(name)) {
            if (TextUtils.isEmpty(_request.url)) {
                LogDelegator.e("DownloadCache", "impossible to download, url is null, name is null too")
                // With neither a name nor a URL, both parts are empty strings.
                return Pair("", "")
            } else {
                //以url的MD5作为文件名
                val bytes = try {
                    // url is non-empty here, so the non-null assertion holds.
                    MessageDigest.getInstance("MD5").digest(_request.url!!.toByteArray(Charset.forName("UTF-8")))
                } catch (e: NoSuchAlgorithmException) {
                    throw RuntimeException("Huh, MD5 should be supported?", e)
                } catch (e: UnsupportedEncodingException) {
                    throw RuntimeException("Huh, UTF-8 should be supported?", e)
                }
                // Each of the 16 digest bytes becomes two lowercase hex digits, giving a
                // 32-character name.
                name = bytes.joinToString("") { "%02x".format(it) }
            }

        }
        val extension = FileUtils.getFileExtension(name)
        // Fallback extension used when the scene is a media scene and the found extension does not
        // fit it.
        val sceneExtension = when (_request.downloadScene) {
            StoreScene.IMAGE -> "jpeg"
            StoreScene.VIDEO -> "mp4"
            StoreScene.AUDIO -> "mp3"
            else -> ""
        }
        var prefix = getFilePrefix(name, extension)
        // Truncation affects only the branch below that has a known extension. The no-extension
        // branch returns the full name.
        if (prefix.length > 50) {
            LogDelegator.w("DownloadCache", "be aware of the fileLength, the name without extension is longer than 50, it would be cut to 50")
            prefix = prefix.substring(0, 50)
        }


        //已有合法后缀
        if (!TextUtils.isEmpty(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension))) {
            //后缀不对
            if (isSceneMismatch(extension, _request.downloadScene)) {
                LogDelegator.e("DownloadCache", "the file extension does not suit with scene")
                // Keeps the base name but swaps the extension. For example, a found "mp3" under
                // the IMAGE scene becomes (prefix, "jpeg").
                return Pair(prefix, sceneExtension)
            }
            return Pair(prefix, extension)
        } else {
            //名字中无合法后缀
            if (isSceneMismatch("", _request.downloadScene)) {
                LogDelegator.e("DownloadCache", "the file extension does not suit with scene")
                // An empty extension has no MIME type, so media scenes land here. A 32-character
                // hash name under VIDEO becomes (hash, "mp4").
                return Pair(name, sceneExtension)
            }
            // Non-media scenes keep the whole name with an empty extension.
            return Pair(name, "")
        }
    }

    /**
     * Names with no dot, or with only a leading dot (index 0), are returned unchanged. Otherwise
     * the result is cut at the last dot.
     */
    private fun getFilePrefix(name: String, extension: String): String {
        val dotIndex = name.lastIndexOf(".")
        return if (dotIndex > 0) {
            name.replaceLast(extension, "").substring(0, dotIndex)

        } else {
            name
        }

    }

    /**
     * Looks up by key without taking lock; it returns the map's value for the key.
     */
    fun findCacheEntry(cacheKey: String?): BaseResourceInfo? {
        return memoryCache.resourceInfos[cacheKey]
    }

}
