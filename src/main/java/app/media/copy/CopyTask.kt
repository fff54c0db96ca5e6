/*
 * Copies the bytes read from the target uri into the source uri through the app's content
 * resolver, and runs as a Runnable. The result is never delivered directly on the copying thread.
 * A success or error runnable is posted through MainThreadRunner, so the callback runs wherever
 * that runner executes it.
 */
package app.media.copy

import android.net.Uri
import app.media.callback.CopyCallback
import app.ui.dialog.util.MainThreadRunner
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import java.io.BufferedInputStream
import java.io.IOException

class CopyTask(
    val source: Uri?, val target: Uri, val callback: CopyCallback
) : Runnable {
    override fun run() {
        // A null or empty source returns at once, and no callback is posted.
        if (source == null || source == Uri.EMPTY) return
        val buffer = ByteArray(1024)
        val fileOutputStream = AppConfigDelegate.context.contentResolver.openOutputStream(source)
        LogDelegator.d("MediaStoreHelperImpl", "fileOutputStream open now, src: ${target}, destFile: $source")
        var fileInputStream: BufferedInputStream? = null
        try {
            fileInputStream =
                BufferedInputStream(AppConfigDelegate.context.contentResolver.openInputStream(target))
            var read = -1
            while (fileInputStream.read(buffer).also { read = it } != -1) {
                fileOutputStream?.write(buffer, 0, read)
            }
            LogDelegator.d("MediaStoreHelperImpl", "fileInputStream open now")
            // When the output stream is null, the write calls are skipped, so the bytes are read
            // and dropped before the error is posted.
            if (fileOutputStream != null) {
                fileInputStream.close()
                fileOutputStream.close()
                MainThreadRunner.post(CopySuccessRunnable(callback, source))
            } else {
                MainThreadRunner.post(CopyErrorRunnable(callback))
                fileInputStream.close()
            }
        } catch (e: IOException) {
            runCatching { fileInputStream?.close() }
            runCatching { fileOutputStream?.close() }
            MainThreadRunner.post(CopyErrorRunnable(callback))
        }
    }
}
