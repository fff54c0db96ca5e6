package app.audio.control

import android.media.MediaRecorder

import com.bytedance.edu.log.api.LogDelegator

import app.common.base.util.ext.ThrowableExt

object InitRecorderTask : Runnable {
    override fun run() {
        try {
            // If construction fails, mediaRecorder keeps its previous value, possibly null; later
            // tasks use it with ?.
            AudioRecordManager.mediaRecorder = MediaRecorder()
        } catch (e: Exception) {
            e.printStackTrace()
            LogDelegator.e(
                "AudioRecordManager",
                "AudioRecordManager init exception = ${ThrowableExt.stackTraceString(e)}"
            )
        }
    }
}
