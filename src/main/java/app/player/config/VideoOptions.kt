package app.player.config

import com.bytedance.edu.mediaplayer.video.DisplayMode

/**
 * 播放配置
 */
abstract class VideoOptions(
    /**
     * 是否自动播放
     */
    val autoPlay: Boolean,

    /**
     * 是否循环播放
     */
    val looping: Boolean = true,

    /**
     * 显示模式
     */
    val displayMode: DisplayMode = DisplayMode.DISPLAY_MODE_ASPECT_FIT,

    /**
     * 播放的起始位置
     */
    val startPosition: Int = 0,

    /**
     * 是否静音
     */
    val mute: Boolean = false
)
