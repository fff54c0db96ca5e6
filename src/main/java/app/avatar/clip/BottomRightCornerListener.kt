/*
 * Resizes the clip rectangle from its bottom-right corner during a drag, keeping the left and top
 * edges fixed. When the drag ends or a rect is set, it passes the work to CropOverlay's
 * animations. Every method first returns if PatchProxy reports the call as handled.
 */
package app.avatar.clip

import android.graphics.RectF
import com.bytedance.hotfix.PatchProxy

class BottomRightCornerListener(val view: CropOverlay) : CropOverlay.ClipGestureListener {
    override fun onDrag(right: Float, bottom: Float) {
        if (PatchProxy.proxy(arrayOf<Any?>(right, bottom), this, null, false, 13129).isSupported) {
            return
        }
        var changed = false
        // Locked mode ignores the bottom argument and sets bottom from the new width. With left
        // 100 and right 400, bottom becomes top + 128.
        if (view.aspectLocked) {
            val clipRect = view.clipRect!!
            val left = clipRect.left
            if (right - left > CropOverlay.MIN_SIZE) {
                view.clipRect!!.right = right
                view.clipRect!!.bottom = view.clipRect!!.top + ((right - view.clipRect!!.left) * 0.42666668f)
                changed = true
            }
        } else {
            // Width and height are tested separately against MIN_SIZE, so a drag past one limit
            // can still move the other edge.
            if (right - view.clipRect!!.left > CropOverlay.MIN_SIZE) {
                view.clipRect!!.right = right
                changed = true
            }
            if (bottom - view.clipRect!!.top > CropOverlay.MIN_SIZE) {
                view.clipRect!!.bottom = bottom
                changed = true
            }
        }
        // Skipping the rebuild when nothing changed leaves the handle rects matching clipRect.
        if (changed) {
            CropOverlay.updateHandleRects(view)
        }
    }

    override fun onDragEnd() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 13130).isSupported) {
            return
        }
        CropOverlay.adjustClipRect(view)
    }

    override fun onRectSet(rect: RectF) {
        if (PatchProxy.proxy(arrayOf<Any?>(rect), this, null, false, 13128).isSupported) {
            return
        }
        CropOverlay.flyBack(this.view, rect)
    }
}
