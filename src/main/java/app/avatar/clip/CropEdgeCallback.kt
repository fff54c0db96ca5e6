/*
 * Turns edge-gesture events into clip rect edits. A set rect goes to flyBack, drags move the right
 * and top edges, and the end of a drag calls adjustClipRect.
 */
package app.avatar.clip

import android.graphics.RectF

import com.bytedance.hotfix.PatchProxy

class CropEdgeCallback(private val host: CropOverlay) : CropOverlay.ClipGestureListener {
    override fun onRectSet(rect: RectF) {
        if (PatchProxy.proxy(arrayOf<Any?>(rect), this, null, false, 13148).isSupported) {
            return
        }
        CropOverlay.flyBack(host, rect)
    }

    override fun onDrag(right: Float, top: Float) {
        val flag = arrayOf<Any>(right, top)
        if (PatchProxy.proxy(flag, this, null, false, 13149).isSupported) {
            return
        }
        val host = host
        var changed = false
        // With the lock on, only right follows the finger and top is derived from it, so height
        // stays 0.42666668 times width. For example, left 0, bottom 500 and right 150 give top
        // 436.
        if (host.aspectLocked) {
            if (right - host.clipRect!!.left > CropOverlay.MIN_SIZE) {
                host.clipRect!!.right = right
                host.clipRect!!.top = host.clipRect!!.bottom - (right - host.clipRect!!.left) * 0.42666668f
                changed = true
            }
        } else {
            // Unlocked, each edge moves independently and only while the rect stays wider or
            // taller than MIN_SIZE. A drag past the limit leaves that edge in place.
            if (right - host.clipRect!!.left > CropOverlay.MIN_SIZE) {
                host.clipRect!!.right = right
                changed = true
            }
            if (host.clipRect!!.bottom - top > CropOverlay.MIN_SIZE) {
                host.clipRect!!.top = top
                changed = true
            }
        }
        // Handle rects are refreshed only when some edge actually moved.
        if (changed) {
            CropOverlay.updateHandleRects(host)
        }
    }

    override fun onDragEnd() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 13150).isSupported) {
            return
        }
        CropOverlay.adjustClipRect(host)
    }
}
