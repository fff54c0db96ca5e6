/*
 * Gives gesture code the current X and Y offsets and the page width.
 */
package app.timeline.gesture

interface OffsetProvider {
    fun getOffsetX(): Int
    fun getOffsetY(): Int
    fun getPageWidth(): Int
}
