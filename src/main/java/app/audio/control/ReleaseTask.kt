/*
 * Runnable that tears down the shared player. It resets and releases the player, clears the player
 * and focus listener, sets the state to idle and tells the play listener. With fullRelease it also
 * unregisters AudioPlayManager from the sensor manager, releases a held wake lock and shuts down
 * the executor.
 */
package app.audio.control

import com.zalvolia.android.ecp.multimedia.api.audio.AudioPlayState

class ReleaseTask(private val fullRelease: Boolean) : Runnable {

    override fun run() {
        AudioPlayManager.mediaPlayer?.reset()
        AudioPlayManager.mediaPlayer?.release()
        AudioPlayManager.mediaPlayer = null
        AudioPlayManager.focusChangeListener = null
        AudioPlayManager.playState = AudioPlayState.STATE_IDLE
        AudioPlayManager.playListener?.onRelease()
        // A full release also drops the sensor listener, the wake lock and the worker thread
        if (fullRelease) {
            AudioPlayManager.sensorManager?.unregisterListener(AudioPlayManager)
            if (AudioPlayManager.wakeLock != null) {
                if (AudioPlayManager.wakeLock!!.isHeld) {
                    AudioPlayManager.wakeLock!!.release()
                    AudioPlayManager.wakeLock = null
                }
            }
            if (AudioPlayManager.executor != null) {
                // shutdown lets queued tasks finish but takes no new ones. The field is then
                // cleared so it no longer refers to a stopped executor.
                AudioPlayManager.executor!!.shutdown()
                AudioPlayManager.executor = null
            }
        }
    }
}
