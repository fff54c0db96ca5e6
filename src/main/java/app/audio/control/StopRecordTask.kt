/*
 * Ends a recording on the recorder's thread and turns its length into one listener callback. It
 * stops and releases the shared recorder, measures durationMs from AudioRecorder.startTime, then
 * reports too short, too long, finished after a cancel, or stopped. release() runs before
 * durationMs is written, so the measured value outlives release's reset to 0.
 */
package app.audio.control

import android.os.SystemClock
import app.support.event.LegacyEventSender
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.multimedia.api.audio.RecordExceptionCode

class StopRecordTask(private val isCancel: Boolean) : Runnable {
    override fun run() {
        val cancelFlag = (if (isCancel) 1 else 0).toByte()
        if (PatchProxy.proxy(arrayOf<Any?>(cancelFlag), null, null, true, 13021).isSupported) return
        if (PatchProxy.proxy(arrayOf<Any?>(cancelFlag), AudioRecorder, null, false, 13027).isSupported) return
        // Removes pending AudioRecordTicker.instance posts from the main handler before the
        // recorder goes away.
        AudioRecorder.mainHandler?.removeCallbacks(AudioRecordTicker.instance)
        try {
            AudioRecorder.mediaRecorder?.stop()
            AudioRecorder.release()
        } catch (e: Exception) {
            e.printStackTrace()
            LogDelegator.e(AudioRecorder.TAG, "stop exception = ${LegacyEventSender.throwableToString(e)}")
        }
        AudioRecorder.durationMs = SystemClock.uptimeMillis() - AudioRecorder.startTime
        LogDelegator.i(AudioRecorder.TAG, "stop recordDuration: ${AudioRecorder.durationMs}")
        AudioRecorder.recording = false
        val duration = AudioRecorder.durationMs
        // Length is checked before isCancel. Example: 450 ms deletes the file and reports
        // ERROR_TOO_SHORT even when cancelled, 72000 ms keeps the file and stores 60000, and 5000
        // ms with isCancel deletes the file and calls onFinish.
        if (duration < 1000L) {
            LogDelegator.i(AudioRecorder.TAG, "< minDuration")
            AudioRecorder.audioFile?.delete()
            AudioRecorder.listener?.onError(RecordExceptionCode.ERROR_TOO_SHORT)
        } else if (duration >= 60000L) {
            LogDelegator.i(AudioRecorder.TAG, "record to long: $duration")
            AudioRecorder.durationMs = 60000L
            AudioRecorder.listener?.onError(RecordExceptionCode.ERROR_TOO_LONG)
        } else {
            LogDelegator.i(AudioRecorder.TAG, "isCancel: $isCancel")
            if (isCancel) {
                AudioRecorder.audioFile?.delete()
                AudioRecorder.listener?.onFinish()
            } else {
                AudioRecorder.listener?.onStop()
            }
        }
    }
}
