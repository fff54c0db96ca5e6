package media.scanner

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File
import java.util.concurrent.LinkedBlockingQueue

/**
 * Has the system media scanner scan [file]; the uri the scan gives (the file's own uri when the
 * scanner has none for it) is put in [uriQueue].
 */
class MediaScanner(context: Context, file: File) {
    val uriQueue = LinkedBlockingQueue<Uri>(1)

    init {
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null) { _, uri ->
            uriQueue.offer(uri ?: Uri.fromFile(file))
        }
    }
}
