/*
 * Callback for the input panel's height and for sending an audio path with its duration.
 */
package app.im.audio.touch

interface InputPanelListener {
    fun getInputPanelHeight(): Int
    fun onAudioSend(path: String, duration: Long)
}
