/*
 * Setters for the start and end scroll limits on each axis.
 */
package app.timeline.gesture

interface ScrollBounds {
    fun setEndX(endX: Int)
    fun setEndY(endY: Int)
    fun setStartX(startX: Int)
    fun setStartY(startY: Int)
}
