package app.player.view

/**
 * Playback lifecycle callbacks. onVolumeChange passes an Int mute status, not a volume level.
 */
internal interface PlayerCallback {

    /**
     * 当获取到播放信息时, 该方法会被回调
     */
    fun onPrepared()

    /**
     * 缓冲时回调
     */
    fun onBuffering(percent: Int)

    /**
     * seek 结束后回调
     */
    fun onSeekComplete(position: Int)

    /**
     * 开始播放时被回调
     */
    fun onPlay()

    /**
     * 当操作暂停时被回调
     */
    fun onPause()

    /**
     * 音量发生变动
     */
    fun onVolumeChange(muteStatus: Int)

    /**
     * 错误处理
     *
     * @param code        错误码
     * @param description 错误的详细信息
     */
    fun onError(code: Int, description: String)
}
