/*
 * Runs the video screen and its player under Robolectric, where ShadowMediaPlayer supplies the
 * media info and the read failures. The first test starts VideoPlayActivity with a file URI in the
 * "intent_extra_uri" extra, waits for the view to report status 1, and then pauses and stops the
 * screen. The second test starts the screen with no extra. The third builds a player with
 * playerFor over a data source the shadow is told to fail, then checks the strings the shared
 * callback appended to events.
 */
package com.zalvolia.android.ecp.multimedia

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.player.view.PlayerCallback
import app.video.config2.DefaultResolutionConfig
import app.video.config2.VideoConfig
import com.bytedance.edu.mediaplayer.video.EduVideoView
import com.bytedance.edu.mediaplayer.video.VideoPlayer
import com.zalvolia.android.ecp.im.impl.chat.video.VideoPlayActivity
import network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

/** The video screen plays a file and pauses when it goes to the background, through the video engine; without a file it closes; a file the engine can't read reports an error. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayTest {

    /**
     * The callbacks append here while the test thread reads the list, so a thread-safe list is
     * used; each test gets a fresh instance.
     */
    private val events = CopyOnWriteArrayList<String>()

    /**
     * Each callback records a fixed label, plus a value where there is one. The assertions compare
     * these exact strings, so changing a label means changing the expected lists too.
     */
    private val callback = object : PlayerCallback {
        override fun onPrepared() { events += "ended" }
        override fun onBuffering(percent: Int) {}
        override fun onSeekComplete(position: Int) { events += "state $position" }
        override fun onPlay() { events += "first frame" }
        override fun onPause() { events += "prepared" }
        override fun onVolumeChange(muteStatus: Int) {}
        override fun onError(code: Int, description: String) { events += "error $description" }
    }

    /** Sets a player up as the video screen does, over a file the engine fails to read. */
    private fun playerFor(name: String): Pair<VideoPlayer, EduVideoView> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = EduVideoView(activity)
        activity.setContentView(view)
        // The 256 zero bytes only give the file a length. Reading it as video is made to fail by
        // the registered exception, not by the contents.
        val file = File(activity.cacheDir, name).apply { writeBytes(ByteArray(256)) }
        val fd = FileInputStream(file).fd
        // ShadowMediaPlayer throws this IOException when this exact descriptor, offset and length
        // are set as a source. The message "unreadable" is what later shows up as "error
        // unreadable" in events.
        ShadowMediaPlayer.addException(DataSource.toDataSource(fd, 0, file.length()), IOException("unreadable"))
        val player = VideoPlayer(view, VideoConfig(false), true).apply {
            // The callback must be registered before the source is set, so the failure from
            // setFileDescriptorSource or play reaches events.
            listeners += callback
            applyPlayConfig(DefaultResolutionConfig(true))
            setFileDescriptorSource(fd, 0, file.length())
        }
        return player to view
    }

    @Test
    fun videoScreenPlaysAndPausesTheFile() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "lesson.mp4").apply { writeBytes(ByteArray(256)) }
        val intent = Intent(app, VideoPlayActivity::class.java).putExtra("intent_extra_uri", Uri.fromFile(file).toString())
        val screen = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup()
        val view = screen.get().binding.videoView
        // Playback starts asynchronously after setup, so the test polls until the view's status
        // reads 1 before checking the background colour and duration.
        TestBackend.await { view.playbackStatus == 1 }
        assertEquals(Color.BLACK, (view.background as ColorDrawable).color)
        assertEquals(5000, screen.get().videoPlayer.engine.duration)

        // Sending the screen to the background moves the view's status from 1 to 2.
        screen.pause().stop()
        assertEquals(2, view.playbackStatus)
    }

    @Test
    fun videoScreenWithoutAFileCloses() {
        // Without the URI extra, create alone is enough for the screen to be finishing.
        val screen = Robolectric.buildActivity(VideoPlayActivity::class.java).create()
        assertTrue(screen.get().isFinishing)
        // Destroying the controller tears down the half-created screen, so it doesn't outlive the
        // test.
        screen.destroy()
    }

    @Test
    fun unreadableVideoReportsAnError() {
        val (player, view) = playerFor("broken.mp4")
        player.play()
        // The expected order is a seek-complete callback at position 3, then onError carrying the
        // IOException's message. Nothing else may be recorded in between.
        assertEquals(listOf("state 3", "error unreadable"), events)
        assertEquals(3, view.playbackStatus)
    }
}
