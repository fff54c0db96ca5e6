package app.timeline.gesture

/**
 * Size listener of the days view: startScroll gets the new and the old width and height on a size
 * change, setScrollY the measured width and height.
 */
interface ScrollCommands {
    fun startScroll(destX: Int, destY: Int, durationX: Int, durationY: Int)
    fun setScrollFriction(friction: Float)
    fun setScrollY(x: Int, y: Int)
}
