package app.media.player.api

import com.zalvolia.android.ecp.multimedia.api.audio.RecordExceptionCode

/**
 * 录音回调
 */
interface RecordCallback {
    fun onStart()

    fun onStop()

    /**
     * 更新音量回调
     * @param progress Int
     * @param db Double
     */
    fun onVolume(progress: Int, db: Double)

    fun onFinish()

    /**
     * Errors carry only a RecordExceptionCode, with no message text.
     */
    fun onError(code: RecordExceptionCode)
}
