package app.media.player.api

/**
 * 录音功能
 */
interface AudioRecorder {

    /**
     * 开始录制
     */
    fun start()

    /**
     * 停止录制
     */
    fun stop()

    /**
     * 取消录制
     */
    fun cancel()

    /**
     * 获取录制的文件
     * @return String 文件目录
     */
    fun getFilePath(): String?

    /**
     * 获取录制时长
     * @return Long 毫秒数
     */
    fun getDuration(): Long

    /**
     * 释放资源
     */
    fun release()

    /**
     * Unlike AudioPlayer.setPlayListener, callbacks here are added and removed rather than
     * replaced.
     */
    fun addCallback(callback: RecordCallback)

    fun removeCallback(callback: RecordCallback)
}
