/*
 * Runnable that creates the shared MediaRecorder in AudioRecorder.mediaRecorder. If construction
 * throws, the error is printed and logged, and the field keeps its old value.
 */
package app.audio.control

import android.media.MediaRecorder

import com.bytedance.edu.log.api.LogDelegator

import app.support.event.LegacyEventSender

object InitRecorderTask : Runnable {
    override fun run() {
        try {
            AudioRecorder.mediaRecorder = MediaRecorder()
        } catch (e: Exception) {
            e.printStackTrace()
            LogDelegator.e(
                "AudioRecordManager",
                "AudioRecordManager init exception = ${LegacyEventSender.throwableToString(e)}"
            )
        }
    }
}
