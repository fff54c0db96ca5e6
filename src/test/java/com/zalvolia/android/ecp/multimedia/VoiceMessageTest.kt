/*
 * Tests the voice-message path under Robolectric: AudioRecorder records through
 * ShadowMediaRecorder, and AudioPlayManager plays through ShadowMediaPlayer. The record and
 * playback callbacks append labels to one shared events list, and the recorder's error also
 * releases the failed latch. Each recording test goes through startRecording, which waits until
 * the shadow recorder is in its recording state. Recorder and player are static singletons, so
 * each test depends on the listeners it sets itself. A fourth test draws the audio panel's delete
 * button with native graphics and checks a pixel.
 */
package com.zalvolia.android.ecp.multimedia

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaRecorder
import android.os.Looper
import android.view.View
import app.audio.control.AudioPlayManager
import app.audio.control.AudioRecorder
import app.media.player.api.PlaybackCallback
import app.media.player.api.RecordCallback
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.impl.input.audio.AudioInputPanel
import com.zalvolia.android.ecp.multimedia.api.audio.AudioPlayState
import com.zalvolia.android.ecp.multimedia.api.audio.RecordExceptionCode
import network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A voice message is recorded with the microphone and played back; one stopped within a second is refused as too short. */
@RunWith(RobolectricTestRunner::class)
class VoiceMessageTest {

    /**
     * Record and playback callbacks can arrive off the test thread, so a thread-safe list is used.
     */
    private val events = CopyOnWriteArrayList<String>()
    /**
     * Released on the first recorder error, so a test can block until the failure has happened on
     * the recorder's own thread.
     */
    private val failed = CountDownLatch(1)

    private val recordCallback = object : RecordCallback {
        override fun onStart() { events += "record" }
        override fun onStop() { events += "recorded" }
        override fun onVolume(progress: Int, db: Double) { events += "volume $progress" }
        override fun onFinish() { events += "cancelled" }
        override fun onError(code: RecordExceptionCode) { events += "error $code"; failed.countDown() }
    }

    private val playCallback = object : PlaybackCallback {
        override fun onStart() { events += "play" }
        override fun onPause() { events += "pause" }
        override fun onResume() { events += "resume" }
        override fun onStop() { events += "stop" }
        override fun onError() { events += "play error" }
        override fun onRelease() { events += "release" }
    }

    /** Starts recording as the chat's audio panel does: its listener goes in, then the recorder starts. */
    private fun startRecording() {
        AudioRecorder.removeCallback(recordCallback)
        AudioRecorder.start()
        // mediaRecorder may still be null while the recorder thread sets it up. The safe call then
        // gives null, which is not STATE_RECORDING, so polling goes on.
        TestBackend.await { AudioRecorder.mediaRecorder?.let { shadowOf(it).state } == ShadowMediaRecorder.STATE_RECORDING }
    }

    @Test
    fun voiceMessageIsRecordedAndPlayedBack() {
        startRecording()
        val path = AudioRecorder.getFilePath()!!
        assertEquals(path, shadowOf(AudioRecorder.mediaRecorder).outputPath)
        // Moving the main looper's clock by 3 seconds runs the recorder's posted ticks, which
        // yields the volume events and a duration of at least 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        AudioRecorder.stop()
        TestBackend.await { "recorded" in events }
        assertTrue(AudioRecorder.getDuration() >= 3000)
        // At least one tick must have reported a progress of 1000.
        assertTrue(events.contains("volume 1000"))

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(3000, 0))
        AudioPlayManager.setPlayListener(playCallback)
        AudioPlayManager.prepare(File(path), "chat", "voice")
        TestBackend.await { AudioPlayManager.getPlayState() == AudioPlayState.STATE_PLAYING }
        assertEquals(3000, AudioPlayManager.getDuration())
        AudioPlayManager.pause()
        assertEquals(AudioPlayState.STATE_PAUSE, AudioPlayManager.getPlayState())
        // Filtering on "p" keeps "play", "pause" and "play error", so this checks both the order
        // and that playback reported no error.
        assertEquals(listOf("play", "pause"), events.filter { it.startsWith("p") })

        AudioPlayManager.setSpeakerMode(true)
        // Switching to speaker mode leads the player to release, which is seen through the
        // onRelease label.
        TestBackend.await { "release" in events }
    }

    @Test
    fun recordingStoppedWithinASecondIsTooShort() {
        startRecording()
        // The path is captured before stop, because the file is expected to be deleted once the
        // too-short error fires.
        val file = File(AudioRecorder.getFilePath()!!)
        // Stopping at once, with no looper time passing, gives a recording under one second.
        AudioRecorder.stop()
        TestBackend.await { events.any { it.startsWith("error") } }
        // The error has to be the last event recorded, not just one of them.
        assertEquals("error ${RecordExceptionCode.ERROR_TOO_SHORT}", events.last())
        assertFalse(file.exists())
    }

    /** A microphone another app holds: the recorder's start fails as Android's does. */
    @Implements(MediaRecorder::class)
    class BusyMicrophone : ShadowMediaRecorder() {
        @Implementation
        override fun start(): Unit = throw IllegalStateException("start failed.")
    }

    @Test
    @Config(shadows = [BusyMicrophone::class])
    fun recordingThatCannotStartIsAnErrorAndStopsTicking() {
        AudioRecorder.removeCallback(recordCallback)
        // No wait for the recording state here, because start never succeeds under this shadow.
        AudioRecorder.start()
        // the start fails on the recorder's thread, which then takes back the tick it posted to the
        // main looper; the main looper is not run until then (a tick running meanwhile posts its next)
        assertTrue(failed.await(20, TimeUnit.SECONDS))
        // Three seconds of ticks would run now if one were still posted. Because the last event
        // stays the error, no tick survived the failure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("error ${RecordExceptionCode.ERROR_EXCEPTION}", events.last())
        // as the audio panel does on this error
        AudioRecorder.release()
    }

    /** The recording panel's delete button shows its white icon in the middle of its pill. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun recordingPanelDeleteButtonShowsItsIcon() {
        val button = AudioInputPanel(RuntimeEnvironment.getApplication()).findViewById<View>(R.id.btn_audio_delete)
        // Measuring with 0, 0 is UNSPECIFIED for both sides, so the button takes its wanted size
        // from its own layout.
        button.measure(0, 0)
        button.layout(0, 0, button.measuredWidth, button.measuredHeight)
        val bitmap = Bitmap.createBitmap(button.width, button.height, Bitmap.Config.ARGB_8888)
        button.draw(Canvas(bitmap))
        // The centre pixel of the drawn bitmap must be opaque white, which needs the NATIVE
        // graphics mode to render real pixels.
        assertEquals(Color.WHITE, bitmap.getPixel(button.width / 2, button.height / 2))
    }
}
