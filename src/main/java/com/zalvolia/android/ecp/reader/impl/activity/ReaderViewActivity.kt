/*
 * Opens the Uri passed in the launching intent inside the layout's container. A resolved MIME type
 * starting with "video" is played by a VideoPlayer drawing into a VideoReaderView, "audio" is left
 * unopened, and any other type, including none, goes to a DocReaderView titled with the document's
 * display name. The video descriptor is kept in videoPfd until onDestroy closes it.
 */
package com.zalvolia.android.ecp.reader.impl.activity

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.util.Log
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.mediaplayer.video.VideoPlayer
import com.bytedance.hotfix.PatchProxy
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.reader.impl.video.VideoReaderView
import com.zalvolia.android.ecp.reader.impl.views.DocReaderView
import com.zalvolia.android.ecp.ui.titlebar.EcpCommonTitleBar

import app.im.db.ImDbUtils as CloseUtils
import app.core.mime.MimeTypeResolver
import app.player.env.VideoEnvHolder
import app.video.config.PlayerOptions
import app.video.config.ResolutionOptions

import java.io.File

class ReaderViewActivity : AppCompatActivity() {

    /**
     * Assigned only on the video path, and stays null for documents and audio.
     */
    private var videoPfd: ParcelFileDescriptor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // A supported proxy result returns before even super.onCreate runs, so no layout is set.
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, null, false, 13714).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reader_view)
        LogDelegator.d(TAG, "onCreate")
        val uri = intent.getParcelableExtra<Uri>(KEY_READ_FILE_PATH)
        // A missing or empty Uri leaves the bare layout and skips the closing log line.
        if (uri == null || uri == Uri.EMPTY) {
            return
        }
        val mimeType = MimeTypeResolver.resolveMimeType(this, uri)
        if (mimeType != null && mimeType.startsWith("video")) {
            // open video
            val videoView = VideoReaderView(this)
            val isDebugMode = !VideoEnvHolder.isProduction()
            val playerOptions = PlayerOptions(isDebugMode)
            val player = VideoPlayer(videoView, playerOptions, true)
            player.applyPlayConfig(ResolutionOptions(true))
            // The player is built before this call, so a null descriptor means the view is never
            // added and nothing plays.
            val afd = contentResolver.openFileDescriptor(uri, "r")
            videoPfd = afd
            val fd = afd?.fileDescriptor
            if (fd != null) {
                findViewById<FrameLayout>(R.id.flReaderContainer).addView(videoView)
                // size of the source: file length for file uris, stat size from the content resolver otherwise
                val length = if ("file" == uri.scheme) {
                    File(uri.path).length()
                } else {
                    try {
                        // This second descriptor is closed by use once its size is read; a null
                        // descriptor or any exception gives 0.
                        AppConfigDelegate.getContext().contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize } ?: 0L
                    } catch (e: Exception) {
                        0L
                    }
                }
                // For example, a 1048576-byte file plays from offset 0 over 1048576 bytes; an
                // unreadable size is passed on as 0.
                player.setFileDescriptorSource(fd, offset = 0L, length = length)
                player.play()
            }
        } else if (mimeType != null && mimeType.startsWith("audio")) {
            // audio files are not opened here
        } else {
            val ixneVexView = DocReaderView(this)

            val titleBar = findViewById<EcpCommonTitleBar>(R.id.titleBar)
            // For a Uri ending in /docs/report.pdf with no display name, the title becomes
            // report.pdf.
            var name: String? = null
            val resolver = contentResolver
            var cursor: Cursor? = null
            try {
                cursor = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                // A null cursor makes the !! throw, which the catch logs with name left null; an
                // empty cursor or null column also gives null.
                name = if (cursor!!.moveToFirst() && !cursor.isNull(0)) {
                    cursor.getString(0)
                } else {
                    null
                }
            } catch (e: Exception) {
                Log.w("DocumentFile", "Failed query: $e")
            } finally {
                CloseUtils.closeQuietly(cursor)
            }
            // A file uri has no display name to query: its title is the file's own name.
            titleBar.setTitle(name ?: uri.lastPathSegment)
            findViewById<FrameLayout>(R.id.flReaderContainer).addView(ixneVexView)
            // A failure this view reports as code 2001 is logged by DocReaderView's listener, not
            // here.
            ixneVexView.openBook(uri)
        }
        LogDelegator.d(TAG, "getUri: $uri")
    }

    override fun onStop() {
        super.onStop()
        // The pre-draw pass runs only when the optimizer returns a context, and any Throwable it
        // raises is discarded.
        EnterTransitionCrashOptimizer.getContext()?.let {
            try {
                val observer = window.decorView.viewTreeObserver
                observer.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the descriptor handed to the player in onCreate.
        CloseUtils.closeQuietly(videoPfd)
    }

    companion object {
        const val TAG = "ReaderViewActivity"
        /**
         * The extra under this key is read as a parcelable Uri, not as a path string.
         */
        const val KEY_READ_FILE_PATH = "read_file_uri"
    }
}
