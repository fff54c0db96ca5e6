/*
 * Looks up and saves media files, either in app-private directories or in shared storage, choosing
 * by StoreScene and by SDK level. queryFile first normalizes the name: it checks the extension
 * against the scene's MIME type or appends a default one. It then scans the file with MediaScanner
 * for private scenes and before Q, and asks MediaStoreHelperDelegate on Q and later. saveFile
 * copies the source uri through MediaStoreHelperImpl.submit for private scenes and before Q, and
 * through MediaStoreHelperDelegate.insert from Q on. It wraps the caller's callback so that null
 * results and null errors are dropped.
 */
package com.dallaren.android.eb.store

import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import app.media.callback.CopyCallback
import app.media.callback.MediaCallback
import app.media.store.base.common.storage.fileName
import app.im.util.UriFileUtils.getFileUri
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.dallaren.android.eb.store.api.IFileSaverApi
import com.dallaren.android.eb.store.api.highversion.StoreScene
import com.dallaren.android.eb.store.api.system.MediaStoreHelperDelegate
import com.dallaren.android.eb.store.highversion.MediaStoreHelperImpl
import media.scanner.MediaScanner
import java.io.File
import java.io.IOException

internal class FileSaverApiImpl : IFileSaverApi {
    /**
     * INTERNAL_FILE and EXTERNAL_FILE go to app-private folders. Every other scene goes to shared
     * storage.
     */
    private fun isPrivateDirectory(scene: StoreScene): Boolean {
        return scene == StoreScene.INTERNAL_FILE || scene == StoreScene.EXTERNAL_FILE
    }

    /**
     * @param fileNameWithExtension be like xx.mp3
     */
    override fun queryFile(fileNameWithExtension: String, scene: StoreScene): Uri? {
        // Holds the name that is actually looked up. It changes only when the name has no dot.
        var reg = fileNameWithExtension

        if (reg.contains(".")) {
            // The extension starts after the last dot: "a.b.mp3" gives "mp3". A trailing dot,
            // as in "song.", takes the else branch.
            if (reg.lastIndexOf(".") + 1 < reg.length) {
                val extension = reg.substring(reg.lastIndexOf(".") + 1)
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                // A mismatch is only logged and the lookup still uses the name as given. For
                // example, "clip.mp3" with VIDEO gives an audio MIME type, logs an error and
                // searches for "clip.mp3". Scenes other than VIDEO, AUDIO and IMAGE never match,
                // so they always log here.
                val match = (scene == StoreScene.VIDEO && mimeType != null && mimeType.startsWith("video")
                        || scene == StoreScene.AUDIO && mimeType != null && mimeType.startsWith("audio")
                        || scene == StoreScene.IMAGE && mimeType != null && mimeType.startsWith("image"))
                if (!match) {
                    LogDelegator.e("FileUtils", "wrong file extension")
                }
            } else {
                LogDelegator.e("FileUtils", "wrong file extension")
            }

        } else {
            LogDelegator.w("FileUtils", "should be aware of the saving format, now is default")
            // For example, "song" with AUDIO becomes "song.mp3". Private scenes get no suffix.
            reg += when (scene) {
                StoreScene.VIDEO -> ".mp4"
                StoreScene.AUDIO -> ".mp3"
                StoreScene.IMAGE -> ".jpeg"
                else -> ""
            }
        }

        if (isPrivateDirectory(scene)) {
            // Here getScene() is used as a directory path. In the pre-Q branch the same value
            // names the public directory type.
            val directory = scene.getScene()
            val file = File(directory, reg)
            if (file.exists()) {
                val context = AppConfigDelegate.context
                // Blocks until the media scanner hands back the file's uri
                try {
                    return MediaScanner(context, file).uriQueue.take()
                } catch (e: InterruptedException) {
                    // Interruption is rethrown as IOException with the original exception kept as
                    // the cause.
                    throw IOException("File failed to scan as a uri", e)
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Q on the shared-storage lookup is fully delegated, and the existence check
                // and scan below apply only before Q.
                return MediaStoreHelperDelegate.query(reg, scene)
            } else {

                val publicDirectory = Environment.getExternalStoragePublicDirectory(scene.getScene())
                val directory = if (StoreScene.VIDEO == scene || StoreScene.IMAGE == scene) {
                    // Photos and videos are kept in the Camera folder
                    File(publicDirectory, "Camera")
                } else publicDirectory

                if (!directory.exists()) {
                    // mkdir creates only the last level, so a query can create the Camera folder
                    // even when nothing is found.
                    directory.mkdir()
                }

                val file = File(directory, reg)
                if (file.exists()) {
                    val context = AppConfigDelegate.context
                    try {
                        return MediaScanner(context, file).uriQueue.take()
                    } catch (e: InterruptedException) {
                        throw IOException("File failed to scan as a uri", e)
                    }
                }
            }
        }
        // Reached when the file does not exist in the chosen directory.
        return null
    }

    /**
     * The returned uri is available at once, while the outcome of the copy arrives later through
     * callback.
     */
    override fun saveFile(uri: Uri, scene: StoreScene, callback: MediaCallback): Uri? {
        if (isPrivateDirectory(scene)) {
            val directory = scene.getScene()
            val fileName = uri.fileName
            val file = File(directory, fileName)
            PrivateSaveCallback(callback).apply {
                // The copy targets the destination file's uri. The same uri is computed again for
                // the return value before the copy has finished.
                MediaStoreHelperImpl.submit(getFileUri(AppConfigDelegate.context, file), uri, this)
            }
            return getFileUri(AppConfigDelegate.context, file)
        } else {
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val publicDirectory = Environment.getExternalStoragePublicDirectory(scene.getScene())
                val directory = if (StoreScene.VIDEO == scene || StoreScene.IMAGE == scene) {
                    // Photos and videos are kept in the Camera folder
                    File(publicDirectory, "Camera").let {
                        if (!it.exists()) {
                            it.mkdir()
                        }
                        it
                    }
                } else publicDirectory

                // For a file uri the name is the last path segment. Otherwise it is DISPLAY_NAME
                // from the first row of a content resolver query, and a null cursor or any
                // exception gives "".
                val fileName = if ("file" == uri.scheme) {
                    val p = uri.path
                    File(p).name
                } else {
                    try {
                        val uriCursor = AppConfigDelegate
                            .context
                            .contentResolver
                            .query(uri, null, null, null, null, null)
                        if (uriCursor == null) "" else uriCursor.use {
                            it.moveToFirst()
                            val columnIndex = it.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                            it.getString(columnIndex)
                        }
                    } catch (e: Exception) {
                        ""
                    }
                }

                val file = File(directory, fileName)
                val context = AppConfigDelegate.context
                try {
                    // The destination file is scanned to obtain a uri, and the copy is then
                    // submitted into it. Because also returns its receiver, this scanned uri is
                    // the result of the pre-Q branch.
                    MediaScanner(context, file).uriQueue.take()
                } catch (e: InterruptedException) {
                    throw IOException("File failed to scan as a uri", e)
                }.also { resultUri ->
                    val callbackW = PublicSaveCallback(callback)
                    MediaStoreHelperImpl.submit(resultUri, uri, callbackW)
                }
            } else {
                // From Q on the same display-name lookup feeds insert, and whatever insert returns
                // is the result.
                val callbackW = InsertSaveCallback(callback)
                val fileName = if ("file" == uri.scheme) {
                    val p = uri.path
                    File(p).name
                } else {
                    try {
                        val uriCursor = AppConfigDelegate
                            .context
                            .contentResolver
                            .query(uri, null, null, null, null, null)
                        if (uriCursor == null) "" else uriCursor.use {
                            it.moveToFirst()
                            val columnIndex = it.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                            it.getString(columnIndex)
                        }
                    } catch (e: Exception) {
                        ""
                    }
                }
                MediaStoreHelperDelegate
                    .insert(fileName, uri, scene, callbackW)
            }
        }

    }

    /**
     * PrivateSaveCallback and the two wrappers below behave the same way. They forward a non-null
     * uri or a non-null exception to the optional callback and drop nulls.
     */
    private class PrivateSaveCallback(val callback: MediaCallback?) : CopyCallback {
        override fun onSuccess(uri: Uri?) {
            if (uri != null) callback?.onSuccess(uri)
        }

        override fun onError(e: Exception?) {
            if (e != null) callback?.onError(e)
        }

    }

    private class PublicSaveCallback(val callback: MediaCallback?) : CopyCallback {
        override fun onSuccess(uri: Uri?) {
            if (uri != null) callback?.onSuccess(uri)
        }

        override fun onError(e: Exception?) {
            if (e != null) callback?.onError(e)
        }


    }

    private class InsertSaveCallback(val callback: MediaCallback?) : CopyCallback {
        override fun onSuccess(uri: Uri?) {
            if (uri != null) callback?.onSuccess(uri)
        }

        override fun onError(e: Exception?) {
            if (e != null) callback?.onError(e)
        }
    }

}
