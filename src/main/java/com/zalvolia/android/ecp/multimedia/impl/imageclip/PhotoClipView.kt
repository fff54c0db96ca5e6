package com.zalvolia.android.ecp.multimedia.impl.imageclip

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.avatar.clip.BottomEdgeListener
import app.avatar.clip.BottomLeftCornerListener
import app.avatar.clip.BottomRightCornerListener
import app.avatar.clip.ClipPhotoState
import app.avatar.clip.CropEdgeCallback
import app.avatar.clip.CropOverlay
import app.avatar.clip.CropRightEdgeListener
import app.avatar.clip.CropTopEdgeListener
import app.avatar.clip.CropTopLeftCornerListener
import app.avatar.clip.LeftEdgeListener
import app.avatar.clip.PreDrawRunner
import app.avatar.clip.TransformState
import app.avatar.clip.ZoomController
import kotlin.math.min

/**
 * The photo being clipped: the bitmap fitted into the view, with the clip frame ([CropOverlay])
 * over it. The frame starts as the whole photo (or the location set before); its corners and edges
 * drag it, and when a drag ends it grows back to fill the space while the photo zooms along, so
 * that the chosen part stays in it. A touch elsewhere moves the photo, two fingers zoom it
 * ([ZoomController]); when they lift, the photo settles back to cover the frame. Photo and frame
 * turn together by quarter turns. The "imitation" rects are the photo and the frame before
 * turning, in view coordinates; the editor crops the frame out of the photo and then turns the
 * result by the total angle.
 */
class PhotoClipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var bitmap: Bitmap? = null
    private var preLocation: RectF? = null
    private var fixClipRatio = false
    private var totalRotateAngle = 0
    private var prepared = false
    private var afterPrepare: Runnable? = null
    /** The space the photo is first fitted into; the frame grows back to fill it. */
    private val photoRect = RectF()
    private var photo: ClipPhotoState? = null
    private var overlay: CropOverlay? = null
    private var zoom: ZoomController? = null
    private val turn = Matrix()
    private val framePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 4f
    }
    private val shadePaint = Paint().apply { color = 0x99000000.toInt() }

    /** The frame's settle animation: the frame and the photo where it started. */
    private var settleFrom: RectF? = null
    private var settlePhoto: TransformState? = null

    inner class ClipSourceImpl : CropOverlay.ClipSource {
        fun isAspectLocked(): Boolean = fixClipRatio
        override fun getWidth(): Int = this@PhotoClipView.width
        override fun getHeight(): Int = this@PhotoClipView.height
        override fun onLayoutChanged() = invalidate()
    }

    private val clipChangeListener = object : CropOverlay.ClipChangeListener {
        override fun onClipChanged(rect: RectF) {
            zoom?.boundsRect = RectF(rect)
            invalidate()
        }
    }

    private val clipCallback = object : CropOverlay.ClipCallback {
        override fun onRectUpdate(rect: RectF) {
            settleFrom = RectF(rect)
            settlePhoto = photo?.let { TransformState(it.editorView) }
        }

        override fun onScale(scale: Float, rect: RectF) {
            val from = settleFrom ?: return
            val start = settlePhoto ?: return
            val state = photo?.editorView ?: return
            val factor = rect.width() / from.width()
            state.copyFrom(start)
            state.applyScale(factor, factor, from.centerX(), from.centerY())
            state.offsetCenter(rect.centerX() - from.centerX(), rect.centerY() - from.centerY())
            invalidate()
        }

        override fun onFinish() {
            settleFrom = null
            settlePhoto = null
            val clip = overlay?.getClipRect() ?: return
            val controller = zoom ?: return
            controller.boundsRect = clip
            controller.boundsAnimator.adjustToBounds(controller.transform.computeRotatedRect(), clip)
        }

        override fun onReset() {
            settleFrom = null
            settlePhoto = null
        }
    }

    private val boundsProvider = object : CropOverlay.BoundsProvider {
        override fun getBounds(): TransformState = photo!!.editorView
    }

    private val zoomCallback = object : ZoomController.ZoomCallback {
        override fun onTransformChanged(transform: TransformState) = invalidate()
        override fun onTransformEnd() = invalidate()
        override fun onBoundsChanged(rect: RectF, state: Int) = invalidate()
        override fun animateTransform(from: RectF, to: RectF, type: Int, value: Float) = invalidate()
        override fun onDragStart() {}
    }

    private val viewport = object : ZoomController.ViewportProvider {
        override fun getViewBounds(): RectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        override fun getDisplayBounds(): RectF = RectF(photoRect)
    }

    /** A touch on a corner or an edge of the frame drags that corner or edge. */
    private val frameTouchHandler = object : ZoomController.TouchHandler {
        override fun shouldIntercept(event: MotionEvent): Boolean {
            val crop = overlay ?: return false
            crop.listener = handleAt(crop, event.x, event.y)
            return crop.listener != null
        }

        override fun onTouch(event: MotionEvent?) {
            val crop = overlay ?: return
            val drag = crop.listener ?: return
            when (event!!.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    drag.onDrag(event.x, event.y)
                    zoom?.boundsRect = crop.getClipRect()
                    invalidate()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    crop.listener = null
                    drag.onDragEnd()
                }
            }
        }
    }

    private fun handleAt(crop: CropOverlay, x: Float, y: Float): CropOverlay.ClipGestureListener? = when {
        crop.topLeftHandle!!.contains(x, y) -> CropTopLeftCornerListener(crop)
        crop.topRightHandle!!.contains(x, y) -> CropEdgeCallback(crop)
        crop.bottomLeftHandle!!.contains(x, y) -> BottomLeftCornerListener(crop)
        crop.bottomRightHandle!!.contains(x, y) -> BottomRightCornerListener(crop)
        crop.topHandle!!.contains(x, y) -> CropTopEdgeListener(crop)
        crop.leftHandle!!.contains(x, y) -> LeftEdgeListener(crop)
        crop.bottomHandle!!.contains(x, y) -> BottomEdgeListener(crop)
        crop.rightHandle!!.contains(x, y) -> CropRightEdgeListener(crop)
        else -> null
    }

    fun setImageBitmap(source: Bitmap?) {
        bitmap = source
        if (prepared) layoutPhoto()
        invalidate()
    }

    fun setPreLocation(location: RectF?) {
        preLocation = location?.let { RectF(it) }
    }

    fun setIfFixClipRatio(fix: Boolean) {
        fixClipRatio = fix
    }

    /** Lays the photo out once the view has its size, then runs [runAfterPrepare]. */
    fun prepare(runAfterPrepare: Runnable?) {
        afterPrepare = runAfterPrepare
        if (width > 0 && height > 0) {
            onPrepared()
        } else {
            viewTreeObserver.addOnPreDrawListener(PreDrawRunner(this, Runnable {
                if (!prepared && width > 0 && height > 0) onPrepared()
            }))
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0 && !prepared && afterPrepare != null) onPrepared()
    }

    private fun onPrepared() {
        prepared = true
        layoutPhoto()
        afterPrepare?.run()
        afterPrepare = null
    }

    private fun layoutPhoto() {
        val source = bitmap ?: return
        val scale = min(width.toFloat() / source.width, height.toFloat() / source.height)
        val w = source.width * scale
        val h = source.height * scale
        photoRect.set((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
        val state = TransformState(photoRect, 0, PointF(photoRect.centerX(), photoRect.centerY()))
        photo = ClipPhotoState(source, state)
        val crop = CropOverlay(RectF(photoRect), state, ClipSourceImpl(), clipChangeListener, clipCallback, boundsProvider)
        crop.handlePaint.color = Color.WHITE
        preLocation?.let {
            crop.clipRect = RectF(it)
            crop.updateHandleRects()
        }
        overlay = crop
        zoom = ZoomController(RectF(photoRect), state, crop.getClipRect(), zoomCallback, viewport, frameTouchHandler)
        invalidate()
    }

    /**
     * Touches are turned back by the total angle, into the coordinates of photo and frame. The
     * gesture's listener is chosen when it starts: the frame's handle under the finger, else the
     * photo's drag, which a second finger turns into a pinch.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val controller = zoom ?: return super.onTouchEvent(event)
        val local = MotionEvent.obtain(event)
        if (totalRotateAngle != 0) {
            turn.setRotate(-totalRotateAngle.toFloat(), width / 2f, height / 2f)
            local.transform(turn)
        }
        when (local.actionMasked) {
            MotionEvent.ACTION_DOWN -> controller.fallbackListener =
                if (frameTouchHandler.shouldIntercept(local)) controller.passThroughListener else controller.dragListener
            MotionEvent.ACTION_POINTER_DOWN -> if (controller.fallbackListener === controller.dragListener) {
                controller.fallbackListener = controller.multiTouchListener
            }
        }
        controller.fallbackListener?.onTouchEvent(local)
        if (local.actionMasked == MotionEvent.ACTION_UP || local.actionMasked == MotionEvent.ACTION_CANCEL) {
            controller.fallbackListener = null
        }
        local.recycle()
        return true
    }

    /** Turns photo and frame a quarter turn clockwise. */
    fun rotate() {
        totalRotateAngle = (totalRotateAngle + 90) % 360
        invalidate()
    }

    /** Back to the photo as it was given: no turn, the first frame. */
    fun restart() {
        totalRotateAngle = 0
        layoutPhoto()
    }

    fun getTotalRotateAngle(): Int = totalRotateAngle

    fun getPhotoImitationRect(): RectF = photo?.editorView?.computeRotatedRect() ?: RectF(photoRect)

    fun getClipImitationRect(): RectF? = overlay?.getClipRect()

    fun getClipRect(): RectF? = overlay?.getClipRect()

    fun editBitmap(): Bitmap? = bitmap

    fun destroy() {
        bitmap = null
        photo = null
        overlay = null
        zoom = null
        afterPrepare = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val state = photo ?: return
        val source = state.bitmap ?: return
        val crop = overlay ?: return
        val clip = crop.getClipRect()
        val shown = state.editorView.computeRotatedRect()
        state.matrix.setRectToRect(RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()), shown, Matrix.ScaleToFit.FILL)
        canvas.save()
        canvas.rotate(totalRotateAngle.toFloat(), width / 2f, height / 2f)
        canvas.drawBitmap(source, state.matrix, null)
        canvas.drawRect(shown.left, shown.top, shown.right, clip.top, shadePaint)
        canvas.drawRect(shown.left, clip.bottom, shown.right, shown.bottom, shadePaint)
        canvas.drawRect(shown.left, clip.top, clip.left, clip.bottom, shadePaint)
        canvas.drawRect(clip.right, clip.top, shown.right, clip.bottom, shadePaint)
        canvas.drawRect(clip, framePaint)
        crop.drawGrid(canvas, clip)
        crop.drawCorners(canvas, clip)
        canvas.restore()
    }
}
