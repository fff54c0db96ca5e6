/*
 * Checks whether an MP4 sits among the external MediaStore videos, and copies a local MP4 file or
 * a content URI into the shared DCIM/Camera folder through MediaStore. Both copy methods build
 * ContentValues and choose between two target setups: a legacy absolute DATA path (below Android
 * Q, or when legacy external storage is still active) or a RELATIVE_PATH under scoped storage.
 * They then insert a MediaStore row, stream the bytes into it, delete the row if streaming fails,
 * and request a media scan for legacy paths. Most outcomes end with onHide on success or onShow on
 * failure. copyMp4ToDCIM blocks its caller, while copyToDCIMFromUri runs on the EduThreadPool io
 * executor and first requires the source MIME type to match the requested DCIMScene.
 */
package com.dallaren.android.eb.store

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.threadpool.api.EduThreadPool
import com.dallaren.android.eb.store.api.DCIMScene
import com.dallaren.android.eb.store.api.ISaveMediaFile
import app.prefs.delegate.ViewStateListener
import java.io.File
import java.io.FileInputStream
import java.util.Locale

object SaveMediaFileImpl : ISaveMediaFile {

    private const val TAG = "SaveMediaFileImpl"

    /**
     * Lets Java callers reach this Kotlin object through a static getInst(), which just returns
     * the single instance.
     */
    @JvmStatic
    fun getInst() = this

    /**
     * Walks the video/mp4 rows, newest modification first, and returns true at the first row whose
     * display name contains videoId and whose duration and size are both positive. It returns
     * false if none match or the query fails.
     */
    override fun isMp4ExistInDCIM(
        context: Context,
        videoId: String,
    ): Boolean {
        val videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val project = arrayOf(
                MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_MODIFIED
        )
        // query can return null, in which case the loop is skipped and the result is false.
        val cursor = context.contentResolver.query(
                videoUri,
                project,
                MediaStore.Files.FileColumns.MIME_TYPE + "=?",
                arrayOf("video/mp4"),
                MediaStore.Video.Media.DATE_MODIFIED + " desc"
        )

        if (cursor != null) {
            while (cursor.moveToNext()) {
                //获取视频路径
                val path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                val duration =
                        cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION))
                // A negative SIZE is treated as unusable, so the size is re-read from the file at
                // the DATA path. File.length() gives 0 for a missing file, so that row cannot
                // match.
                var size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE))
                if (size < 0) {
                    LogDelegator.e(TAG, "this video size < 0 $path")
                    if (path != null) {
                        size = File(path).length()
                    }
                }
                val displayName =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME))
                // Example: videoId "abc" matches the display name "lesson_abc.mp4" only when
                // duration > 0 and size > 0, so zero-length or empty rows are skipped.
                displayName?.let {
                    if (displayName.contains(videoId) && duration > 0 && size > 0) {
                        // The cursor has to be closed here because the early return skips the
                        // close after the loop.
                        cursor.close()
                        return true
                    }
                }
            }
            cursor.close()
        }
        return false
    }

    /**
     * Copies the local file at sourceFilePath into DCIM/Camera as fileName with type video/mp4.
     * All file and MediaStore work happens on the calling thread, which stays blocked until the
     * copy ends.
     */
    override fun copyMp4ToDCIM(
        sourceFilePath: String?,
        fileName: String,
        viewStateListener: ViewStateListener,
    ) {
        // A null path returns at once, without inserting anything and without calling
        // viewStateListener.
        sourceFilePath ?: return
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
        contentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")

        // Set only on the legacy branch, and a non-null value is what triggers the media scan
        // further down.
        var targetAbsoluteFilePath: String? = null
        // Becomes true only after the whole file has been written and flushed. It decides both
        // whether the inserted row is deleted and which listener callback fires.
        var success = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Q and above the row gets the current time in milliseconds as DATE_TAKEN.
            contentValues.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
        }

        // In legacy mode the row's DATA column carries the absolute target path. Under scoped
        // storage MediaStore derives the location from RELATIVE_PATH.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || Environment.isExternalStorageLegacy()) {
            // Legacy storage: write to an explicit file path and scan it afterwards
            val targetFilePath =
                    Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera"
            val targetFile = File(targetFilePath)
            // If the Camera folder is absent and cannot be created, the failure is reported
            // through onShow and no row is inserted.
            if (!targetFile.exists() && !targetFile.mkdirs()) {
                viewStateListener.onShow()
                return
            }
            contentValues.put(
                    MediaStore.Video.Media.DATA,
                    targetFile.absolutePath + File.separator + fileName
            )

            // Example: with external storage at /storage/emulated/0 and fileName a.mp4, this gives
            // /storage/emulated/0/DCIM/Camera/a.mp4.
            targetAbsoluteFilePath = targetFile.absolutePath + File.separator + fileName
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Scoped storage: MediaStore places the file under DCIM/Camera
            contentValues.put(
                    MediaStore.Video.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + File.separator + "Camera"
            )
        }

        // insert may return null. Then nothing is copied, success stays false and onShow fires.
        val targetUri = AppConfigDelegate.context.contentResolver
                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
        LogDelegator.i(TAG, "copyMp4ToDCIM, uri = $targetUri")
        if (targetUri != null) {
            try {
                // openOutputStream may return null, which skips the block and leaves success
                // false. Both streams are closed by use, even if an exception is thrown.
                AppConfigDelegate.context.contentResolver.openOutputStream(targetUri)
                        ?.use { os ->
                            FileInputStream(sourceFilePath).use { input ->
                                val buffer = ByteArray(1024)
                                // Copies in 1024-byte chunks; read returns -1 at end of stream,
                                // which ends the loop.
                                var read = input.read(buffer)
                                while (read != -1) {
                                    os.write(buffer, 0, read)
                                    read = input.read(buffer)
                                }
                            }
                            os.flush()
                            success = true
                        }
            } catch (e: Exception) {
                // Any exception while opening or streaming is logged and swallowed, so the cleanup
                // below still runs.
                LogDelegator.e(TAG, "copyMp4ToDCIM fail, exception = ${e.message}")
            }
            if (!success) {
                // Removes the row that insert created, along with any bytes written before the
                // failure.
                AppConfigDelegate.context.contentResolver.delete(targetUri, null, null)
            }
        }

        targetAbsoluteFilePath?.let {
            // Only legacy writes are scanned, and the callback also broadcasts
            // ACTION_MEDIA_SCANNER_SCAN_FILE for the scanned uri. targetAbsoluteFilePath is set
            // before copying, so the scan request is made even after a failed copy.
            MediaScannerConnection.scanFile(AppConfigDelegate.context, arrayOf(it), null) { _, uri ->
                AppConfigDelegate.context.sendBroadcast(
                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                            data = uri
                        }
                )
                LogDelegator.d(TAG, "media scanner connection, scan file")
            }
        }

        // onHide means success and onShow means failure, the same signal used by the early
        // folder-creation return.
        if (success) {
            viewStateListener.onHide()
        } else {
            viewStateListener.onShow()
        }
    }



    /**
     * Returns at once and does the whole copy as a task on the EduThreadPool io executor. Listener
     * callbacks therefore run on that background thread, not on the caller's.
     */
    override fun copyToDCIMFromUri(
        sourceUri: Uri?,
        fileName: String,
        viewStateListener: ViewStateListener?,
        dcimScene: DCIMScene,
    ) {
        EduThreadPool.io().submit {
            // A null or Uri.EMPTY source ends the task silently, with no listener call.
            if (sourceUri == null || sourceUri == Uri.EMPTY) {
                return@submit
            }
            val contentValues = ContentValues()
            contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
            val mimeType = getMimeType(AppConfigDelegate.context, sourceUri)
            when {
                mimeType != null && mimeType.startsWith("image") && dcimScene == DCIMScene.IMAGE -> {
                    // The Video.Media constants also serve for images, because both inherit the
                    // same MediaColumns keys.
                    contentValues.put(MediaStore.Video.Media.MIME_TYPE, mimeType)
                }
                mimeType != null && mimeType.startsWith("video") && dcimScene == DCIMScene.VIDEO -> {
                    contentValues.put(MediaStore.Video.Media.MIME_TYPE, mimeType)
                }
                else -> {
                    viewStateListener?.onShow()
                    LogDelegator.e(TAG, "file not image or video should not save to DCIM, check please")
                    return@submit
                }
            }

            var targetAbsoluteFilePath: String? = null
            var success = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || Environment.isExternalStorageLegacy()) {
                // Legacy storage: write to an explicit file path and scan it afterwards
                val targetFilePath =
                    Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera"
                val targetFile = File(targetFilePath)
                if (!targetFile.exists() && !targetFile.mkdirs()) {
                    viewStateListener?.onShow()
                    return@submit
                }
                contentValues.put(
                    MediaStore.Video.Media.DATA,
                    targetFile.absolutePath + File.separator + fileName
                )
                targetAbsoluteFilePath = targetFile.absolutePath + File.separator + fileName
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Scoped storage: MediaStore places the file under DCIM/Camera
                contentValues.put(
                    MediaStore.Video.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + File.separator + "Camera"
                )
            }

            // The target table follows dcimScene, and the MIME check above guarantees it agrees
            // with the source's type.
            val collection = if (dcimScene == DCIMScene.IMAGE) {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            } else {
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }
            val targetUri = AppConfigDelegate.context.contentResolver
                .insert(collection, contentValues)
            LogDelegator.i(TAG, "copyToDCIM, uri = $targetUri")
            if (targetUri != null) {
                try {
                    AppConfigDelegate.context.contentResolver.openOutputStream(targetUri)
                        ?.use { os ->
                            AppConfigDelegate.context.contentResolver.openInputStream(sourceUri).use { input ->
                                val buffer = ByteArray(1024)
                                // If openInputStream yields null, read is -1 immediately and
                                // nothing is written. Otherwise the loop copies 1024 bytes at a
                                // time until -1.
                                var read = input?.read(buffer) ?: -1
                                while (read != -1) {
                                    os.write(buffer, 0, read)
                                    read = input?.read(buffer) ?: -1
                                }
                            }
                            os.flush()
                            success = true
                        }
                } catch (e: Exception) {
                    LogDelegator.e(TAG, "copyToDCIM fail, exception = ${e.message}")
                }
                // Deletes the inserted row whenever the copy did not complete, so an empty or
                // partial entry is removed.
                if (!success) {
                    AppConfigDelegate.context.contentResolver.delete(targetUri, null, null)
                }
            }

            // The same legacy-only scan and broadcast as in copyMp4ToDCIM, requested whether or
            // not the copy succeeded.
            targetAbsoluteFilePath?.let {
                MediaScannerConnection.scanFile(AppConfigDelegate.context, arrayOf(it), null) { _, uri ->
                    AppConfigDelegate.context.sendBroadcast(
                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                            data = uri
                        }
                    )
                    LogDelegator.d(TAG, "media scanner connection, scan file")
                }
            }

            // The listener is optional here, so every callback goes through a safe call.
            if (success) {
                viewStateListener?.onHide()
            } else {
                viewStateListener?.onShow()
            }
        }
    }

    private fun getMimeType(context: Context, uri: Uri?): String? {
        return if (ContentResolver.SCHEME_CONTENT == uri?.scheme) {
            val cr = context.contentResolver
            cr.getType(uri)
        } else {
            val fileExtension =
                MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            val mimeTypeMap = MimeTypeMap.getSingleton()
            mimeTypeMap.getMimeTypeFromExtension(
                fileExtension.lowercase(Locale.getDefault())
            )
        }
    }
}
