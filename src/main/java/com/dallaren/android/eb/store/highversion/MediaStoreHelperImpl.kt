/*
 * Saves a file into the device's shared media store. insert works out a display name for the
 * source uri, asks query whether an entry with that name already exists in the folder for the
 * chosen StoreScene, and otherwise has createLocalUri insert a new MediaStore row with a derived
 * MIME type. The resulting destination uri is returned and handed, together with the source uri,
 * to a CopyTask that runs on the EduThreadPool io pool and reports through the CopyCallback.
 * Images and videos are kept under DCIM/Camera, audio under Music and downloads directly under
 * Download. Each media branch picks between the RELATIVE_PATH column and the absolute DATA column
 * according to AppUtils.isScopedStorage().
 */
package com.dallaren.android.eb.store.highversion

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.webkit.MimeTypeMap
import app.support.utils.AppUtils
import app.media.callback.CopyCallback
import app.media.copy.CopyTask
import app.mediastore.MediaItem
import app.ui.dialog.util.MainThreadRunner
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.threadpool.api.EduThreadPool
import com.dallaren.android.eb.store.api.highversion.StoreScene
import com.dallaren.android.eb.store.api.system.IMediaStoreHelper
import java.io.File
import java.net.URLEncoder
import java.util.Locale

/**
 * Holds no state of its own; every call reads the context or application from AppConfigDelegate,
 * so that delegate has to be initialised before any method here runs.
 */
class MediaStoreHelperImpl : IMediaStoreHelper {
    companion object {
        const val TAG = "MediaStoreHelperImpl"

        /**
         * Builds a CopyTask from the two uris and the callback, queues it on the io pool and
         * returns at once, so the copy's outcome reaches the caller only through callback. from
         * may be null, and insert passes null here when createLocalUri produced no destination.
         */
        fun submit(from: Uri?, to: Uri, callback: CopyCallback) {
            val task = CopyTask(from, to, callback)
            EduThreadPool.io().submit(task)
        }
    }

    /**
     * Returns the store uri used for the copy. It returns null when no name can be found or when
     * the destination equals uri. It also returns null when createLocalUri fails, and in that case
     * the copy task is still queued with a null first argument.
     */
    override fun insert(displayName: String,
                        uri: Uri,
                        scene: StoreScene,
                        callback: CopyCallback): Uri? {
        val secondUri: Uri?
        val localName: String? =
            if (displayName == null) {
                if ("file" == uri.scheme) {
                    File(uri.path).name
                } else {
                    (try {
                        // Other schemes ask the provider for OpenableColumns.DISPLAY_NAME of the
                        // first row. A missing row or column makes getString throw, and that is
                        // caught here, as is any other exception. Either way, and also with a null
                        // cursor, the result is an empty name.
                        val contentResolver = AppConfigDelegate.context.contentResolver
                        val cursor =
                            contentResolver.query(uri, null, null, null, null)
                        cursor?.moveToFirst()
                        val localName =
                            cursor?.getString(
                                cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        cursor?.close()
                        localName
                    } catch (e: Exception) {
                        null
                    }) ?: ""
                }
            } else {
                displayName
            }
        // An empty name stops the save: the error is posted to the main thread, and no row is
        // created and no copy is queued.
        if (localName.isNullOrEmpty()) {
            MainThreadRunner.post {
                callback?.onError(RuntimeException("can't get save name of uri"))
            }
            return null
        }
        LogDelegator.d(TAG, "localSaveName is: $localName")
        // An existing entry with the same name in the scene's folder is reused as the destination
        // instead of inserting a second row. Uri.EMPTY from query is treated like no match.
        return query(localName, scene).let {
            if (it == null || it == Uri.EMPTY) {
                val mimeType = when (uri.scheme) {
                    // Content uris take the MIME type the provider reports, which may be null.
                    ContentResolver.SCHEME_CONTENT -> {
                        MimeTypeMap.getSingleton()
                        AppConfigDelegate.context.contentResolver.getType(uri)
                    }
                    ContentResolver.SCHEME_FILE -> {
                        // getFileExtensionFromUrl reads URL text, so the path is percent-encoded
                        // and the '+' that the encoder produces for a space becomes %20 before the
                        // extension is read. Lowercasing lets an extension such as JPG resolve
                        // like jpg, to image/jpeg.
                        val encodeUrl = URLEncoder.encode(uri.path, "UTF-8").replace("+", "%20")
                        val filePath = Uri.fromFile(File(encodeUrl)).toString()
                        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(filePath)
                        MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension(fileExtension.lowercase(Locale.ROOT))
                    }
                    else -> {
                        // Other schemes leave the MIME type null, which becomes an empty string
                        // below. createLocalUri then rejects the image, video and audio scenes,
                        // because an empty string starts with none of those prefixes.
                        LogDelegator.e("FileUtils", "no suitable scheme find")
                        null
                    }
                }
                // Whatever createLocalUri returns, a new row uri, null or Uri.EMPTY, becomes the
                // destination unchanged.
                secondUri = createLocalUri(localName, scene, mimeType ?: "", callback)
                LogDelegator.d(TAG, "destUri created:${scene.scene}")
            } else {
                secondUri = it
                LogDelegator.d(TAG, "destUri is not null")
            }
            // When the destination is the source itself there is nothing to copy, so insert
            // returns null before the also block and no task is queued.
            if (secondUri == uri) {
                return null
            }
            return@let secondUri
        }.also {
            LogDelegator.d(TAG, "insert finished uri:$uri, destUri:$it")
            // Queues the copy, passing the resolved destination as submit's from and the input uri
            // as its to.
            submit(it, uri, callback)
        }
    }

    /**
     * Inserts a new row for fileName in the scene's collection and returns its uri. It returns
     * null on a MIME prefix mismatch, a null application, an empty name or a failed insert, and
     * Uri.EMPTY for scenes without a branch. Unlike insert, it delivers the mismatch error to
     * callback synchronously on the calling thread.
     */
    override fun createLocalUri(fileName: String,
                                scene: StoreScene,
                                mimeType: String,
                                callback: CopyCallback): Uri? {
        when (scene) {
            StoreScene.MEDIA_IMAGE -> {
                // The declared type has to begin with image: image/png passes, while video/mp4 or
                // an empty string fails.
                if (!mimeType.startsWith("image")) {
                    LogDelegator.e(TAG, "save uri is not image, failed, please check!!!")
                    callback?.onError(RuntimeException("mimeType is not start with image"))
                    return null
                }
                LogDelegator.d(TAG, "create imageUri")
                val application = AppConfigDelegate.application
                // Relative folder DCIM/Camera/ on primary external storage; the slash check below
                // guarantees one trailing slash whichever form dirPath has.
                val dirPath: String = Environment.DIRECTORY_DCIM + "/Camera/"
                if (application != null && !TextUtils.isEmpty(fileName) && !TextUtils
                        .isEmpty(
                            dirPath)) {
                    val queryUri: Uri
                    val contentValues = ContentValues()
                    contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    contentValues.put(MediaStore.Images.Media.DATE_TAKEN,
                        System.currentTimeMillis())
                    contentValues.put(MediaStore.Images.Media.MIME_TYPE,
                        mimeType)
                    val pathName: StringBuilder = StringBuilder(dirPath)
                    if (!dirPath.endsWith("/")) {
                        pathName.append("/")
                    }
                    // On scoped storage the provider places the file from RELATIVE_PATH on the
                    // external_primary volume; otherwise the row carries an absolute DATA path
                    // instead.
                    if (AppUtils.isScopedStorage()) {
                        queryUri = MediaStore.Images.Media.getContentUri("external_primary")
                        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH,
                            pathName.toString())
                    } else {
                        queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        // The join doubles a slash, e.g. /storage/emulated/0 + / + DCIM/Camera/ +
                        // / + a.jpg gives /storage/emulated/0/DCIM/Camera//a.jpg before
                        // AppUtils.removeDuplicateSlashes is applied.
                        contentValues.put(
                            MediaStore.Images.Media.DATA,
                            AppUtils.removeDuplicateSlashes(
                                Environment.getExternalStorageDirectory().path + "/" + pathName.toString() + "/" + fileName))
                    }
                    // A null insert result falls through to the final return null.
                    val res = application.contentResolver.insert(queryUri, contentValues)
                    if (res != null) {
                        return res
                    }
                }
            }
            StoreScene.MEDIA_VIDEO -> {
                if (!mimeType.startsWith("video")) {
                    LogDelegator.e(TAG, "save uri is not video, failed, please check!!!")
                    callback?.onError(RuntimeException("mimeType is not start with video"))
                    return null
                }
                LogDelegator.d(TAG, "create videoUri, fileNameWithSuffix")
                val application = AppConfigDelegate.application
                // This constant lacks the image branch's trailing slash, so the check below
                // appends it and both branches end with DCIM/Camera/.
                val dirPath: String = Environment.DIRECTORY_DCIM + "/Camera"
                if (application != null && !TextUtils.isEmpty(fileName) && !TextUtils
                        .isEmpty(
                            dirPath)) {
                    val queryUri: Uri
                    val contentValues = ContentValues()
                    contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
                    contentValues.put(MediaStore.Video.Media.DATE_TAKEN,
                        System.currentTimeMillis())
                    contentValues.put(MediaStore.Video.Media.MIME_TYPE,
                        mimeType)
                    val pathName: StringBuilder = StringBuilder(dirPath)
                    if (!dirPath.endsWith("/")) {
                        pathName.append("/")
                    }
                    // The same volume and column choice as for images, here against the Video
                    // collection.
                    if (AppUtils.isScopedStorage()) {
                        queryUri = MediaStore.Video.Media.getContentUri("external_primary")
                        contentValues.put(MediaStore.Video.Media.RELATIVE_PATH,
                            pathName.toString())
                    } else {
                        queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        contentValues.put(MediaStore.Video.Media.DATA,
                            AppUtils.removeDuplicateSlashes(
                                Environment.getExternalStorageDirectory().path + "/" + pathName.toString() + "/" + fileName))
                    }
                    val res = application.contentResolver.insert(queryUri, contentValues)
                    if (res != null) {
                        return res
                    }
                }
            }
            StoreScene.MEDIA_AUDIO -> {
                if (!mimeType.startsWith("audio")) {
                    LogDelegator.e(TAG, "save uri is not audio, failed, please check!!!")
                    callback?.onError(RuntimeException("mimeType is not start with audio"))
                    return null
                }
                val application = AppConfigDelegate.application
                // Audio goes to the Music folder; the slash check below turns it into Music/.
                val dirPath: String = Environment.DIRECTORY_MUSIC
                if (application != null && !TextUtils.isEmpty(fileName) && !TextUtils
                        .isEmpty(
                            dirPath)) {
                    val queryUri: Uri
                    val contentValues = ContentValues()
                    contentValues.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName)
                    contentValues.put(MediaStore.Audio.Media.DATE_TAKEN,
                        System.currentTimeMillis())
                    contentValues.put(MediaStore.Audio.Media.MIME_TYPE,
                        mimeType)
                    val pathName: StringBuilder = StringBuilder(dirPath)
                    if (!dirPath.endsWith("/")) {
                        pathName.append("/")
                    }
                    if (AppUtils.isScopedStorage()) {
                        queryUri = MediaStore.Audio.Media.getContentUri("external_primary")
                        contentValues.put(MediaStore.Audio.Media.RELATIVE_PATH,
                            pathName.toString())
                    } else {
                        queryUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        contentValues.put(MediaStore.Audio.Media.DATA,
                            AppUtils.removeDuplicateSlashes(
                                Environment.getExternalStorageDirectory().path + "/" + pathName.toString() + "/" + fileName))
                    }
                    // A null insert result falls through to the final return null.
                    val res = application.contentResolver.insert(queryUri, contentValues)
                    if (res != null) {
                        return res
                    }
                }
            }
            // Downloads skip the MIME prefix check and ignore the mimeType argument. The type is
            // guessed from fileName's extension, e.g. report.pdf gives pdf and then
            // application/pdf, and an unknown extension stores a null MIME type.
            StoreScene.DOWNLOAD -> {
                LogDelegator.d(TAG, "create DownloadUri")
                val application = AppConfigDelegate.application
                // dirPath starts empty, so the else branch sets it to null and RELATIVE_PATH below
                // becomes plain Download.
                var dirPath: String? = ""
                if (!dirPath.isNullOrEmpty()) {
                    if (!dirPath.startsWith("/")) {
                        "/" + dirPath
                    }
                    if (!dirPath.endsWith("/")) {
                        dirPath = dirPath + "/"
                    }
                    if (dirPath.trimStart(*charArrayOf()).trimEnd(*charArrayOf()).contains("/")) {
                        LogDelegator.e("DownloadMediaStoreHelper",
                            "only should save under one subDir of Download, ")
                        dirPath = null
                    }
                } else {
                    dirPath = null
                }
                LogDelegator.d("DownloadMediaStoreHelper",
                    "dir: " + Environment.DIRECTORY_DOWNLOADS + dirPath)
                val contentValues = ContentValues()
                contentValues.put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                val fileExtension = fileName?.let {
                    MimeTypeMap.getFileExtensionFromUrl(it)
                }
                contentValues.put(MediaStore.Downloads.MIME_TYPE, fileExtension?.let {
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
                })
                contentValues.put(MediaStore.Downloads.RELATIVE_PATH,
                    if (dirPath == null || dirPath.isEmpty()) {
                        Environment.DIRECTORY_DOWNLOADS
                    } else {
                        Environment.DIRECTORY_DOWNLOADS + dirPath
                    })
                // Inserts into MediaStore.Downloads without the scoped-storage check the media
                // branches make; a null result falls through to return null.
                val res = application.contentResolver.insert(
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
                if (res != null) {
                    return res
                }
            }
            else -> {
                // Scenes without a branch get Uri.EMPTY instead of null, and insert passes it on
                // as the destination.
                LogDelegator.d(TAG, "create EmptyUri")
                return Uri.EMPTY
            }
        }
        return null
    }

    /**
     * Looks up an existing row named fileNameWithSuffix in the scene's folder and returns its
     * content uri. It returns null when nothing matches, when application is null or when the name
     * is empty. MEDIA_AUDIO and every scene without a branch of its own search the Music folder.
     */
    override fun query(fileNameWithSuffix: String, pubScene: StoreScene): Uri? {
        var uri: Uri? = null
        when (pubScene) {
            StoreScene.MEDIA_IMAGE -> {
                val application = AppConfigDelegate.application
                val dirPath: String = Environment.DIRECTORY_DCIM + "/Camera/"
                if (application != null && !TextUtils.isEmpty(fileNameWithSuffix) && !TextUtils
                        .isEmpty(
                            dirPath)) {
                    val sb = StringBuilder(dirPath)
                    if (!dirPath.endsWith("/")) {
                        sb.append("/")
                    }

                    // The collection uri also serves as the base for the row uris built below, so
                    // results point at the same volume that was searched.
                    var queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    if (AppUtils.isScopedStorage()) {
                        queryUri = MediaStore.Images.Media.getContentUri("external_primary")
                    }
                    val dataPath = AppUtils.removeDuplicateSlashes(
                        Environment.getExternalStorageDirectory().path + "/" + sb.toString()
                                + "/" + fileNameWithSuffix)
                    val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE)
                    // Scoped queries match RELATIVE_PATH plus the exact display name; legacy
                    // queries match the full DATA path built above.
                    val cursor = if (AppUtils.isScopedStorage()) {
                        val wrapDir = sb.toString()
                        // Dropping the last character, the trailing slash, lets rows stored as
                        // DCIM/Camera match as well as DCIM/Camera/.
                        val wrapDir2 = wrapDir.substring(0, wrapDir.length - 1)
                        val selection =
                            "(${MediaStore.Images.Media.RELATIVE_PATH}=? OR " +
                                    "${MediaStore.Images.Media.RELATIVE_PATH}=?) AND " +
                                    "${MediaStore.Images.Media.DISPLAY_NAME}=?"
                        val selectionArgs = arrayOf(
                            wrapDir,
                            wrapDir2,
                            fileNameWithSuffix
                        )
                        // The selection goes through AppUtils.buildQueryArgs into the Bundle form
                        // of query, with -1 and 0 as its last two arguments and no cancellation
                        // signal.
                        application.contentResolver.query(queryUri, projection,
                            AppUtils.buildQueryArgs(selection, selectionArgs, -1, 0), null)
                    } else {
                        application.contentResolver.query(queryUri, projection,
                            MediaStore.Images.Media.DATA + "=?", arrayOf(dataPath), null)
                    }
                    // use closes the cursor even if a row read throws; getColumnIndexOrThrow
                    // throws if a projection column is absent.
                    cursor?.use {
                        if (it.moveToFirst()) {
                            val mediaItems = arrayListOf<MediaItem>()
                            do {
                                val mimeType =
                                    it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE))
                                // Use an ID column from the projection to get
                                // a URI representing the media item itself.
                                val contentUri: Uri = ContentUris.withAppendedId(
                                    queryUri,
                                    it.getLong(it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)),
                                )
                                mediaItems.add(MediaItem().apply {
                                    this.mimeType = mimeType
                                    this.uri = contentUri
                                })
                            } while (it.moveToNext())
                            // TextUtils.isEmpty(null) is true, so the first row's uri is taken
                            // whether one row or several matched.
                            if (mediaItems.size == 1) {
                                if (TextUtils.isEmpty(null) || "image/*".equals(null)) {
                                    uri = mediaItems[0].uri
                                } else {
                                    throw IllegalArgumentException(
                                        "Except mimetype is " + null + ", actual mimetype is "
                                                + mediaItems[0].mimeType
                                    )
                                }
                            } else {
                                for (item in mediaItems) {
                                    if (TextUtils.isEmpty(null) || "image/*".equals(
                                            null)
                                    ) {
                                        uri = item.uri
                                        break
                                    }
                                }
                                if (uri == null) {
                                    throw IllegalArgumentException(
                                        "Except mimetype is " + null + ", actual mimetype is "
                                                + mediaItems[0].mimeType
                                    )
                                }
                            }
                        }
                    }
                }
            }
            StoreScene.MEDIA_VIDEO -> {
                val application = AppConfigDelegate.application
                val dirPath: String = Environment.DIRECTORY_DCIM + "/Camera/"
                if (application != null && !TextUtils.isEmpty(fileNameWithSuffix) && !TextUtils
                        .isEmpty(
                            dirPath)) {
                    // DIRECTORY_DCIM + /Camera/ already ends in a slash, which wrapDir2 below
                    // strips for the second RELATIVE_PATH form.
                    val sb = StringBuilder(dirPath)

                    var queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    if (AppUtils.isScopedStorage()) {
                        queryUri = MediaStore.Video.Media.getContentUri("external_primary")
                    }
                    val dataPath = AppUtils.removeDuplicateSlashes(
                        Environment.getExternalStorageDirectory().path + "/" + sb.toString()
                                + "/" + fileNameWithSuffix)
                    val projection = arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.MIME_TYPE)
                    val cursor = if (AppUtils.isScopedStorage()) {
                        val wrapDir = sb.toString()
                        val wrapDir2 = wrapDir.substring(0, wrapDir.length - 1)
                        val selection =
                            "(${MediaStore.Video.Media.RELATIVE_PATH}=? OR " +
                                    "${MediaStore.Video.Media.RELATIVE_PATH}=?) AND " +
                                    "${MediaStore.Video.Media.DISPLAY_NAME}=?"
                        val selectionArgs = arrayOf(
                            wrapDir, wrapDir2, fileNameWithSuffix)
                        application.contentResolver.query(queryUri, projection,
                            AppUtils.buildQueryArgs(selection, selectionArgs, -1, 0), null)
                    } else {
                        application.contentResolver.query(queryUri, projection,
                            MediaStore.Video.Media.DATA + "=?", arrayOf(dataPath), null)
                    }
                    cursor?.use {
                        if (it.moveToFirst()) {
                            val mediaItems = arrayListOf<MediaItem>()
                            do {
                                val mimeType =
                                    it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE))
                                // Use an ID column from the projection to get
                                // a uri representing the media item itself.
                                val contentUri: Uri = ContentUris.withAppendedId(
                                    queryUri,
                                    it.getLong(it.getColumnIndexOrThrow(MediaStore.Video.Media._ID)),
                                )
                                mediaItems.add(MediaItem().apply {
                                    this.mimeType = mimeType
                                    this.uri = contentUri
                                })
                            } while (it.moveToNext())
                            // As for images, the first row's uri is chosen for one match or many.
                            if (mediaItems.size == 1) {
                                if (TextUtils.isEmpty(null) || "video/*".equals(
                                        null)
                                ) {
                                    uri = mediaItems[0].uri
                                } else {
                                    throw IllegalArgumentException(
                                        "Except mimetype is " + null + ", actual mimetype is "
                                                + mediaItems[0].mimeType
                                    )
                                }
                            } else {
                                for (item in mediaItems) {
                                    if (TextUtils.isEmpty(null)) {
                                        uri = item.uri
                                        break
                                    }
                                }
                                if (uri == null) {
                                    throw IllegalArgumentException(
                                        "Except mimetype is " + null + ", actual mimetype is "
                                                + mediaItems[0].mimeType
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Downloads are matched by display name alone, in any folder of the collection, and
            // only the first row's _ID is used; no match leaves uri null.
            StoreScene.DOWNLOAD -> {
                AppConfigDelegate.application.contentResolver.query(
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                    arrayOf(MediaStore.Downloads._ID),
                    AppUtils.buildQueryArgs(
                        "${MediaStore.Downloads.DISPLAY_NAME}=?", arrayOf(fileNameWithSuffix), -1,
                        0),
                    null
                )?.use {
                    if (it.moveToFirst()) {
                        uri = ContentUris.withAppendedId(
                            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                            it.getLong(it.getColumnIndexOrThrow(MediaStore.Downloads._ID))
                        )
                    }
                }
            }
            else -> {
                // Reached for MEDIA_AUDIO and for every scene not listed above, searching Music/
                // in the Audio collection.
                val application = AppConfigDelegate.application
                val dirPath: String = Environment.DIRECTORY_MUSIC
                if (application != null && !TextUtils.isEmpty(fileNameWithSuffix) && !TextUtils
                        .isEmpty(
                            dirPath)) {
                    val sb = StringBuilder(dirPath)
                    if (!dirPath.endsWith("/")) {
                        sb.append("/")
                    }
                    var queryUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    if (AppUtils.isScopedStorage()) {
                        queryUri = MediaStore.Audio.Media.getContentUri("external_primary")
                    }
                    val dataPath = AppUtils.removeDuplicateSlashes(
                        Environment.getExternalStorageDirectory().path + "/" + sb.toString()
                                + "/" + fileNameWithSuffix)
                    val projection = arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.MIME_TYPE)
                    val cursor = if (AppUtils.isScopedStorage()) {
                        val wrapDir = sb.toString()
                        val wrapDir2 = wrapDir.substring(0, wrapDir.length - 1)
                        val selection =
                            "(${MediaStore.Audio.Media.RELATIVE_PATH}=? OR " +
                                    "${MediaStore.Audio.Media.RELATIVE_PATH}=?) AND " +
                                    "${MediaStore.Audio.Media.DISPLAY_NAME}=?"
                        val selectionArgs = arrayOf(
                            wrapDir, wrapDir2, fileNameWithSuffix)
                        application.contentResolver.query(queryUri, projection,
                            AppUtils.buildQueryArgs(selection, selectionArgs, -1, 0), null)
                    } else {
                        application.contentResolver.query(queryUri, projection,
                            MediaStore.Audio.Media.DATA + "=?", arrayOf(dataPath), null)
                    }
                    cursor?.use {
                        if (it.moveToFirst()) {
                            val mediaItems = arrayListOf<MediaItem>()
                            do {
                                val mimeType =
                                    it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE))
                                // Use an ID column from the projection to get
                                // a uri representing the media item itself.
                                val contentUri = ContentUris.withAppendedId(
                                    queryUri,
                                    it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)),
                                )
                                mediaItems.add(MediaItem().apply {
                                    this.mimeType = mimeType
                                    this.uri = contentUri
                                })
                            } while (it.moveToNext())
                            // As in the other branches, the first matching row's uri is chosen.
                            if (mediaItems.size == 1) {
                                if (TextUtils.isEmpty(null) || "audio/*".equals(
                                        null)
                                ) {
                                    uri = mediaItems[0].uri
                                } else {
                                    throw IllegalArgumentException(
                                        "Except mimetype is " + null + ", actual mimetype is "
                                                + mediaItems[0].mimeType
                                    )
                                }
                            } else {
                                for (item in mediaItems) {
                                    if (TextUtils.isEmpty(null) || "audio/*".equals(
                                            null)
                                    ) {
                                        uri = item.uri
                                        break
                                    }
                                }
                                if (uri == null) {
                                    throw IllegalArgumentException(
                                        "Except mimetype is " + null + ", actual mimetype is "
                                                + mediaItems[0].mimeType
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // A null result tells insert that no entry exists yet, so it goes on to create one.
        LogDelegator.d(TAG, "queryUri uri=$uri, fileNameWithSuffix=$fileNameWithSuffix")
        return uri
    }
}
