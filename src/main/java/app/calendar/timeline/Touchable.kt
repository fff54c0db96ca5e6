/*
 * Defines a touch target that says whether it accepts touches and can show a pressed state.
 */
package app.calendar.timeline

interface Touchable {
    val isTouchable: Boolean

    fun setPressed(isPressed: Boolean)
}
