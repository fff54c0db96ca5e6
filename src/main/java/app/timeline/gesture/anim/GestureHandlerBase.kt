/*
 * Shared gesture state that GestureAnimHandler.onTouchEvent reads and writes directly, plus hooks
 * that subclasses implement for touch-down, flings and the offset snapshot. Results go out through
 * callback.
 */
package app.timeline.gesture.anim

import android.content.Context
import android.view.VelocityTracker
import android.view.ViewConfiguration

abstract class GestureHandlerBase(context: Context) {
    /**
     * One tracker per instance; onTouchEvent feeds it every event.
     */
    val velocityTracker: VelocityTracker = VelocityTracker.obtain()
    var downY = 0f
    var callback: GestureCallback? = null
    val viewConfig: ViewConfiguration = ViewConfiguration.get(context)
    var pendingDown = false
    var hasMoved = false
    var fromTouch = false
    var lastX = 0f
    var lastY = 0f
    var downX = 0f
    val touchSlop: Float = viewConfig.scaledTouchSlop.toFloat()
    // 0 = not decided yet, 1 = horizontal, 2 = vertical
    var scrollDirection = 0

    /**
     * GestureAnimHandler supplies the only implementation shown. It forwards drag steps to its
     * listener and smooth scrolls to its animators.
     */
    interface GestureCallback {
        fun onSmoothScrollX(offsetX: Int, duration: Long)
        fun onSmoothScrollY(offsetY: Int, duration: Long, flag: Boolean)
        fun onScrollY(scrollY: Int, flag: Boolean)
        fun onScrollX(scrollX: Int)
        fun onMoveBegin()
        fun onGestureEnd()
    }

    /**
     * Offset recorded at touch-down, used to decide whether a snap changed the page.
     */
    abstract fun getOffset(): Int

    abstract fun onDown(x: Float, y: Float)

    abstract fun onFlingX(velocityX: Float)

    abstract fun onFlingY(velocityY: Float)
}
