/*
 * Listener for playback events: start, pause, resume, stop, error and release.
 */
package app.media.player.api

/**
 * 音频播放回调
 */
interface PlaybackCallback {
    fun onStart()

    fun onPause()

    fun onResume()

    fun onStop()

    fun onError()

    fun onRelease()
}
