/*
 * Holds the state behind an image crop frame: the live clip rectangle, hit rectangles for its
 * eight handles, paints for the grid and corner brackets, and an offscreen bitmap sized to the
 * source. Edge and corner gesture listeners write clipRect directly and then call
 * updateHandleRects. When a drag ends they call adjustClipRect, which animates the clip to the
 * largest rect of the same ratio centred in imageRect, while onRectSet goes through flyBack to
 * animate toward a given rect. The companion's static wrappers let listener classes reach the
 * private animation methods. Each method first defers to PatchProxy and returns if it reports the
 * call as handled.
 */
package app.avatar.clip

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import app.support.utils.AppUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.multimedia.impl.imageclip.PhotoClipView
import com.zalvolia.android.ecp.ui.getScale

/**
 * imageRect is both the area the initial clip is built from and the area getFitRect centres on.
 * contentBounds supplies the rotated rect that limits BottomEdgeListener in locked mode.
 */
class CropOverlay(
    val imageRect: RectF,
    val contentBounds: TransformState,
    val source: ClipSource,
    val clipChangeListener: ClipChangeListener,
    val callback: ClipCallback,
    val boundsProvider: BoundsProvider
) {

    /**
     * Only width and height are read here, to size the offscreen bitmap. init also casts the
     * instance to PhotoClipView.ClipSourceImpl.
     */
    interface ClipSource {
        fun getWidth(): Int
        fun getHeight(): Int
        fun onLayoutChanged()
    }

    interface ClipChangeListener {
        fun onClipChanged(rect: RectF)
    }

    interface ClipCallback {
        fun onRectUpdate(rect: RectF)
        fun onScale(scale: Float, rect: RectF)
        fun onFinish()
        fun onReset()
    }

    interface BoundsProvider {
        fun getBounds(): TransformState
    }

    /**
     * Each implementation reads x and y as the new position of the edges it owns; for example,
     * LeftEdgeListener reads x as the new left.
     */
    interface ClipGestureListener {
        fun onDrag(x: Float, y: Float)
        fun onDragEnd()
        fun onRectSet(rect: RectF)
    }

    companion object {
        /**
         * These pixel sizes are fixed once, when the class loads. They come from 4, 40, 90 and 20
         * dp values converted with the display density and getScale(), then truncated to Int.
         */
        @JvmField
        val INSET: Int = getScale().let { scale -> AppUtils.dpToPx(AppUtils.getDisplayMetrics(AppConfigDelegate).density, 4, scale, 0.5f).toInt() }

        @JvmField
        val HANDLE_SIZE: Int = getScale().let { scale -> AppUtils.dpToPx(AppUtils.getDisplayMetrics(AppConfigDelegate).density, 40, scale, 0.5f).toInt() }

        @JvmField
        val MIN_SIZE: Int = getScale().let { scale -> AppUtils.dpToPx(AppUtils.getDisplayMetrics(AppConfigDelegate).density, 90, scale, 0.5f).toInt() }

        @JvmField
        val CORNER_SIZE: Int = getScale().let { scale -> AppUtils.dpToPx(AppUtils.getDisplayMetrics(AppConfigDelegate).density, 20, scale, 0.5f).toInt() }

        /**
         * These are the static entry points the listener classes call, since flyBack and
         * adjustClipRect are private.
         */
        @JvmStatic
        fun flyBack(ctx: CropOverlay, rect: RectF) {
            if (PatchProxy.proxy(arrayOf<Any?>(ctx, rect), null, null, true, 13161).isSupported) return
            ctx.flyBack(rect)
        }

        @JvmStatic
        fun adjustClipRect(ctx: CropOverlay) {
            if (PatchProxy.proxy(arrayOf<Any?>(ctx), null, null, true, 13185).isSupported) return
            ctx.adjustClipRect()
        }

        @JvmStatic
        fun updateHandleRects(ctx: CropOverlay) {
            if (PatchProxy.proxy(arrayOf<Any?>(ctx), null, null, true, 13183).isSupported) return
            ctx.updateHandleRects()
        }
    }

    var dragging = false
    var animating = false

    /**
     * Mutated in place by the listeners. Methods read it with !!, so it has to be non-null once
     * init has run.
     */
    @JvmField
    var clipRect: RectF? = null
    /**
     * A copy of the starting clip, taken after clipRect is computed.
     */
    var previousRect: RectF
    val handlePaint: Paint = Paint()
    val gridPaint: Paint = Paint()
    var topLeftHandle: RectF? = null
    val buffer: Bitmap
    val bufferCanvas: Canvas
    var listener: ClipGestureListener? = null
    var topRightHandle: RectF? = null
    var bottomLeftHandle: RectF? = null
    var bottomRightHandle: RectF? = null
    var topHandle: RectF? = null
    var leftHandle: RectF? = null
    var bottomHandle: RectF? = null
    var rightHandle: RectF? = null
    var scale = 0f
    var pendingRect: RectF? = null
    /**
     * Read from the source in init. When true, the height is kept at width × 0.42666668; that
     * value is repeated as a literal in the listeners, init and AspectRectCalculator, so every
     * copy must change together.
     */
    var aspectLocked: Boolean = false
    /**
     * The lower bound on height used by BottomEdgeListener. Locked mode scales MIN_SIZE by the
     * ratio, so a MIN_SIZE of 300 px gives 128 px.
     */
    var minHeight = 0f

    init {
        // The cast throws ClassCastException unless source is a PhotoClipView.ClipSourceImpl. It
        // runs before the PatchProxy check, so it applies even when the rest of the setup is taken
        // over.
        this.aspectLocked = (source as PhotoClipView.ClipSourceImpl).isAspectLocked()
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 13182).isSupported) {
            if (aspectLocked) {
                minHeight = MIN_SIZE * 0.42666668f
                this.clipRect = AspectRectCalculator.computeClipRect(true, imageRect)
            } else {
                minHeight = MIN_SIZE.toFloat()
                this.clipRect = AspectRectCalculator.computeClipRect(false, imageRect)
            }
        }
        this.previousRect = RectF(this.clipRect)
        this.gridPaint.color = Color.parseColor("#99FFFFFF")
        this.gridPaint.isAntiAlias = true
        val uiScale = getScale()
        this.gridPaint.strokeWidth = AppUtils.dpToPx(AppUtils.getDisplayMetrics(AppConfigDelegate).density, 1, uiScale, 0.5f).toInt().toFloat()
        // Dashes of 4 px alternate with 4 px gaps.
        this.gridPaint.pathEffect = DashPathEffect(floatArrayOf(4.0f, 4.0f), 0.0f)
        // Bitmap.createBitmap rejects sizes of zero or less, so a source that has not been laid
        // out yet gets a 1×1 buffer instead.
        this.buffer = Bitmap.createBitmap(
            if (source.getWidth() > 0) source.getWidth() else 1,
            if (source.getHeight() > 0) source.getHeight() else 1,
            Bitmap.Config.ARGB_8888
        )
        this.bufferCanvas = Canvas(this.buffer)
        // Built last, so the handle rects exist before the first gesture.
        updateHandleRects()
    }

    /**
     * Copies the current clip and the target so that later writes to clipRect or to the caller's
     * rect cannot shift the endpoints. The update listener receives a scratch rect, then the
     * target, then the start, while the fraction runs from 0 to 1 over 200 ms.
     */
    private fun flyBack(rect: RectF) {
        if (PatchProxy.proxy(arrayOf<Any?>(rect), this, null, false, 13158).isSupported) return

        val orig = RectF()
        val previous = RectF(clipRect)
        val target = RectF(rect)
        ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(200.toLong()).apply {
            addUpdateListener(CropAnimUpdateListener(this@CropOverlay, orig, target, previous))
            addListener(CropAnimListener(this@CropOverlay))
            start()
        }
    }

    /**
     * Animates from a copy of the current clip to getFitRect over 200 ms.
     */
    private fun adjustClipRect() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 13171).isSupported) return
        val fitRect = getFitRect()
        val previous = RectF(clipRect)
        animateClipRect(previous, fitRect, 200)
    }

    /**
     * The update listener takes the target before the start rect, and each animation gets a fresh
     * scratch rect.
     */
    private fun animateClipRect(from: RectF, to: RectF, duration: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(from, to, duration), this, null, false, 13169).isSupported) return
        val orig = RectF()
        ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(duration.toLong()).apply {
            addUpdateListener(RectInterpolateListener(this@CropOverlay, orig, to, from))
            addListener(AnimStateListener(this@CropOverlay))
            start()
        }
    }

    /**
     * Returns the largest rect with the clip's width-to-height ratio that fits in imageRect,
     * centred on it. An image of 1000×800 (ratio 1.25) with a 300×128 clip (ratio 2.34) takes the
     * first branch: 1000 wide and 426.67 high. A 100×200 clip (ratio 0.5) takes the second branch:
     * 400 wide and 800 high.
     */
    fun getFitRect(): RectF {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 13168)
        if (result.isSupported) {
            return result.result as RectF
        }
        // A zero-height clip with positive width makes the ratio infinite, which picks the
        // full-width branch and a height of 0.
        val ratio = this.clipRect!!.width() / this.clipRect!!.height()
        val imgWidth = this.imageRect.width()
        val imgHeight = this.imageRect.height()
        val center = PointF(this.imageRect.centerX(), this.imageRect.centerY())
        val fitWidth = if (ratio > imgWidth / imgHeight) {
            imgWidth
        } else {
            ratio * imgHeight
        }
        val fitHeight = if (ratio > imgWidth / imgHeight) {
            fitWidth / ratio
        } else {
            imgHeight
        }
        val fitRect = RectF()
        fitRect.left = center.x - fitWidth / 2f
        fitRect.right = center.x + fitWidth / 2f
        fitRect.top = center.y - fitHeight / 2f
        fitRect.bottom = center.y + fitHeight / 2f
        return fitRect
    }

    /**
     * Each corner gets a square of side 2×CORNER_SIZE centred on it. Each edge gets a strip
     * 2×CORNER_SIZE thick running between those squares, so edge and corner areas do not overlap.
     * The rects are allocated on the first call and then reset in place on every drag.
     */
    fun updateHandleRects() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 13167).isSupported) return

        if (topLeftHandle == null) {
            topLeftHandle = RectF()
        }
        val clipRect = this.clipRect!!
        val half = CORNER_SIZE
        topLeftHandle!!.set(
            clipRect.left - half,
            clipRect.top - half,
            clipRect.left + half,
            clipRect.top + half
        )
        if (topRightHandle == null) {
            topRightHandle = RectF()
        }
        topRightHandle!!.set(
            clipRect.right - half,
            clipRect.top - half,
            clipRect.right + half,
            clipRect.top + half
        )
        if (bottomLeftHandle == null) {
            bottomLeftHandle = RectF()
        }
        bottomLeftHandle!!.set(
            clipRect.left - half,
            clipRect.bottom - half,
            clipRect.left + half,
            clipRect.bottom + half
        )
        if (bottomRightHandle == null) {
            bottomRightHandle = RectF()
        }
        bottomRightHandle!!.set(
            clipRect.right - half,
            clipRect.bottom - half,
            clipRect.right + half,
            clipRect.bottom + half
        )
        if (topHandle == null) {
            topHandle = RectF()
        }
        topHandle!!.set(
            clipRect.left + half,
            clipRect.top - half,
            clipRect.right - half,
            clipRect.top + half
        )
        if (leftHandle == null) {
            leftHandle = RectF()
        }
        leftHandle!!.set(
            clipRect.left - half,
            clipRect.top + half,
            clipRect.left + half,
            clipRect.bottom - half
        )
        if (bottomHandle == null) {
            bottomHandle = RectF()
        }
        bottomHandle!!.set(
            clipRect.left + half,
            clipRect.bottom - half,
            clipRect.right - half,
            clipRect.bottom + half
        )
        if (rightHandle == null) {
            rightHandle = RectF()
        }
        rightHandle!!.set(
            clipRect.right - half,
            clipRect.top + half,
            clipRect.right + half,
            clipRect.bottom - half
        )
    }

    /**
     * Returns a copy, so callers cannot change the live clip.
     */
    fun getClipRect(): RectF {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 13160)
        if (result.isSupported) {
            return result.result as RectF
        }
        return RectF(this.clipRect)
    }

    /**
     * Rotates point in place about the centre using the standard 2D rotation; with y pointing
     * down, positive degrees turn clockwise on screen. Rotating (10, 0) about (0, 0) by 90 gives
     * about (0, 10).
     */
    fun rotatePoint(point: PointF, centerX: Float, centerY: Float, degrees: Float) {
        if (PatchProxy.proxy(arrayOf<Any?>(point, centerX, centerY, degrees), this, null, false, 13176).isSupported) return
        // degrees to radians, computed in float precision
        val theta = (degrees * 0.017453292f).toDouble()
        val newX = (point.x - centerX) * Math.cos(theta) - (point.y - centerY) * Math.sin(theta) + centerX
        val newY = (point.x - centerX) * Math.sin(theta) + (point.y - centerY) * Math.cos(theta) + centerY
        point.x = newX.toFloat()
        point.y = newY.toFloat()
    }

    /**
     * Splits rect into thirds with two horizontal and two vertical lines. A rect spanning x 0 to
     * 300 gets vertical lines at 100 and 200.
     */
    fun drawGrid(canvas: Canvas, rect: RectF) {
        if (PatchProxy.proxy(arrayOf<Any?>(canvas, rect), this, null, false, 13159).isSupported) return

        val width = rect.right - rect.left
        val height = rect.bottom - rect.top
        val paint = gridPaint
        canvas.drawLine(rect.left, rect.top + height / 3f, rect.right, rect.top + height / 3f, paint)
        canvas.drawLine(rect.left, rect.top + 2f * (height / 3f), rect.right, rect.top + 2f * (height / 3f), paint)
        canvas.drawLine(rect.left + width / 3f, rect.top, rect.left + width / 3f, rect.bottom, paint)
        canvas.drawLine(rect.left + 2f * (width / 3f), rect.top, rect.left + 2f * (width / 3f), rect.bottom, paint)
    }

    /**
     * Draws an L bracket at each corner from two bars, each INSET thick and lying just outside
     * rect. Each arm is HANDLE_SIZE long, measured from the bracket's outer corner, which sits
     * INSET beyond the rect's corner.
     */
    fun drawCorners(canvas: Canvas, rect: RectF) {
        if (PatchProxy.proxy(arrayOf<Any?>(canvas, rect), this, null, false, 13189).isSupported) return

        handlePaint.style = Paint.Style.FILL
        // A zero radius removes any shadow layer left on handlePaint.
        handlePaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0)
        // 左上角
        canvas.drawRect(RectF(rect.left - INSET, rect.top - INSET, rect.left - INSET + HANDLE_SIZE, rect.top - INSET + INSET), handlePaint)
        canvas.drawRect(RectF(rect.left - INSET, rect.top - INSET, rect.left - INSET + INSET, rect.top - INSET + HANDLE_SIZE), handlePaint)
        // 右上角
        canvas.drawRect(RectF(rect.right - (HANDLE_SIZE - INSET), rect.top - INSET, rect.right - (HANDLE_SIZE - INSET) + HANDLE_SIZE, rect.top - INSET + INSET), handlePaint)
        canvas.drawRect(RectF(rect.right - (HANDLE_SIZE - INSET) + (HANDLE_SIZE - INSET), rect.top - INSET, rect.right - (HANDLE_SIZE - INSET) + HANDLE_SIZE, rect.top - INSET + HANDLE_SIZE), handlePaint)
        // 左下角
        canvas.drawRect(RectF(rect.left - INSET, rect.bottom - (HANDLE_SIZE - INSET), rect.left - INSET + INSET, rect.bottom - (HANDLE_SIZE - INSET) + HANDLE_SIZE), handlePaint)
        canvas.drawRect(RectF(rect.left - INSET, rect.bottom - (HANDLE_SIZE - INSET) + (HANDLE_SIZE - INSET), rect.left - INSET + HANDLE_SIZE, rect.bottom - (HANDLE_SIZE - INSET) + HANDLE_SIZE), handlePaint)
        // 右下角
        canvas.drawRect(RectF(rect.right, rect.bottom - (HANDLE_SIZE - INSET), rect.right + INSET, rect.bottom - (HANDLE_SIZE - INSET) + HANDLE_SIZE), handlePaint)
        canvas.drawRect(RectF(rect.right - (HANDLE_SIZE - INSET), rect.bottom - (HANDLE_SIZE - INSET) + (HANDLE_SIZE - INSET), rect.right + INSET, rect.bottom - (HANDLE_SIZE - INSET) + HANDLE_SIZE), handlePaint)
    }

    object AspectRectCalculator {
        private const val TARGET_ASPECT = 0.42666668f
        /**
         * Unlocked, it returns a copy of bounds. Locked, it returns the largest centred rect whose
         * height is width × TARGET_ASPECT. Bounds of 300×400 keep the full width and give a height
         * of 128 with top at 136. Bounds of 600×200 keep the full height and give a width of
         * 468.75 starting at x 65.625.
         */
        fun computeClipRect(locked: Boolean, bounds: RectF): RectF {
            // The boolean is passed to PatchProxy as a byte, 1 or 0.
            val result = PatchProxy.proxy(arrayOf<Any?>((if (locked) 1 else 0).toByte(), bounds), this, null, false, 13121)
            if (result.isSupported) {
                return result.result as RectF
            }
            return if (!locked) {
                RectF(bounds)
            } else {
                val height = bounds.width() * TARGET_ASPECT
                val rect =
                    if (bounds.height() > height) {
                        val left = bounds.left
                        val top = bounds.top + bounds.height() / 2f - height / 2f
                        RectF(left, top, bounds.right, top + height)
                    } else {
                        val width = bounds.height() / TARGET_ASPECT
                        val left = bounds.left + bounds.width() / 2f - width / 2f
                        RectF(left, bounds.top, left + width, bounds.bottom)
                    }
                rect
            }
        }
    }

}
