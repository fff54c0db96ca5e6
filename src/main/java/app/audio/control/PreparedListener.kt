/*
 * Runs when the shared player finishes asynchronous preparation. It first makes sure
 * AudioPlayManager has an AudioManager. If focus is not held, it asks for transient focus on the
 * music stream, then starts the player. After start it notifies the play listener and marks the
 * state playing. An IllegalStateException from start is only logged, so the state and listener
 * stay untouched.
 */
package app.audio.control

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.multimedia.api.audio.AudioPlayState

class PreparedListener(private val audioPath: String) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer?) {
        // The manager is fetched only on first need.
        if (AudioPlayManager.audioManager == null) {
            AudioPlayManager.audioManager =
                AppConfigDelegate.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
        // Ask for transient audio focus before starting playback
        if (!AudioPlayManager.focusRequested && AudioPlayManager.audioManager != null) {
            AudioPlayManager.requestAudioFocus()
            // focusRequested is set only on a granted result. If focus is refused, playback still
            // starts below.
            if (AudioPlayManager.audioManager!!.requestAudioFocus(
                    AudioPlayManager.focusChangeListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            ) {
                AudioPlayManager.focusRequested = true
            }
        }
        LogDelegator.i("AudioPlayManager", "play setOnPreparedListener from = $audioPath")
        try {
            // If mp is null nothing starts, yet the listener and state below are still updated.
            mp?.start()
            AudioPlayManager.playListener?.onStart()
            AudioPlayManager.playState = AudioPlayState.STATE_PLAYING
        } catch (e: IllegalStateException) {
            LogDelegator.i("AudioPlayManager", "play error = ${e.message}")
        }
    }
}
