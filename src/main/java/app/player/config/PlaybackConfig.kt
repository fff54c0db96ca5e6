package app.player.config

import com.ss.ttvideoengine.Resolution

/**
 * 配置播放器支持的播放配置项
 */
abstract class PlaybackConfig(
    /**
     * 是否是循环播放
     */
    val looping: Boolean,

    /**
     * 视频播放清晰度
     */
    val resolution: Resolution
)
