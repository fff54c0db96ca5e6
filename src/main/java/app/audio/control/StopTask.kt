/*
 * Runnable that stops the shared player if one exists. It then marks the state stopped, tells the
 * play listener and resets focus through AudioPlayManager.resetFocus. With no player it only logs
 * an error naming fromSource.
 */
package app.audio.control

import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.multimedia.api.audio.AudioPlayState

class StopTask(private val fromSource: String) : Runnable {

    override fun run() {
        if (AudioPlayManager.mediaPlayer == null) {
            LogDelegator.e("AudioPlayManager", "stopPlay player error from = $fromSource")
        } else {
            LogDelegator.i("AudioPlayManager", "stopPlay from = $fromSource")
            try {
                AudioPlayManager.mediaPlayer!!.stop()
                AudioPlayManager.playState = AudioPlayState.STATE_STOP
                AudioPlayManager.playListener?.onStop()
                AudioPlayManager.resetFocus()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }
}
