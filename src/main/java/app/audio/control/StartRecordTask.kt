package app.audio.control

import android.media.MediaRecorder
import android.os.SystemClock

import com.bytedance.edu.log.api.LogDelegator

import app.support.event.LegacyEventSender

class StartRecordTask(private val recorderManager: AudioRecorder) : Runnable {

    override fun run() {
        try {
            // reset returns the recorder to its initial state so setupRecorder can configure it
            // again.
            AudioRecorder.mediaRecorder?.reset()
            recorderManager.prepare()
            // Reset the timing state and start the periodic update before recording
            AudioRecorder.startTime = SystemClock.uptimeMillis()
            AudioRecorder.durationMs = 0L
            AudioRecorder.lastAmplitudeTime = 0L
            AudioRecorder.mainHandler?.post(AudioRecordTicker.instance)
            // A failed prepare releases the recorder, so this throws too and is reported below.
            AudioRecorder.mediaRecorder!!.start()
        } catch (e: Exception) {
            // The tick is taken back and the listener told, as for the recorder's own errors.
            e.printStackTrace()
            LogDelegator.e("AudioRecordManager", "start exception = ${LegacyEventSender.throwableToString(e)}")
            AudioRecorder.mainHandler?.removeCallbacks(AudioRecordTicker.instance)
            AudioRecorder.onError(AudioRecorder.mediaRecorder, MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN, 0)
        }
    }
}
