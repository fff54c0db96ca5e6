/*
 * Converts touch velocities into fling distances, and distances into animation durations, for the
 * gesture animators.
 */
package app.timeline.gesture.anim

import android.content.Context
import kotlin.jvm.JvmStatic
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.exp
import kotlin.math.ln

object FlingUtils {
    // Splits the fling distance predicted from the velocity into its x and y parts
    @JvmStatic
    fun computeFlingOffsets(context: Context, velocityX: Float, velocityY: Float): Array<Int> {
        val velocity = Math.hypot(velocityX.toDouble(), velocityY.toDouble()).toFloat()
        // Unit direction. At zero velocity both are 1, but total is then 0: ln(0) is negative
        // infinity and exp of that is 0.
        val sx = if (velocity == 0.0f) 1.0f else velocityX / velocity
        val sy = if (velocity == 0.0f) 1.0f else velocityY / velocity
        val density = context.resources.displayMetrics.density * 160.0f * 386.0878f * 0.84f
        val friction = (ln(0.78) / ln(0.9)).toFloat()
        val logVelocity = ln((abs(velocity) * 0.35f / (0.015f * density)).toDouble())
        // The distance grows as the velocity term raised to friction/(friction - 1). Friction is
        // about 2.36, so the power is about 1.74.
        val total = 0.015f.toDouble() * density * exp(friction / (friction - 1.0) * logVelocity)
        // Math.rint rounds halves to the even integer.
        val offsetX = Math.rint(sx * total).toInt()
        val offsetY = Math.rint(total * sy).toInt()
        return arrayOf(offsetX, offsetY)
    }

    @JvmStatic
    fun computeFlingDeltaY(context: Context, velocityY: Float): Int {
        // With no X velocity the Y direction is ±1, so the whole signed distance comes back.
        return computeFlingOffsets(context, 0.0f, velocityY)[1]
    }

    // Turns a scroll distance in pixels into an animation duration
    @JvmStatic
    fun pxToDistance(context: Context, px: Int): Int {
        val factor = 60.0f / context.resources.displayMetrics.densityDpi.toFloat()
        // For example, densityDpi 480 and px 1080 give 1080 * 0.125 = 135, then 135 / 0.6 = 225.
        // The sign of px is ignored, and 0 gives 0.
        return ceil(ceil((abs(px) * factor).toDouble()).toInt() / 0.6).toInt()
    }
}
