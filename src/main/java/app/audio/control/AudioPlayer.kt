/*
 * A single shared audio player that passes stop and speaker changes, and the play step for a file,
 * to a background executor as StopTask, ReleaseTask and PlayTask runnables, while it reads and
 * updates playState, mediaPlayer, retryCount and the focus fields. System services, the focus
 * listener and the executor are set up once, when the object is first touched. MediaPlayer errors
 * feed back into startPlay for up to five retries of the same file. Proximity readings flip
 * speakerMode and hold a screen-off wake lock while something is near. Most methods first ask
 * PatchProxy and return at once when it reports the call as supported.
 */
package app.audio.control

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.PowerManager
import app.media.player.api.AudioPlayer
import app.media.player.api.PlaybackCallback
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.multimedia.api.audio.AudioPlayState
import com.ss.android.ugc.bytex.pthread.base.PThreadExecutorsUtils
import java.io.File
import java.util.concurrent.ExecutorService

object AudioPlayManager : AudioPlayer, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener, SensorEventListener {
    private const val TAG = "AudioPlayManager"
    /**
     * onError releases this player and sets it to null before retrying. getCurrentPosition and
     * getDuration report 0 while it is null.
     */
    internal var mediaPlayer: MediaPlayer? = null
    internal var playListener: PlaybackCallback? = null
    internal var executor: ExecutorService? = null
    internal var audioFile: File? = null
    /**
     * Volatile so that a value written by setSpeakerOn from sensor callbacks is seen on other
     * threads; isPlaying returns this flag.
     */
    @Volatile
    internal var speakerMode = true
    /**
     * stop() does nothing while this is false, and it is cleared only there, after focus has been
     * abandoned.
     */
    internal var focusRequested = false
    internal var focusChangeListener: AudioManager.OnAudioFocusChangeListener? = null
    /**
     * Counts errors on the current file. prepare resets it, startPlay resets it when the file
     * changes, and setSpeakerOn resets it on a real mode change.
     */
    private var retryCount = 0
    /**
     * IDLE or STOP lets prepare start a file, PLAYING is what isMediaPlaying checks, and PAUSE is
     * the state release() resumes from.
     */
    internal var playState = AudioPlayState.STATE_IDLE
    internal var audioManager: AudioManager? = null
    internal var sensorManager: SensorManager? = null
    private var proximitySensor: Sensor? = null
    private var powerManager: PowerManager? = null
    /**
     * Uses PROXIMITY_SCREEN_OFF_WAKE_LOCK, so the screen can turn off while the proximity sensor
     * reports near.
     */
    internal var wakeLock: PowerManager.WakeLock? = null

    /**
     * Runs once, on first access to the object, so services, the focus listener and an executor
     * exist before any method below uses them.
     */
    init {
        initSystemServices()
        requestAudioFocus()
        ensureExecutor()
    }

    private fun initSystemServices() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 13002).isSupported) return
        // Each service is looked up only while its field is null. proximitySensor stays null when
        // the device has no proximity sensor.
        if (audioManager == null) {
            audioManager = AppConfigDelegate.application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
        if (sensorManager == null) {
            sensorManager = AppConfigDelegate.application.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        if (proximitySensor == null) {
            proximitySensor = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        }
        if (powerManager == null) {
            powerManager = AppConfigDelegate.application.getSystemService(Context.POWER_SERVICE) as PowerManager
        }
        if (wakeLock == null) {
            wakeLock = powerManager?.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "ecp : audio_player_lock")
        }
    }

    /**
     * Resumes a paused player: it acts only when a player exists and playState is PAUSE, then sets
     * PLAYING and reports onResume.
     */
    override fun release() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 12990).isSupported) return
        if (mediaPlayer != null && playState == AudioPlayState.STATE_PAUSE) {
            mediaPlayer?.start()
            playState = AudioPlayState.STATE_PLAYING
            playListener?.onResume()
        }
    }

    override fun setPlayListener(listener: PlaybackCallback) {
        this.playListener = listener
    }

    /**
     * Returns speakerMode rather than any playback status; getPlayState exposes playState.
     */
    override val isPlaying: Boolean
        get() = speakerMode

    override fun getCurrentPosition(): Int {
        return PatchProxy.proxy(arrayOf(), this, null, false, 13009).run {
            if (isSupported) return result as Int
            return mediaPlayer?.currentPosition ?: 0
        }
    }

    override fun play(from: String, ignoreWhenCloseFace: Boolean) {
        val ignoreFlag = (if (ignoreWhenCloseFace) 1 else 0).toByte()
        if (PatchProxy.proxy(arrayOf<Any?>(from, ignoreFlag), this, null, false, 13008).isSupported) return
        // The proximity listener is unregistered first, so sensor events stop switching speaker
        // mode. ignoreWhenCloseFace is only logged and passed to PatchProxy.
        sensorManager?.unregisterListener(this)
        // With nothing playing there is no task to queue, so onStop and the focus reset happen
        // right here on the caller's thread; otherwise StopTask does the work on the executor.
        if (!isMediaPlaying()) {
            LogDelegator.i(TAG, "already stopped from = $from ignoreWhenCloseFace = $ignoreWhenCloseFace")
            playListener?.onStop()
            resetFocus()
            return
        }

        LogDelegator.i(TAG, "stop from $from ignoreWhenCloseFace = $ignoreWhenCloseFace")
        ensureExecutor()
        executor?.submit(StopTask(from))
    }

    override fun setSpeakerMode(isSpeaker: Boolean) {
        val speakerFlag = (if (isSpeaker) 1 else 0).toByte()
        if (PatchProxy.proxy(arrayOf<Any?>(speakerFlag), this, null, false, 13005).isSupported) return
        ensureExecutor()
        executor?.submit(ReleaseTask(isSpeaker))
    }

    override fun prepare(file: File, from: String, tag: String) {
        if (PatchProxy.proxy(arrayOf(file, from, tag), this, null, false, 12993).isSupported) return
        // A new file starts only from IDLE or STOP; calls made while PLAYING or PAUSE are ignored.
        // tag becomes startPlay's from argument.
        if (playState == AudioPlayState.STATE_IDLE || playState == AudioPlayState.STATE_STOP) {
            retryCount = 0
            startPlay(file, tag)
        }
    }

    override fun getDuration(): Int {
        return PatchProxy.proxy(arrayOf(), this, null, false, 12992).run {
            if (isSupported) return result as Int
            return mediaPlayer?.duration ?: 0
        }
    }

    override fun stop() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 13012).isSupported) return
        // requestAudioFocus runs first so that focusChangeListener is set before it is handed to
        // abandonAudioFocus. Clearing the flag makes a second call a no-op.
        if (focusRequested && audioManager != null) {
            requestAudioFocus()
            audioManager!!.abandonAudioFocus(focusChangeListener)
            focusRequested = false
        }
    }

    override fun setSpeakerOn(isOn: Boolean) {
        // Only a real change updates the mode and zeroes retryCount; a run of near readings
        // changes nothing after the first.
        if (isOn == speakerMode) return
        speakerMode = isOn
        retryCount = 0
    }

    override fun getPlayState(): AudioPlayState {
        return playState
    }

    /**
     * 确保线程池稳定可用
     */
    private fun ensureExecutor() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 12994).isSupported) return
        // A new executor is made when the old one is missing, shut down or terminated, so the
        // submit that follows has one to take it.
        if (executor == null || executor!!.isShutdown || executor?.isTerminated == true) {
            executor = PThreadExecutorsUtils.newSingleThreadExecutor()
        }
    }

    private fun isMediaPlaying(): Boolean {
        return PatchProxy.proxy(arrayOf(), this, null, false, 13007).run {
            if (isSupported) return result as Boolean
            return try {
                // Uses this object's own playState rather than MediaPlayer.isPlaying, so a paused
                // player counts as not playing.
                mediaPlayer != null && playState == AudioPlayState.STATE_PLAYING
            } catch (exception: Exception) {
                LogDelegator.e(TAG, "isPlaying exception = $exception")
                false
            }
        }
    }

    internal fun requestAudioFocus() {
        // Only assigns the listener; no focus request is made to AudioManager here.
        if (focusChangeListener == null) {
            focusChangeListener = FocusChangeListener
        }
    }

    internal fun resetFocus() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 12998).isSupported) return
        stop()
    }

    private fun startPlay(file: File?, from: String) {
        if (PatchProxy.proxy(arrayOf(file, from), this, null, false, 12989).isSupported) return
        // A null, missing or non-regular file is only logged, and the listener gets no event.
        if (file == null || !file.exists() || !file.isFile) {
            LogDelegator.e(TAG, "error file from = $from")
            return
        }

        // onError retries with audioFile unchanged, so the count keeps growing across retries,
        // while a different file starts again from 0.
        if (file != audioFile) retryCount = 0
        LogDelegator.i(TAG, "startPlay from = $from retryCount = $retryCount")
        audioFile = file
        ensureExecutor()
        executor?.submit(PlayTask(from))
    }

    override fun onCompletion(mp: MediaPlayer?) {
        if (PatchProxy.proxy(arrayOf(mp), this, null, false, 13006).isSupported) return
        // Both completion and exhausted retries end here. IDLE lets prepare start again, and the
        // listener is told through onError.
        playState = AudioPlayState.STATE_IDLE
        playListener?.onError()
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return PatchProxy.proxy(arrayOf(mp, what, extra), this, null, false, 13001).run {
            if (isSupported) return result as Boolean
            // The count goes up before the check, so errors 1 to 5 each release the player and
            // retry, and the sixth calls onCompletion. Returning true tells MediaPlayer the error
            // was handled, so it does not call the completion listener itself.
            retryCount++
            LogDelegator.e(TAG, "onError what = $what, extra = $extra, retryCount = $retryCount")
            if (retryCount <= 5) {
                mp!!.release()
                mediaPlayer = null
                startPlay(audioFile, from = "onError")
            } else {
                onCompletion(mp)
            }
            return true
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (PatchProxy.proxy(arrayOf(event), this, null, false, 13011).isSupported) return
        if (!isMediaPlaying()) return
        // A reading of 0 is treated as near, and it is ignored while a wired headset is on.
        if (0.0f == event!!.values[0]) {
            if (audioManager?.isWiredHeadsetOn == true) return
            setSpeakerOn(false)
            if (wakeLock != null) {
                if (!wakeLock!!.isHeld) {
                    // The 60 000 ms timeout lets the lock lapse on its own if no far reading
                    // arrives.
                    wakeLock!!.acquire(60 * 1000L)
                }
            }
        } else {
            setSpeakerOn(true)
            if (wakeLock != null) {
                // With reference counting off, a single release drops the lock whatever number of
                // acquires came before it.
                wakeLock!!.setReferenceCounted(false)
                wakeLock!!.release()
            }
        }
    }

    override fun pause() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 12996).isSupported) return
        if (isMediaPlaying()) {
            mediaPlayer?.pause()
            playState = AudioPlayState.STATE_PAUSE
            playListener?.onPause()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
