/*
 * Gesture tracker for paging. It snapshots the X offset at touch-down, turns a horizontal fling
 * into a half-page move snapped to a page step, and turns a vertical fling into a 600 ms scroll by
 * the predicted fling distance.
 */
package app.timeline.gesture.anim

import android.content.Context
import app.calendar.helper.IntRounding
import app.timeline.gesture.OffsetProvider

class PageSnapHandler(
    val context: Context,
    val offsetProvider: OffsetProvider
) : GestureHandlerBase(context) {
    private var offset = 0

    public override fun onDown(x: Float, y: Float) {
        offset = offsetProvider.getOffsetX()
    }

    public override fun getOffset(): Int = offset

    public override fun onFlingX(velocityX: Float) {
        val pageWidth = offsetProvider.getPageWidth()
        val currentOffsetX = offsetProvider.getOffsetX()
        // Moves half a page in the fling direction, then snaps to a page boundary
        val direction = if (velocityX.toInt() < 0) -1 else 1
        // Evaluated left to right, so width 1080 and offset 1300 with a negative velocity pass
        // 1300 + (-1080)/2 = 760 to roundToStep.
        val target = IntRounding.roundToStep(currentOffsetX + direction * pageWidth / 2, pageWidth)
        val delta = target - currentOffsetX
        // The duration scales with the distance still to travel.
        val duration = FlingUtils.pxToDistance(context, delta).toLong()
        callback?.onSmoothScrollX(target, duration)
    }

    public override fun onFlingY(velocityY: Float) {
        val flingY = FlingUtils.computeFlingDeltaY(context, velocityY)
        val target = offsetProvider.getOffsetY() + flingY
        callback?.onSmoothScrollY(target, 600L, fromTouch)
    }
}
