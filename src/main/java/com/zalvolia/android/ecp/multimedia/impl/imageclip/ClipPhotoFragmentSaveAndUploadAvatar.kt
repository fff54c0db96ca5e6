/*
 * Saves a clipped bitmap as a PNG in the app's external pictures directory, then uploads that file
 * and reports the outcome through the fragment's callback. The saved path is stored in
 * clipImageFilePath and read back for the upload. A save failure skips the upload. Otherwise the
 * function suspends until the registered UploadCallback resumes it with a pair of strings, and
 * success is reported only when both are non-empty.
 */
package com.zalvolia.android.ecp.multimedia.impl.imageclip

import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import app.avatar.clip.ClipPhotoFragment
import app.avatar.clip.UploadCallback
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.app.uploader.api.image.ImageUploaderDelegator
import com.zalvolia.android.ecp.multimedia.api.imageclip.ImageClipFailCode
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ClipPhotoFragment.saveAndUploadAvatarBody(resultBitmap: Bitmap) {
  // Writes the clipped bitmap into a temporary file in the app's pictures directory
  val isSaved = run {
    val externalFilesDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    val file = File(externalFilesDir, "tem_class_avatar_image_file.jpg")
    // A leftover file from an earlier run is removed so createNewFile starts from an empty file. A
    // failure there makes the block yield false.
    if (file.exists()) {
      file.delete()
    }
    try {
      file.createNewFile()
    } catch (e: IOException) {
      LogDelegator.w("ClipPhotoFragment", "create class avatar file fail, error reason is " + e.message)
      return@run false
    }
    clipImageFilePath = file.absolutePath
    val imageFile = File(file.absolutePath)
    if (imageFile.exists()) {
      imageFile.delete()
    }
    try {
      // use closes the stream even if compress throws. For PNG the quality of 100 has no effect
      // because the format is lossless.
      FileOutputStream(imageFile).use { stream ->
        resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.flush()
      }
      true
    } catch (e: FileNotFoundException) {
      e.printStackTrace()
      false
    } catch (e: IOException) {
      e.printStackTrace()
      false
    }
  }
  if (!isSaved) {
    callback?.onFail(ImageClipFailCode.SAVE_FILE_FAIL, "save clip image file fail")
    return
  }
  // Suspends until the uploader listener resumes with the upload result
  val uploadImageResultPair = suspendCancellableCoroutine<Pair<String?, String?>> { continuation ->
    ImageUploaderDelegator.registerListener(UploadCallback(continuation).also { uploadListener = it })
    ImageUploaderDelegator.upload(Uri.fromFile(File(clipImageFilePath)))
  }
  // TextUtils.isEmpty treats null and empty alike, so passing both checks means neither value is
  // null when it is unwrapped below.
  if (!TextUtils.isEmpty(uploadImageResultPair.first) && !TextUtils.isEmpty(uploadImageResultPair.second)) {
    callback?.onSuccess( resultBitmap, uploadImageResultPair.first!!, uploadImageResultPair.second!!)
  } else {
    callback?.onFail(ImageClipFailCode.UPLOAD_FAIL, "upload clip image file fail")
  }
}
