/*
 * Draws a circular download indicator: a full ring in one color, with an arc on top whose sweep
 * follows progress from 0 to 100. Setting progress stores the value and invalidates the view, so
 * the next onDraw repaints the arc. onLayout must run before drawing, because it replaces the
 * default center and sizes the arc rectangle from the view bounds. Both stroke widths are fixed at
 * construction from screen density and getScale().
 */
package com.zalvolia.android.ecp.im.impl.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.ui.getScale

class DownloadProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    var progress: Int = 0
        set(progress) {
            // When the PatchProxy check reports isSupported, the setter returns without storing
            // the value or redrawing. The same guard opens each overriding method in this file.
            if (PatchProxy.proxy(arrayOf(progress), this, changeQuickRedirect, false, 11012).isSupported) {
                return
            }
            field = progress
            invalidate()
        }

    /**
     * 圆环的宽度
     */
    private val circleWidth =
        (AppConfigDelegate.getContext().resources.displayMetrics.density * 1f * getScale() + 0.5f).toInt().toFloat()

    /**
     * Both stroke widths scale one density-independent pixel by getScale() and then truncate to
     * whole pixels: density 3 with scale 1 gives 3.5, which becomes 3px.
     */
    private val circlePaint: Paint by lazy {
        Paint().apply {
            color = IMApi.IMApiHelper.getColorCompat(R.color.ecp_common_fill_0)
            style = Paint.Style.STROKE
            strokeWidth = circleWidth
            isAntiAlias = true
            isDither = true
        }
    }

    /**
     * 画笔对象
     */
    private val progressPaint: Paint by lazy {
        // The lazy initialization matters here. progressWidth is declared below this paint, so an
        // eager initializer would read it as 0f; by the first onDraw it holds its real value.
        Paint().apply {
            color = IMApi.IMApiHelper.getColorCompat(R.color.ecp_common_notice_6)
            style = Paint.Style.STROKE
            strokeWidth = progressWidth
            isAntiAlias = true
            isDither = true
        }
    }

    /**
     * 圆环的宽度
     */
    private val progressWidth =
        (AppConfigDelegate.getContext().resources.displayMetrics.density * 1f * getScale() + 0.5f).toInt().toFloat()

    /**
     * 圆心的x坐标
     */
    private var center: Float =
        (AppConfigDelegate.getContext().resources.displayMetrics.density * 16f * getScale() + 0.5f).toInt().toFloat()

    /**
     * 圆弧
     */
    private val rect: RectF = RectF()

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(if (changed) 1.toByte() else 0.toByte(), left, top, right, bottom),
                this, changeQuickRedirect, false, 11013
            ).isSupported
        ) {
            return
        }
        super.onLayout(changed, left, top, right, bottom)
        // center becomes half the laid-out width. onDraw uses it for both x and y, so the circle
        // is centered only when height equals width.
        center = (right - left) / 2f
        rect.apply {
            // Each edge is inset by half a stroke, because a stroke straddles its path; a width of
            // 40 with a stroke of 2 gives left 1 and right 39.
            this.left = circleWidth / 2
            this.top = circleWidth / 2
            this.right = (right - left) - circleWidth / 2
            this.bottom = (bottom - top) - circleWidth / 2
        }
    }

    override fun onDraw(canvas: Canvas?) {
        if (PatchProxy.proxy(arrayOf(canvas), this, changeQuickRedirect, false, 11016).isSupported) {
            return
        }
        super.onDraw(canvas)
        // The ring's radius, center - circleWidth / 2, keeps its stroke inside the view. The arc
        // starts at 275 degrees, clockwise from three o'clock, which is just past the top. Its
        // sweep uses integer math: progress 50 gives 180 degrees, and progress 33 gives 118.
        canvas?.drawCircle(center, center, center - circleWidth / 2, circlePaint)//画外圆
        // 绘制一个弧形的圆环
        canvas?.drawArc(rect, 275.toFloat(), (progress * 360 / 100).toFloat(), false, progressPaint)
        setBackgroundResource(R.drawable.ic_download_close)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
