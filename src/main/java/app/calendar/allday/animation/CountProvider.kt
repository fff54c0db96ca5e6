package app.calendar.allday.animation

/**
 * Tells how many items a pool keeps.
 */
interface CountProvider {
    fun count(): Int
}
