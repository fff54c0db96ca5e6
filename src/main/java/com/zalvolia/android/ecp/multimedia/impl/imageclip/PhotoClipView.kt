package com.zalvolia.android.ecp.multimedia.impl.imageclip

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * The photo being clipped: the bitmap fitted into the view, with the clip frame over it. The frame
 * starts as the whole photo (the centred square when the ratio is fixed, or the location set
 * before), and photo and frame turn together by quarter turns. The "imitation" rects are the photo
 * and the frame before turning, in view coordinates; the editor crops the frame out of the photo
 * and then turns the result by the total angle.
 */
class PhotoClipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var bitmap: Bitmap? = null
    private var preLocation: RectF? = null
    private var fixClipRatio = false
    private var totalRotateAngle = 0
    private var prepared = false
    private var afterPrepare: Runnable? = null
    private val photoRect = RectF()
    private var clipRect: RectF? = null
    private val framePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 4f
    }
    private val shadePaint = Paint().apply { color = 0x99000000.toInt() }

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
        if (width > 0 && height > 0) onPrepared() else post { if (width > 0 && height > 0) onPrepared() }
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
        clipRect = preLocation?.let { RectF(it) } ?: if (fixClipRatio) {
            val side = min(w, h) / 2
            RectF(photoRect.centerX() - side, photoRect.centerY() - side, photoRect.centerX() + side, photoRect.centerY() + side)
        } else {
            RectF(photoRect)
        }
        invalidate()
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

    fun getPhotoImitationRect(): RectF = RectF(photoRect)

    fun getClipImitationRect(): RectF? = clipRect?.let { RectF(it) }

    fun getClipRect(): RectF? = clipRect?.let { RectF(it) }

    fun editBitmap(): Bitmap? = bitmap

    fun destroy() {
        bitmap = null
        clipRect = null
        afterPrepare = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = bitmap ?: return
        val clip = clipRect ?: return
        canvas.save()
        canvas.rotate(totalRotateAngle.toFloat(), width / 2f, height / 2f)
        canvas.drawBitmap(source, null, photoRect, null)
        canvas.drawRect(photoRect.left, photoRect.top, photoRect.right, clip.top, shadePaint)
        canvas.drawRect(photoRect.left, clip.bottom, photoRect.right, photoRect.bottom, shadePaint)
        canvas.drawRect(photoRect.left, clip.top, clip.left, clip.bottom, shadePaint)
        canvas.drawRect(clip.right, clip.top, photoRect.right, clip.bottom, shadePaint)
        canvas.drawRect(clip, framePaint)
        canvas.restore()
    }
}
