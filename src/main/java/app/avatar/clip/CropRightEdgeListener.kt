/*
 * Moves the right edge of the overlay's clip rect during a drag. When the drag ends, or a rect is
 * set, the work passes to CropOverlay's shared helpers.
 */
package app.avatar.clip

import android.graphics.RectF
import com.bytedance.hotfix.PatchProxy

class CropRightEdgeListener(private val view: CropOverlay) : CropOverlay.ClipGestureListener {


    override fun onDrag(x: Float, y: Float) {
        if (PatchProxy.proxy(arrayOf(x, y), this, null, false, 13140).isSupported) {
            return
        }
        // A move is dropped if the width would not exceed MIN_SIZE. With the aspect lock on, the
        // height becomes width * 768/1800 and top stays fixed, so a width of 900 gives a height of
        // 384.
        if (x - view.clipRect!!.left > CropOverlay.MIN_SIZE) {
            if (view.aspectLocked) {
                view.clipRect!!.bottom =
                    view.clipRect!!.top + (x - view.clipRect!!.left) * (768F / 1800F)
            }
            view.clipRect!!.right = x
            view.updateHandleRects()
        }
    }

    override fun onDragEnd() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 13141).isSupported) {
            return
        }
        CropOverlay.adjustClipRect(view)
    }

    override fun onRectSet(rect: RectF) {
        if (PatchProxy.proxy(arrayOf(rect), this, null, false, 13139).isSupported) {
            return
        }
        CropOverlay.flyBack(view, rect)
    }
}
