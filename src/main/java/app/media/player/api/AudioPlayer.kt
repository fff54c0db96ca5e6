package app.media.player.api

import com.zalvolia.android.ecp.multimedia.api.audio.AudioPlayState

import java.io.File

/**
 * 音频播放
 */
interface AudioPlayer {

    /**
     * 播放声音
     * @param path String
     */
    fun play(path: String, fromStart: Boolean)

    /**
     * 停止播放
     */
    fun stop()

    /**
     * 播放和暂停的切换
     */
    fun pause()

    /**
     * 停止播放，清除状态
     */
    fun release()

    /**
     * 获取是否正在播放
     * @return Boolean
     */
    val isPlaying: Boolean

    /**
     * 设置听筒模式/扬声器模式
     * @param speakerMode Boolean true 使用扬声器模式，false 使用听筒模式
     */
    fun setSpeakerMode(speakerMode: Boolean)

    /**
     * 播放预处理
     * @param file File
     * @param launchId String
     * @param subTitle String?
     */
    fun prepare(file: File, launchId: String, subTitle: String)

    /**
     * 获取当前的播放状态
     * @return AudioPlayState
     */
    fun getPlayState(): AudioPlayState

    /**
     * 获取当前的播放时间
     * @return Int Unit：ms
     */
    fun getCurrentPosition(): Int

    /**
     * 获取总共的播放时间
     * @return Int Unit：ms
     */
    fun getDuration(): Int

    /**
     * 设置当前的麦克风状态
     * @param micOpen Boolean true 打开麦克风，false 关闭麦克风
     */
    fun setSpeakerOn(micOpen: Boolean)

    /**
     * 设置 listener
     * @param listener PlaybackCallback
     */
    fun setPlayListener(listener: PlaybackCallback)
}
