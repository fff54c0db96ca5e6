/*
 * Lists the states an audio player can be in during playback.
 */
package com.zalvolia.android.ecp.multimedia.api.audio

/**
 * description:音频播放状态
 */
enum class AudioPlayState {
    STATE_IDLE,
    STATE_PLAYING,
    STATE_PAUSE,
    STATE_STOP
}
