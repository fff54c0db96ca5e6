/*
 * Keeps AudioPlayManager.focusRequested in step with system audio-focus changes. Any gain sets it,
 * any loss clears it and calls AudioPlayManager.play with a log reason and false.
 */
package app.audio.control

import android.media.AudioManager

/**
 * 音频焦点回调
 */
object FocusChangeListener : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK -> {
                AudioPlayManager.focusRequested = true
            }
            // Clearing the flag means the next PreparedListener.onPrepared asks for focus again.
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                AudioPlayManager.focusRequested = false
                AudioPlayManager.play("onAudioFocusChange focusChange = $focusChange", false)
            }
            else -> {}
        }
    }
}
