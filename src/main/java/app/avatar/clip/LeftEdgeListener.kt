/*
 * Resizes the clip rectangle from its left edge during a drag, and passes it to CropOverlay's
 * animations on drag end or rect set. In aspect-locked mode the bottom follows the new width.
 * PatchProxy can take over any call.
 */
package app.avatar.clip

import android.graphics.RectF
import com.bytedance.hotfix.PatchProxy

class LeftEdgeListener(val view: CropOverlay) : CropOverlay.ClipGestureListener {
    override fun onDrag(left: Float, y: Float) {
        if (PatchProxy.proxy(arrayOf<Any?>(left, y), this, null, false, 13132).isSupported) {
            return
        }
        // The width must stay above MIN_SIZE, or the drag is ignored.
        if (view.clipRect!!.right - left > CropOverlay.MIN_SIZE) {
            if (view.aspectLocked) {
                view.clipRect!!.bottom = view.clipRect!!.top + ((view.clipRect!!.right - left) * 0.42666668f)
            }
            view.clipRect!!.left = left
            CropOverlay.updateHandleRects(view)
        }
    }

    override fun onDragEnd() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 13133).isSupported) {
            return
        }
        CropOverlay.adjustClipRect(view)
    }

    override fun onRectSet(rect: RectF) {
        if (PatchProxy.proxy(arrayOf<Any?>(rect), this, null, false, 13131).isSupported) {
            return
        }
        CropOverlay.flyBack(this.view, rect)
    }
}
