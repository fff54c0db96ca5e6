/*
 * Moves the top edge of the overlay's clip rect during a drag. Drag end and rect-set go to the
 * same CropOverlay helpers that the other edge listeners use.
 */
package app.avatar.clip

import android.graphics.RectF
import com.bytedance.hotfix.PatchProxy

class CropTopEdgeListener(private val view: CropOverlay) : CropOverlay.ClipGestureListener {

    override fun onDrag(x: Float, y: Float) {
        if (PatchProxy.proxy(arrayOf(x, y), this, null, false, 13143).isSupported) {
            return
        }
        // This check uses minHeight, not MIN_SIZE. A move is dropped unless bottom - y exceeds it.
        if (view.clipRect!!.bottom - y > view.minHeight) {
            if (view.aspectLocked) {
                // With the aspect lock on, left moves as well: width = height / (768/1800), so a
                // height of 384 gives a width of 900. The move is skipped if left would fall left
                // of the content's rotated rect.
                val w = view.clipRect!!.right - (view.clipRect!!.bottom - y) / (768F / 1800F)
                if (w >= view.contentBounds.computeRotatedRect().left) {
                    view.clipRect!!.left = w
                    view.clipRect!!.top = y
                }
            } else {
                view.clipRect!!.top = y
            }
            view.updateHandleRects()
        }
    }

    override fun onDragEnd() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 13144).isSupported) {
            return
        }
        CropOverlay.adjustClipRect(view)
    }

    override fun onRectSet(rect: RectF) {
        if (PatchProxy.proxy(arrayOf(rect), this, null, false, 13142).isSupported) {
            return
        }
        CropOverlay.flyBack(view, rect)
    }
}
