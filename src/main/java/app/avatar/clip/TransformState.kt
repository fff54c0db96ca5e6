/*
 * Holds a crop transform, made of a size rect, an angle in degrees and a center point, all mutated
 * in place. applyScale and copyFrom change the transform and report rect to the optional
 * RectListener, while offsetCenter moves the center without notifying. computeRotatedRect gives
 * the on-screen rect by centering a copy of rect on center and rotating it there.
 */
package app.avatar.clip

import android.graphics.PointF
import android.graphics.RectF

import com.bytedance.hotfix.PatchProxy

import app.support.utils.AppUtils

class TransformState(
    size: RectF,
    var angle: Int,
    var center: PointF,
) {
    /**
     * The size is copied, but the primary constructor keeps the caller's PointF as center, so
     * later changes to that object show up here. The copy constructor makes its own PointF.
     */
    var rect: RectF = RectF(size)
    var pendingRect: RectF? = null
    var listener: RectListener? = null

    constructor(other: TransformState) : this(other.rect, other.angle, PointF(other.center.x, other.center.y))

    fun notifyListener() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 13238).isSupported) {
            return
        }
        listener?.onRectChanged(rect)
    }

    fun offsetCenter(dx: Float, dy: Float): TransformState {
        val args = arrayOf<Any>(dx, dy)
        val result = PatchProxy.proxy(args, this, null, false, 13242)
        if (result.isSupported) {
            return result.result as TransformState
        }
        center.offset(dx, dy)
        return this
    }

    fun applyScale(
        scaleX: Float,
        scaleY: Float,
        pivotX: Float,
        pivotY: Float,
    ): TransformState {
        val args = arrayOf<Any>(scaleX, scaleY, pivotX, pivotY)
        val result = PatchProxy.proxy(args, this, null, false, 13240)
        if (result.isSupported) {
            return result.result as TransformState
        }
        // At an odd quarter-turn such as 90 or 270, the factors swap, so the unrotated rect's
        // width takes scaleY. The center still scales on the unswapped screen axes.
        val scaledWidth = if (angle / 90 % 2 == 1) scaleY else scaleX
        val scaledHeight = if (angle / 90 % 2 == 1) scaleX else scaleY
        center.x = AppUtils.scaleOffsetDiffFloat(center.x, pivotX, scaleX, pivotX)
        center.y = AppUtils.scaleOffsetDiffFloat(center.y, pivotY, scaleY, pivotY)
        // Edges are multiplied about the origin, so only rect's size carries meaning;
        // computeRotatedRect recenters it anyway.
        rect.left *= scaledWidth
        rect.right *= scaledWidth
        rect.top *= scaledHeight
        rect.bottom *= scaledHeight
        this.notifyListener()
        return this
    }

    /**
     * Copies values rather than references, so the two states stay independent afterwards.
     */
    fun copyFrom(other: TransformState) {
        if (PatchProxy.proxy(arrayOf<Any?>(other), this, null, false, 13251).isSupported) {
            return
        }
        val otherRect = other.rect
        if (!PatchProxy.proxy(arrayOf<Any?>(otherRect), this, null, false, 13244).isSupported) {
            rect.set(otherRect)
        }
        val otherCenter = other.center
        if (!PatchProxy.proxy(arrayOf<Any?>(otherCenter), this, null, false, 13250).isSupported) {
            center.set(otherCenter)
        }
        angle = other.angle
        this.notifyListener()
    }

    fun computeRotatedRect(): RectF {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 13254)
        if (result.isSupported) {
            return result.result as RectF
        }
        // For example, rect (0,0,100,50) with center (200,300) and angle 90 moves to
        // (150,275,250,325), then rotates to (175,250,225,350).
        val rotated = RectF(rect)
        rotated.offset(center.x - rotated.centerX(), center.y - rotated.centerY())
        CropGeometry.rotateRect(rotated, angle, center.x, center.y)
        return rotated
    }

    fun isRotated90(): Boolean {
        return angle / 90 % 2 != 0
    }

    /**
     * Returns the height at odd quarter-turns and the width otherwise, which is the extent along
     * the screen's x axis.
     */
    fun getEffectiveSize(): Float {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 13239)
        return if (result.isSupported) {
            result.result as Float
        } else (if (isRotated90()) rect.height() else rect.width()).toFloat()
    }

    interface RectListener {
        fun onRectChanged(rect: RectF)
    }
}
