/*
 * Runnable that readies the shared AudioPlayManager.mediaPlayer for one playback request and hands
 * the start over to PreparedListener. On first use it builds a player and wires its error and
 * completion callbacks to AudioPlayManager; later calls reset the existing player so a new data
 * source can be set. The data source is AudioPlayManager.audioFile; audioPath is used only for
 * logs and is passed to the listener. Output routing follows speakerMode, and preparation runs
 * asynchronously, so sound begins only once preparation ends.
 */
package app.audio.control

import android.media.AudioManager
import android.media.MediaPlayer

import com.bytedance.edu.log.api.LogDelegator

class PlayTask(private val audioPath: String) : Runnable {

    override fun run() {
        LogDelegator.i("AudioPlayManager", "play from = $audioPath")
        // Create the player on first use, otherwise reuse it
        val currentPlayer = AudioPlayManager.mediaPlayer
        if (currentPlayer == null) {
            val player = MediaPlayer()
            player.setVolume(1.0f, 1.0f)
            player.isLooping = false
            player.setOnErrorListener(AudioPlayManager)
            player.setOnCompletionListener(AudioPlayManager)
            AudioPlayManager.mediaPlayer = player
        } else {
            // reset returns a used player to the idle state, which setDataSource requires.
            currentPlayer.reset()
        }
        val preparingPlayer = AudioPlayManager.mediaPlayer
        // Both are needed because stream routing writes to audioManager. If either is null,
        // nothing is prepared and only an error is logged.
        if (preparingPlayer != null && AudioPlayManager.audioManager != null) {
            try {
                preparingPlayer.setDataSource(AudioPlayManager.audioFile?.absolutePath)
                // Speaker plays through the music stream, earpiece through the voice call stream
                if (AudioPlayManager.speakerMode) {
                    AudioPlayManager.mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                    AudioPlayManager.audioManager!!.isSpeakerphoneOn = true
                    AudioPlayManager.audioManager!!.mode = AudioManager.MODE_NORMAL
                } else {
                    AudioPlayManager.mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_VOICE_CALL)
                    AudioPlayManager.audioManager!!.isSpeakerphoneOn = false
                    AudioPlayManager.audioManager!!.mode = AudioManager.MODE_IN_COMMUNICATION
                }
                // Returns at once; playback starts in PreparedListener once preparation ends, so
                // the listener is set first.
                AudioPlayManager.mediaPlayer!!.setOnPreparedListener(PreparedListener(audioPath))
                AudioPlayManager.mediaPlayer!!.prepareAsync()
            } catch (e: Exception) {
                LogDelegator.e("AudioPlayManager", "audioPath = ${AudioPlayManager.audioFile?.absolutePath}")
                // Any setup failure logs the file path and turns speaker mode off through
                // setSpeakerMode(false).
                AudioPlayManager.setSpeakerMode(false)
            }
        } else {
            LogDelegator.e("AudioPlayManager", "prepareAsync error player or audioManager null")
        }
    }
}
