/*
 * Draws a page indicator over a RecyclerView after its children are drawn. A translucent white bar
 * grows with the adapter's item count, and a white segment marks the first visible item when the
 * layout manager is a LinearLayoutManager. All sizes are converted from dp once, when the
 * decoration is built. Both paints are also created once and reused on every draw pass.
 */
package app.home.commonapps

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.support.utils.AppUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.ui.getScale

class PageIndicatorDecoration : RecyclerView.ItemDecoration() {
    val activeColor = 0xFFFFFFFF.toInt() // 活跃点颜色（白色）
    val inactiveColor = 0x66FFFFFF.toInt() // 非活跃点颜色（半透明白）

    /**
     * Each dimension is computed once at construction from the display density and getScale(), so
     * an existing instance does not pick up later changes to either.
     */
    val dotSpacing = AppUtils.dpToPx(AppUtils.getDisplayMetrics(AppConfigDelegate).density, 12f, getScale(), 0.5f).toFloat()      // 原点点间距
    val dotRadius = AppUtils.dpToPx(AppUtils.getDisplayMetrics(AppConfigDelegate).density, 2f, getScale(), 0.5f).toFloat()        // 原点半径
    val dotHeight = AppUtils.dpToPx(AppUtils.getDisplayMetrics(AppConfigDelegate).density, 4f, getScale(), 0.5f).toFloat()        // 点高度
    val bottomMargin = AppUtils.dpToPx(AppUtils.getDisplayMetrics(AppConfigDelegate).density, 16f, getScale(), 0.5f).toFloat()    // 底部边距
    val startMargin = AppUtils.dpToPx(AppUtils.getDisplayMetrics(AppConfigDelegate).density, 16f, getScale(), 0.5f).toFloat()     // 起始边距

    // 画笔复用
    val inactivePaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        color = inactiveColor
    }

    val activePaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        color = activeColor
    }

    fun drawRoundRect(canvas: Canvas, rect: RectF, paint: Paint, f: Float) {
        canvas.drawRoundRect(rect, f, f, paint)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // 获取总项目数
        val itemCount = parent.adapter?.itemCount ?: 0

        // The bar starts startMargin from the left edge. Its top sits bottomMargin above the
        // parent's bottom, and it extends dotHeight downward into that margin.
        val x = startMargin
        val y = parent.height - bottomMargin

        // 绘制背景条
        drawRoundRect(c, RectF(x, y, x + itemCount * dotSpacing, y + dotHeight), inactivePaint, dotRadius)

        // 获取当前显示的第一个可见项目
        val firstVisiblePosition = (parent.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()

        // Only a LinearLayoutManager yields a position; with any other layout manager this is null
        // and only the background bar is drawn. NO_POSITION returns from the whole draw pass.
        firstVisiblePosition?.let { position ->
            if (position == RecyclerView.NO_POSITION) return

            // 仅当有可见项时绘制
            if ((parent.layoutManager as LinearLayoutManager).findViewByPosition(position) != null) {
                // 绘制活跃点
                if (itemCount > 1) {
                    // Each item owns one dotSpacing-wide slot on the bar: with dotSpacing 12 px
                    // and position 2, the white segment covers x+24 to x+36. With a single item no
                    // segment is drawn.
                    val activeX = x + (position * dotSpacing)
                    drawRoundRect(c, RectF(activeX, y, activeX + dotSpacing, y + dotHeight), activePaint, dotRadius)
                }
            }
        }
    }
}
