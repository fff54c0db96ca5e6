/*
 * Float equality within 0.001 absolute, so 1.0 and 1.0005 compare equal.
 */
package app.avatar.clip

import kotlin.math.abs

object MathUtils {
    fun nearlyEqual(a: Float, b: Float): Boolean {
        return abs(a - b) < 0.001f
    }
}
