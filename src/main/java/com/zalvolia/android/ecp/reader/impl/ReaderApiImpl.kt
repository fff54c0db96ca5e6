package com.zalvolia.android.ecp.reader.impl

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.core.mime.MimeTypeResolver
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.multimedia.api.MultiMediaDelegate
import com.zalvolia.android.ecp.multimedia.api.preview.PreView
import com.zalvolia.android.ecp.reader.api.ReaderApi
import com.zalvolia.android.ecp.ui.toast.CenterToast
import java.io.File
import java.io.IOException

class ReaderApiImpl : ReaderApi {

  override fun openFile(context: Context, uri: Uri?) {
    val mimeType: String?
    val formatUri: Uri?
    val file: File?
    if (uri.toString().startsWith("content://")) {
      // uri cannot be null here, because a null uri prints as "null" and fails the prefix check;
      // the Uri.EMPTY fallback only satisfies the type checker.
      mimeType = context.contentResolver.getType(uri ?: Uri.EMPTY)
      formatUri = uri
      file = null
    } else {
      file = if (uri?.scheme == "file") File(uri.path ?: uri.toString()) else File(uri.toString())
      mimeType = MimeTypeResolver.resolveMimeType(context, uri)
      formatUri = Uri.fromFile(file)
    }
    // Runs after both branches, so a null uri has already passed through File and MimeTypeResolver
    // before it is rejected here.
    if (uri == null || formatUri == Uri.EMPTY) {
      LogDelegator.e(TAG, "the uri is empty")
      return
    }
    LogDelegator.d(TAG, "uri is: $uri, mimeType=$mimeType, formatUri=$formatUri");
    if (mimeType == "application/pdf") {
      LogDelegator.d(TAG, "open pdf")
      SmartRouter.buildRoute(context,"//app_reader_show_page").withParam("read_file_uri", formatUri).open()
    } else if (mimeType?.startsWith("image") == true) {
      MultiMediaDelegate.goToPreViewActivity(context, PreView(formatUri!!, null,null,null,null))
    } else if (mimeType?.startsWith("video") == true) {
      SmartRouter.buildRoute(context,"//app_reader_show_page").withParam("read_file_uri", formatUri).open()
    } else if (mimeType?.startsWith("audio") == true) {
      // play by android MediaPlayer
      val player = MediaPlayer()
      player.setAudioStreamType(AudioManager.STREAM_MUSIC)
      // The player releases itself on completion or on error; returning true from the error
      // listener marks the error as handled.
      player.setOnCompletionListener { it.release() }
      player.setOnErrorListener { mp, _, _ -> mp.release(); true }
      try {
        player.setDataSource(AppConfigDelegate.context, formatUri!!)
        // prepare() blocks until the source is ready; only IOException is caught, so other
        // exceptions from setDataSource or prepare reach the caller.
        player.prepare()
        player.start()
      } catch (e: IOException) {
        LogDelegator.e(TAG, "play audio failed: ${e.message}")
        player.release()
      }
    } else {
      try {
        LogDelegator.d(TAG, "openWithThirdApp mimeType:$mimeType, uri=$uri")
        val intent = Intent(Intent.ACTION_VIEW)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && file != null) {
          intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
          val contentUri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
          intent.setDataAndType(contentUri, mimeType)
        } else {
          intent.setDataAndType(uri, mimeType)
        }
        // Assigning flags replaces every flag added before, so the read permission grant is added
        // again on the next line.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
      } catch (e: Exception) {
        // Any failure, such as no app accepting the intent, shows a toast instead of letting the
        // exception escape.
        e.printStackTrace()
        CenterToast.showTopToast("暂没有应用能打开此文件")
      }
    }
  }

  companion object {
    const val TAG = "ReaderApiImpl"
  }
}
