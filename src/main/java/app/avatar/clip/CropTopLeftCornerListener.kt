/*
 * Handles drags of the clip rect's top-left corner. Right and bottom stay fixed, and the handles
 * are refreshed only when an edge actually moves.
 */
package app.avatar.clip

import android.graphics.RectF
import com.bytedance.hotfix.PatchProxy

class CropTopLeftCornerListener(private val view: CropOverlay) : CropOverlay.ClipGestureListener {

    override fun onDrag(x: Float, y: Float) {
        if (PatchProxy.proxy(arrayOf(x, y), this, null, false, 13146).isSupported) {
            return
        }
        var changed = false
        // With the aspect lock on, only x counts. The new top comes from width * 768/1800, so y is
        // ignored.
        if (view.aspectLocked) {
            if (view.clipRect!!.right - x > CropOverlay.MIN_SIZE) {
                view.clipRect!!.left = x
                view.clipRect!!.top = (view.clipRect!!.bottom - (view.clipRect!!.right - x)
                        * (768F / 1800F))
                changed = true
            }
        } else {
            // With the lock off, each axis is checked against MIN_SIZE on its own, so one edge can
            // move while the other is refused.
            if (view.clipRect!!.right - x > CropOverlay.MIN_SIZE) {
                view.clipRect!!.left = x
                changed = true
            }
            if (view.clipRect!!.bottom - y > CropOverlay.MIN_SIZE) {
                view.clipRect!!.top = y
                changed = true
            }
        }
        if (changed) {
            view.updateHandleRects()
        }
    }

    override fun onDragEnd() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 13147).isSupported) {
            return
        }
        CropOverlay.adjustClipRect(view)
    }

    override fun onRectSet(rect: RectF) {
        if (PatchProxy.proxy(arrayOf(rect), this, null, false, 13145).isSupported) {
            return
        }
        CropOverlay.flyBack(view, rect)
    }
}
