/*
 * Player callbacks extended with video size changes and buffer progress updates.
 */
package app.player.view

internal interface PlayerEventListener : PlayerCallback {

    /**
     * 尺寸发生变化时进行回调
     */
    fun onSizeChanged(videoWidth: Int, videoHeight: Int)

    /**
     * buffer 发生变化时回调
     */
    fun onBufferUpdate(progress: Int)
}
