/*
 * Supplies in-place geometry helpers for the crop code, with angles in whole degrees. rotatePoint
 * turns a point about a pivot. rotateRect turns a rect's four corners that way and resets the rect
 * to the axis-aligned bounds that boundingRect picks from them. scaleRect and scaleRectXY pass
 * each edge through AppUtils.scaleOffsetDiffFloat with its axis's pivot and factor. Points and
 * rects passed in are modified rather than returned as new objects.
 */
package app.avatar.clip

import android.graphics.PointF
import android.graphics.RectF

import com.bytedance.hotfix.PatchProxy

import app.support.utils.AppUtils

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

object CropGeometry {

    /**
     * Expects four corners of an axis-aligned rectangle, as after a quarter-turn. Whichever of b
     * or c shares a's x within 3 units is a's partner on the same vertical edge; if neither does,
     * d is taken as the partner. The lower-y point of the left pair becomes top-left, and the
     * higher-y point of the right pair becomes bottom-right.
     */
    fun boundingRect(a: PointF, b: PointF, c: PointF, d: PointF): RectF {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(a, b, c, d),
            this,
            null,
            false,
            13231
        )
        if (result.isSupported) {
            return result.result as RectF
        }
        val topLeft: PointF
        val bottomRight: PointF

        // For example, (0,0,100,50) turned 90 degrees about the origin arrives as a(0,0),
        // b(0,100), c(-50,0), d(-50,100). Here a and b share x and a lies right of c, so the
        // result is (-50,0,0,100).
        if (abs(a.x - b.x) < 3) {
            if (a.x < c.x) {
                topLeft = if (a.y < b.y) a else b
                bottomRight = if (c.y > d.y) c else d
            } else {
                topLeft = if (c.y < d.y) c else d
                bottomRight = if (a.y > b.y) a else b
            }
        } else if (abs(a.x - c.x) < 3) {
            if (a.x < b.x) {
                topLeft = if (a.y < c.y) a else c
                bottomRight = if (b.y > d.y) b else d
            } else {
                topLeft = if (b.y < d.y) b else d
                bottomRight = if (a.y > c.y) a else c
            }
        } else {
            if (a.x < b.x) {
                topLeft = if (a.y < d.y) a else d
                bottomRight = if (c.y > b.y) c else b
            } else {
                topLeft = if (b.y < c.y) b else c
                bottomRight = if (a.y > d.y) a else d
            }
        }
        return RectF(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y)
    }

    fun rotatePoint(point: PointF, pivotX: Float, pivotY: Float, angle: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(point, pivotX, pivotY, angle),
                this,
                null,
                false,
                13235
            ).isSupported
        ) {
            return
        }
        // Applies the rotation matrix after converting degrees to radians. With y pointing down, a
        // positive angle turns clockwise: (100,0) rotated 90 about (0,0) becomes about (0,100).
        val newX =
            cos((angle * 0.017453292f).toDouble()) * (point.x - pivotX) - sin((angle * 0.017453292f).toDouble()) * (point.y - pivotY) + pivotX
        val newY =
            sin((angle * 0.017453292f).toDouble()) * (point.x - pivotX) + cos((angle * 0.017453292f).toDouble()) * (point.y - pivotY) + pivotY
        point.x = newX.toFloat()
        point.y = newY.toFloat()
    }

    fun rotateRect(rect: RectF, angle: Int, pivotX: Float, pivotY: Float) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(rect, angle, pivotX, pivotY),
                this,
                null,
                false,
                13232
            ).isSupported
        ) {
            return
        }
        // The corners are rotated as separate PointF objects, so the rect is untouched until set()
        // copies the new bounds in.
        val tl = PointF(rect.left, rect.top)
        val tr = PointF(rect.right, rect.top)
        val bl = PointF(rect.left, rect.bottom)
        val br = PointF(rect.right, rect.bottom)
        rotatePoint(tl, pivotX, pivotY, angle)
        rotatePoint(tr, pivotX, pivotY, angle)
        rotatePoint(bl, pivotX, pivotY, angle)
        rotatePoint(br, pivotX, pivotY, angle)
        val newRect = boundingRect(tl, tr, bl, br)
        rect.set(newRect)
    }

    fun scaleRect(rect: RectF, pivotX: Float, pivotY: Float, scale: Float) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(rect, pivotX, pivotY, scale),
                this,
                null,
                false,
                13228
            ).isSupported
        ) {
            return
        }
        scaleRectXY(rect, pivotX, pivotY, scale, scale)
    }

    fun scaleRectXY(
        rect: RectF,
        pivotX: Float,
        pivotY: Float,
        scaleX: Float,
        scaleY: Float,
    ) {
        // Left and right use pivotX and scaleX, top and bottom use pivotY and scaleY. Unlike the
        // other helpers here, this one has no proxy check.
        rect.left = AppUtils.scaleOffsetDiffFloat(rect.left, pivotX, scaleX, pivotX)
        rect.right = AppUtils.scaleOffsetDiffFloat(rect.right, pivotX, scaleX, pivotX)
        rect.top = AppUtils.scaleOffsetDiffFloat(rect.top, pivotY, scaleY, pivotY)
        rect.bottom = AppUtils.scaleOffsetDiffFloat(rect.bottom, pivotY, scaleY, pivotY)
    }
}
