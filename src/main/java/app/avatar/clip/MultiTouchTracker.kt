/*
 * Turns raw MotionEvents into incremental pinch-and-pan updates. handleTouchEvent keeps a
 * one-finger dragPoint or a pair of two-finger segments: startPointers is the baseline and
 * currentPointers holds the latest positions. After every move it reports focus, scale and deltas
 * to TrackerCallback.onGestureUpdate. In the two-finger path the baseline is overwritten with the
 * current positions at the end of each move, so each reported scale and delta is relative to the
 * previous event, not to where the gesture began. ACTION_UP clears the pointer state and calls
 * onGestureEnd. Each method first calls PatchProxy.proxy and skips its own body when that reports
 * isSupported.
 */
package app.avatar.clip

import android.graphics.PointF
import android.view.MotionEvent
import com.bytedance.hotfix.PatchProxy

internal class MultiTouchTracker(val callback: TrackerCallback) {
    /**
     * Latest two-pointer positions. The object is created on first use and then changed in place
     * by updateCurrent, so it persists until ACTION_UP clears it.
     */
    var currentPointers: LineSegment? = null
    /**
     * Last single-pointer position. It is null until the first one-finger move and is cleared when
     * a second finger takes over or on ACTION_UP.
     */
    var dragPoint: PointF? = null
    /**
     * Refers to the middle PointF of startPointers itself, not to a copy, so the in-place midpoint
     * update after each two-finger move also moves it. It keeps its last value through one-finger
     * drags and after ACTION_UP.
     */
    var focusPoint: PointF? = null
    var started = false
    var startPointers: LineSegment? = null

    /**
     * Captures pointer 0 and pointer 1 as a new baseline segment. The event must carry at least
     * two pointers, since getX(1) reads index 1.
     */
    fun startTracking(event: MotionEvent) {
        if (PatchProxy.proxy(arrayOf<Any?>(event), this, null, false, 13261).isSupported) {
            return
        }
        startPointers = LineSegment(
            event.x,
            event.y,
            event.getX(1),
            event.getY(1)
        )
    }

    fun updateCurrent(event: MotionEvent) {
        if (PatchProxy.proxy(arrayOf<Any?>(event), this, null, false, 13260).isSupported) {
            return
        }
        // Allocates only the first time. Later events reuse the same object, so per-move updates
        // allocate nothing.
        if (currentPointers == null) {
            currentPointers = LineSegment(
                event.x,
                event.y,
                event.getX(1),
                event.getY(1)
            )
        } else {
            val x1 = event.x
            val y1 = event.y
            val x2 = event.getX(1)
            val y2 = event.getY(1)
            currentPointers!!.start.x = x1
            currentPointers!!.start.y = y1
            currentPointers!!.end.x = x2
            currentPointers!!.end.y = y2
            // Midpoint of the two pointers; for example, (100,200) and (300,400) give (200,300).
            currentPointers!!.middle.x = (x1 + x2) / 2f
            currentPointers!!.middle.y = (y1 + y2) / 2f
        }
    }

    internal fun handleTouchEvent(event: MotionEvent) {
        if (PatchProxy.proxy(arrayOf<Any?>(event), this, null, false, 13259).isSupported) {
            return
        }
        // Values reported when a move changes nothing, such as a first one-finger move or a move
        // with three or more pointers: scale 1 and zero pan.
        var scale = 1f
        val pointerCount = event.pointerCount
        var dx = 0f
        var dy = 0f
        // Masking drops the pointer index bits, so a second finger's down arrives as
        // ACTION_POINTER_DOWN whatever its index.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {}
            // Clearing the segments and the drag point makes the next gesture start from fresh
            // baselines instead of jumping from stale positions.
            MotionEvent.ACTION_UP -> {
                startPointers = null
                currentPointers = null
                dragPoint = null
                callback.onGestureEnd()
            }

            // A second finger sets the baseline and the current segment to the same positions, so
            // the first two-finger move measures from here.
            MotionEvent.ACTION_POINTER_DOWN -> {
                startTracking(event)
                updateCurrent(event)
                focusPoint = if (startPointers != null) startPointers!!.middle else null
                if (!started) {
                    started = true
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {}
            MotionEvent.ACTION_MOVE -> {
                if (!started) {
                    started = true
                }
                when (pointerCount) {
                    // The first one-finger move only records the position and reports zero pan.
                    // Later moves report the step since the previous move; for example, (50,50)
                    // then (58,47) gives dx 8 and dy -3.
                    1 -> {
                        if (dragPoint == null) {
                            val pointF = PointF().also { dragPoint = it }
                            pointF.x = event.getX()
                            pointF.y = event.getY()
                        } else {
                            dx = event.getX() - dragPoint!!.x
                            dy = event.getY() - dragPoint!!.y
                            dragPoint?.x = event.getX()
                            dragPoint?.y = event.getY()
                        }
                        // Dropping the baseline forces a fresh startTracking when a second finger
                        // returns, so the new segment is never compared with positions from before
                        // the drag.
                        startPointers = null
                    }
                    2 -> {
                        dragPoint = null
                        updateCurrent(event)
                        if (startPointers == null) {
                            startTracking(event)
                            focusPoint =
                                if (startPointers != null) startPointers!!.middle else null
                        }
                        // previous is the same object as startPointers, which at this point holds
                        // the positions from the prior two-finger event.
                        val previous = startPointers!!
                        val current = currentPointers!!
                        val scaleResult = PatchProxy.proxy(arrayOf<Any?>(current), previous, null, false, 13119)
                        // ratio of the current pointer distance to the previous one
                        scale = if (scaleResult.isSupported) {
                            scaleResult.result as Float
                        } else {
                            // For example, a previous span of 100 px and a current span of 110 px
                            // give 1.1 for this event alone.
                            current.length() / previous.length()
                        }
                        val startStartX = startPointers!!.start.x
                        val startStartY = startPointers!!.start.y
                        val startEndX = startPointers!!.end.x
                        val startEndY = startPointers!!.end.y
                        val currentStartX = currentPointers!!.start.x
                        val currentStartY = currentPointers!!.start.y
                        val currentEndX = currentPointers!!.end.x
                        val currentEndY = currentPointers!!.end.y
                        // pan only when both pointers move the same way along an axis
                        if ((startEndX - currentEndX) * (startStartX - currentStartX) >= 0f) {
                            dx = (currentStartX - startStartX + (currentEndX - startEndX)) / 2f
                        }
                        if ((startEndY - currentEndY) * (startStartY - currentStartY) >= 0f) {
                            dy = (currentStartY - startStartY + (currentEndY - startEndY)) / 2f
                        }
                        // Copying the current positions into the baseline makes the next move's
                        // scale and pan incremental.
                        val segment = startPointers
                        if (segment != null) {
                            val latest = currentPointers!!
                            segment.start.x = latest.start.x
                            segment.start.y = latest.start.y
                            segment.end.x = latest.end.x
                            segment.end.y = latest.end.y
                            segment.middle.x = (segment.start.x + segment.end.x) / 2f
                            segment.middle.y = (segment.start.y + segment.end.y) / 2f
                        }
                    }
                }
                // Reached on every ACTION_MOVE, whatever the pointer count. focusPoint may be null
                // if no two-finger segment has been captured yet.
                callback.onGestureUpdate(focusPoint, scale, dx, dy)
            }
        }
    }


    /**
     * Receives per-event values: scaleFactor is the span ratio to the previous two-finger event,
     * and dx and dy are pixel steps, so a receiver must apply them cumulatively.
     */
    abstract class TrackerCallback {
        abstract fun onGestureUpdate(focusPoint: PointF?, scaleFactor: Float, dx: Float, dy: Float)
        abstract fun onGestureEnd()
    }
}
