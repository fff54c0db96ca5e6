/*
 * Defines callbacks for a touch starting on a Touchable and moving to raw screen coordinates.
 */
package app.calendar.timeline

interface TouchCallback {
    fun onTouchStart(t: Touchable)
    fun onTouchMove(t: Touchable, x: Float, y: Float)
}
