/*
 * Resizes the clip rectangle from its bottom-left corner during a drag, keeping the right and top
 * edges fixed. When the drag ends or a rect is set, it passes the work to CropOverlay's
 * animations. Every method first returns if PatchProxy reports the call as handled.
 */
package app.avatar.clip

import android.graphics.RectF
import com.bytedance.hotfix.PatchProxy

class BottomLeftCornerListener(val view: CropOverlay) : CropOverlay.ClipGestureListener {
    override fun onDrag(left: Float, bottom: Float) {
        if (PatchProxy.proxy(arrayOf<Any?>(left, bottom), this, null, false, 13126).isSupported) {
            return
        }
        var changed = false
        // Locked mode ignores the bottom argument and derives the height from the width. With
        // right 500 and left 200, bottom becomes top + 128.
        if (view.aspectLocked) {
            val clipRect = view.clipRect!!
            val right = clipRect.right
            if (right - left > CropOverlay.MIN_SIZE) {
                view.clipRect!!.left = left
                view.clipRect!!.bottom = view.clipRect!!.top + ((view.clipRect!!.right - left) * 0.42666668f)
                changed = true
            }
        } else {
            // Each axis is checked on its own, so one edge can move while the other is held at
            // MIN_SIZE.
            if (view.clipRect!!.right - left > CropOverlay.MIN_SIZE) {
                view.clipRect!!.left = left
                changed = true
            }
            if (bottom - view.clipRect!!.top > CropOverlay.MIN_SIZE) {
                view.clipRect!!.bottom = bottom
                changed = true
            }
        }
        // Handles are rebuilt only when an edge actually moved.
        if (changed) {
            CropOverlay.updateHandleRects(view)
        }
    }

    override fun onDragEnd() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 13127).isSupported) {
            return
        }
        CropOverlay.adjustClipRect(view)
    }

    override fun onRectSet(rect: RectF) {
        if (PatchProxy.proxy(arrayOf<Any?>(rect), this, null, false, 13125).isSupported) {
            return
        }
        CropOverlay.flyBack(this.view, rect)
    }
}
