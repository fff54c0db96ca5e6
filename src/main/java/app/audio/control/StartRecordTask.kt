package app.audio.control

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
            AudioRecorder.mediaRecorder?.start()
        } catch (e: Exception) {
            // Failures are only logged; the timing fields stay reset and the tick stays posted.
            e.printStackTrace()
            LogDelegator.e("AudioRecordManager", "start exception = ${LegacyEventSender.throwableToString(e)}")
        }
    }
}
