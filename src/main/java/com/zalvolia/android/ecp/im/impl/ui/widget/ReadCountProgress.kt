/*
 * Draws a small read-count indicator: a thin ring plus a filled pie wedge that starts at twelve
 * o'clock and grows clockwise with a progress value. setProgress stores the value and invalidates
 * the view. onLayout sizes the wedge's bounds and moves the ring's centre. onDraw then draws both
 * shapes with two lazily built paints, rounding the sweep up to whole 45° steps. Every method
 * except getProgress first asks the proxy and returns early when the proxy reports the call as
 * handled; the paint getters then return the proxy's paint instead.
 */
package com.zalvolia.android.ecp.im.impl.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.ui.util.dimension.DimensionHelper
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.ui.getScale

class ReadCountProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {


    // 进度，从0-100
    private var progress = 0

    // 内部空白由外到内
    private val space = DimensionHelper.toPixels(DimensionHelper.getDisplayMetrics(AppConfigDelegate).density, 3f, getScale(), 0.5f).toInt()

    // 圈圈宽度
    private val circleWidth = DimensionHelper.toPixels(DimensionHelper.getDisplayMetrics(AppConfigDelegate).density, 1.5f, getScale(), 0.5f).toInt().toFloat()

    // 圈圈画笔
    private val circlePaint: Paint by lazy {
        // If the proxy handles this, its result becomes the ring paint instead of the one built
        // below.
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 11033);
        if (patch.isSupported) {
            return@lazy patch.result as Paint
        }
        Paint().apply {
            this.color = IMApi.IMApiHelper.getColorCompat(com.zalvolia.android.ecp.R.color.im_msg_read_progress_color)
            // Stroke style draws only an outline of circleWidth; by lazy builds this paint once,
            // on first use.
            style = Paint.Style.STROKE
            strokeWidth = circleWidth
            isAntiAlias = true
            isDither = true
        }
    }

    // 进度条宽度
    private val progressWidth = DimensionHelper.toPixels(DimensionHelper.getDisplayMetrics(AppConfigDelegate).density, 4f, getScale(), 0.5f).toInt().toFloat()

    // 进度条画笔
    private val progressPaint: Paint by lazy {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 11034);
        if (patch.isSupported) {
            return@lazy patch.result as Paint
        }
        Paint().apply {
            this.color = IMApi.IMApiHelper.getColorCompat(com.zalvolia.android.ecp.R.color.im_msg_read_progress_color)
            // FILL together with useCenter true in onDraw paints a solid wedge from the centre,
            // not an arc outline.
            style = Paint.Style.FILL
            strokeWidth = progressWidth
            isAntiAlias = true
            isDither = true
        }
    }

    // 进度条范围
    private val rect: RectF = RectF()

    // 圆心
    private var center = DimensionHelper.toPixels(DimensionHelper.getDisplayMetrics(AppConfigDelegate).density, 8f, getScale(), 0.5f).toInt().toFloat()

    /**
     * onDraw reads both paints only through this getter and the next, so a handled proxy call can
     * swap either paint.
     */
    @JvmName("progressPaintOrPatched")
    private fun getProgressPaint(): Paint {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 11037);
        if (patch.isSupported) {
            return patch.result as Paint
        }
        return progressPaint
    }

    @JvmName("circlePaintOrPatched")
    private fun getCirclePaint(): Paint {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 11038);
        if (patch.isSupported) {
            return patch.result as Paint
        }
        return circlePaint
    }
    /**
     * 进度换算成角度后，向上取整到45度的倍数
     * */
    override fun onDraw(canvas: Canvas?) {
        val patch = PatchProxy.proxy(arrayOf<Any?>(canvas), this, changeQuickRedirect, false, 11039);
        if (patch.isSupported) {
            return
        }
        super.onDraw(canvas)
        // 大圆
        canvas?.drawCircle(center, center, center - circleWidth, getCirclePaint())

        // 进度条按45度取整
        val currentProgress = (360 * progress / 100 + 44) / 45 * 45
        // Start angle -90° is twelve o'clock, and positive sweeps run clockwise. The sweep above
        // uses integer division: progress 30 gives 360*30/100 = 108, then (108+44)/45 = 3, then
        // 3*45 = 135°. Progress 0 gives 0° and progress 100 gives 360°.
        canvas?.drawArc(rect, -90f, currentProgress.toFloat(), true, getProgressPaint())
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // changed is passed to the proxy as a byte, 1 or 0, along with the bounds.
        val patch = PatchProxy.proxy(arrayOf<Any>(if (changed) 1.toByte() else 0.toByte(), left, top, right, bottom), this, changeQuickRedirect, false, 11036);
        if (patch.isSupported) {
            return
        }
        super.onLayout(changed, left, top, right, bottom)
        // This local shadows the field: it is half the view width, and it is copied into the field
        // at the end.
        val center = (right - left) / 2f
        val middle = (bottom - top) / 2f
        // rect becomes a square of side 2*progressWidth centred in the view, so the wedge radius
        // is progressWidth whatever the view size.
        rect.left = center - progressWidth
        rect.top = middle - progressWidth
        rect.right = center + progressWidth
        rect.bottom = middle + progressWidth
        // The ring is drawn at (center, center) with radius center - circleWidth. Until the first
        // layout, the field's initial converted value is used instead.
        this.center = center
    }

    fun getProgress(): Int {
        return this.progress
    }

    /**
     * Stores the value as given, with no clamping to 0–100, and invalidates so onDraw redraws the
     * wedge with the new sweep.
     */
    fun setProgress(progress: Int) {
        val patch = PatchProxy.proxy(arrayOf<Any>(progress), this, changeQuickRedirect, false, 11035);
        if (patch.isSupported) {
            return
        }
        this.progress = progress
        invalidate()
    }
    companion object {
        /**
         * Static slot passed to the proxy checks in this class; it starts null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect?=null;    }

}
