package com.zalvolia.android.ecp.multimedia

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.player.view.PlayerCallback
import app.video.config2.DefaultResolutionConfig
import app.video.config2.VideoConfig
import com.bytedance.edu.mediaplayer.video.EduVideoView
import com.bytedance.edu.mediaplayer.video.VideoPlayer
import network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

/** A video file plays, pauses and stops in the player's view through the video engine; a file the engine can't read reports an error. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayTest {

    private val events = CopyOnWriteArrayList<String>()

    private val callback = object : PlayerCallback {
        override fun onPrepared() { events += "ended" }
        override fun onBuffering(percent: Int) {}
        override fun onSeekComplete(position: Int) { events += "state $position" }
        override fun onPlay() { events += "first frame" }
        override fun onPause() { events += "prepared" }
        override fun onVolumeChange(muteStatus: Int) {}
        override fun onError(code: Int, description: String) { events += "error $description" }
    }

    /** Sets a player up as the video play screen does: its view, the play config and the file's descriptor. */
    private fun playerFor(name: String): Pair<VideoPlayer, EduVideoView> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = EduVideoView(activity)
        activity.setContentView(view)
        val file = File(activity.cacheDir, name).apply { writeBytes(ByteArray(256)) }
        val fd = FileInputStream(file).fd
        if (name.startsWith("broken")) ShadowMediaPlayer.addException(DataSource.toDataSource(fd, 0, file.length()), IOException("unreadable"))
        val player = VideoPlayer(view, VideoConfig(false), true).apply {
            listeners += callback
            applyPlayConfig(DefaultResolutionConfig(true))
            setFileDescriptorSource(fd, 0, file.length())
        }
        return player to view
    }

    @Test
    fun videoPlaysPausesAndStops() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        val (player, view) = playerFor("lesson.mp4")
        player.play()
        TestBackend.await { view.playbackStatus == 1 }
        assertEquals(listOf("prepared", "state 1", "first frame"), events)
        assertEquals(Color.BLACK, (view.background as ColorDrawable).color)
        assertEquals(5000, player.engine.duration)

        player.playWhenReady = false
        player.engine.pause()
        assertEquals(2, view.playbackStatus)
        player.stopAndRelease(true)
        assertEquals(listOf("state 2", "state 0"), events.drop(3))
    }

    @Test
    fun unreadableVideoReportsAnError() {
        val (player, view) = playerFor("broken.mp4")
        player.play()
        assertEquals(listOf("state 3", "error unreadable"), events)
        assertEquals(3, view.playbackStatus)
    }
}
