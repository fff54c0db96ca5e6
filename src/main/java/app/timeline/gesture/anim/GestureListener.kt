/*
 * Receives offset deltas from drags and animations, plus page-change notices.
 */
package app.timeline.gesture.anim

interface GestureListener {
    fun onOffsetYChanged(offsetY: Int, isFromSecondary: Boolean)
    fun onPageChanged(isForward: Boolean)
    fun onOffsetXChanged(offsetX: Int)
}
