package app.timeline.gesture

/**
 * startScroll takes a separate duration for each axis.
 */
interface ScrollCommands {
    fun startScroll(destX: Int, destY: Int, durationX: Int, durationY: Int)
    fun setFriction(friction: Float)
    fun setOffset(x: Int, y: Int)
}
