package app.calendar.helper

import kotlin.math.abs

/**
 * Helper for rounding integers to the nearest step.
 */
object IntRounding {
    /**
     * Round value to nearest multiple of step.
     */
    @JvmStatic
    fun roundToStep(value: Int, step: Int): Int {
        // A step of 0 returns the value unchanged instead of dividing by zero.
        if (step == 0) return value
        val mod = value % step
        if (mod == 0) return value
        if (abs(mod) < step - step / 2) {
            return value - mod
        }
        // Ties go away from zero: 15 with step 10 gives 20, and -15 gives -20.
        return if (value < 0) value - (step + mod) else value + (step - mod)
    }
}
