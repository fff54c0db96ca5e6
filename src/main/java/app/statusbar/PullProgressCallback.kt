package app.statusbar

/**
 * Receives how far a refresh header has been pulled: the fraction of its trigger distance and
 * the offset in pixels.
 */
interface PullProgressCallback {
    fun onValueChanged(percent: Float, offset: Int)
}
