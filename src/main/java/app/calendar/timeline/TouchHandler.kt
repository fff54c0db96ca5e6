/*
 * Tracks one pressed Touchable through a gesture. press records the raw down point and presses the
 * target. move unpresses and forgets the target once the pointer leaves a 2 dp slop square.
 * release unpresses it unconditionally. handleTouch fires onTouchStart and then onTouchMove only
 * if a target is still held, is touchable and the pointer is still within slop. Otherwise it
 * clears the target and returns false. press must run first, because every other method acts on
 * the target it stores.
 */
package app.calendar.timeline

import android.view.MotionEvent
import app.calendar.helper.ResourceUtil
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy

class TouchHandler(private val callback: TouchCallback) {
    private val touchSlop: Int
    private var downX = 0f
    private var downY = 0f
    private var pressedTarget: Touchable? = null

    init {
        // Two dp converted to whole pixels for the current display.
        touchSlop = ResourceUtil.dpToPxWithContext(AppConfigDelegate.getContext(), 2.0f)
    }

    fun release() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 2852).isSupported) {
            return
        }
        val t = pressedTarget
        // A null target is allowed and only clears the reference.
        t?.setPressed(false)
        pressedTarget = null
    }

    fun press(ev: MotionEvent, target: Touchable?) {
        if (PatchProxy.proxy(arrayOf(ev, target), this, null, false, 2851).isSupported) {
            return
        }
        this.downX = ev.rawX
        this.downY = ev.rawY
        this.pressedTarget = target
        // A null target still records the down point, but later handleTouch calls return false.
        target?.setPressed(true)
    }

    fun move(ev: MotionEvent) {
        if (PatchProxy.proxy(arrayOf(ev), this, null, false, 2850).isSupported) {
            return
        }
        if (!isWithinSlop(this.downX, this.downY, ev.rawX, ev.rawY)) {
            this.pressedTarget?.setPressed(false)
            this.pressedTarget = null
        }
    }

    fun handleTouch(ev: MotionEvent): Boolean {
        val result = PatchProxy.proxy(arrayOf(ev), this, null, false, 2854)
        if (result.isSupported) {
            return result.result as Boolean
        }
        val t = this.pressedTarget
        // Callbacks fire only for a touchable target still within the slop. Otherwise the target is
        // unpressed and the reference is cleared.
        val ret = t != null && t.isTouchable && isWithinSlop(this.downX, this.downY, ev.rawX, ev.rawY)
        if (ret && t != null) {
            callback.onTouchStart(t)
            // Both callbacks receive the same target, and onTouchMove gets this event's raw
            // position.
            callback.onTouchMove(t, ev.rawX, ev.rawY)
        } else {
            t?.setPressed(false)
            this.pressedTarget = null
        }
        return ret
    }

    fun isWithinSlop(x1: Float, y1: Float, x2: Float, y2: Float): Boolean {
        val result = PatchProxy.proxy(arrayOf(x1, y1, x2, y2), this, null, false, 2853)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Compares each axis strictly: with a slop of 4, moving from (10,10) to (13.9,10) stays
        // inside, and moving to (14,10) is outside.
        return kotlin.math.abs(x1 - x2) < this.touchSlop && kotlin.math.abs(y1 - y2) < this.touchSlop
    }
}
