/*
 * Resizes the clip rectangle from its bottom edge while a finger drags it, then hands the
 * rectangle to CropOverlay to animate. Every method first returns if PatchProxy reports the call
 * as handled.
 */
package app.avatar.clip

import android.graphics.RectF
import com.bytedance.hotfix.PatchProxy

class BottomEdgeListener(val view: CropOverlay) : CropOverlay.ClipGestureListener {
    override fun onDrag(x: Float, y: Float) {
        if (PatchProxy.proxy(arrayOf<Any?>(x, y), this, null, false, 13123).isSupported) {
            return
        }
        // The edge moves only while the height stays above minHeight; otherwise the drag is
        // ignored.
        if (y - view.clipRect!!.top > view.minHeight) {
            if (view.aspectLocked) {
                val clipRect = view.clipRect!!
                val ratio = 0.42666668f
                val right = clipRect.right
                // Keeps right fixed and derives the width from the height. With top 100 and y 228,
                // the height is 128 and the width is 300, so right 500 puts left at 200.
                val left = right - ((y - clipRect.top) / ratio)
                // If that left would pass the left of contentBounds.computeRotatedRect(), neither
                // edge moves.
                if (left >= view.contentBounds.computeRotatedRect().left) {
                    view.clipRect!!.left = left
                    view.clipRect!!.bottom = y
                }
            } else {
                view.clipRect!!.bottom = y
            }
            CropOverlay.updateHandleRects(view)
        }
    }

    override fun onDragEnd() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 13124).isSupported) {
            return
        }
        CropOverlay.adjustClipRect(view)
    }

    override fun onRectSet(rect: RectF) {
        if (PatchProxy.proxy(arrayOf<Any?>(rect), this, null, false, 13122).isSupported) {
            return
        }
        CropOverlay.flyBack(this.view, rect)
    }
}
