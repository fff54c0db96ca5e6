package app.audio.control

import android.os.SystemClock

import com.bytedance.edu.log.api.LogDelegator

import app.common.base.util.ext.ThrowableExt

class StartRecordTask(private val recorderManager: AudioRecordManager) : Runnable {

    override fun run() {
        try {
            // reset returns the recorder to its initial state so setupRecorder can configure it
            // again.
            AudioRecordManager.mediaRecorder?.reset()
            recorderManager.setupRecorder()
            // Reset the timing state and start the periodic update before recording
            AudioRecordManager.startTime = SystemClock.uptimeMillis()
            AudioRecordManager.recordDuration = 0L
            AudioRecordManager.lastUpdateTime = 0L
            AudioRecordManager.handler?.post(RecordTickTask)
            AudioRecordManager.mediaRecorder?.start()
        } catch (e: Exception) {
            // Failures are only logged; the timing fields stay reset and the tick stays posted.
            e.printStackTrace()
            LogDelegator.e("AudioRecordManager", "start exception = ${ThrowableExt.stackTraceString(e)}")
        }
    }
}
