package app.calendar.allday.animation

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Rect
import app.calendar.helper.ResourceUtil
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import com.zalvolia.android.ecp.calendar.impl.view.day.DaysLayoutParam
import com.zalvolia.android.ecp.calendar.impl.view.day.SnapScrollView
import com.zalvolia.android.ecp.calendar.impl.view.day.layers.AllDayChipsLayer
import kotlin.math.min

/**
 * The all-day band below the date header: one AllDayChipsLayer per day in the layer window around
 * the selected day, placed like the day layers by the day's distance from anchorDate. The band is
 * as high as the selected day's rows, at most MAX_ROWS; it grows and shrinks in an animation and
 * tells its new height to the height listener.
 */
class AllDayChipsLayoutManager(
    private val scrollView: SnapScrollView,
    var anchorDate: CalendarDate,
    @JvmField var selectedDay: CalendarDate,
    private val layoutParam: DaysLayoutParam,
    private val clickListener: AllDayChipsLayer.AllDayChipsListener,
) : SnapScrollView.ChildManager() {

    interface ProgressListener {
        fun onHeightChanged(height: Int)
    }

    interface ScrollToTimeCallback {
        fun scrollToCurrentTime()
    }

    @JvmField
    val layers = ArrayList<AllDayChipsLayer>(layoutParam.layersInfo.layerCount)
    val chipLayers: List<AllDayChipsLayer> get() = layers

    var heightChangeListener: ProgressListener? = null
    var scrollToTimeListener: ScrollToTimeCallback? = null

    /**
     * Height of the band's rows now, the height they are heading for, and the rows shown.
     */
    var currentValue = 0
    var maxValue = 0
    var visibility = MAX_ROWS

    /**
     * Space kept below the band.
     */
    val offset = ResourceUtil.dpToPx(4f)

    private var scrolledToTime = false
    private val animator = ValueAnimator().apply {
        duration = 200L
        addUpdateListener(ChipSizeListener(this@AllDayChipsLayoutManager))
    }

    init {
        repeat(layoutParam.layersInfo.layerCount) {
            val layer = AllDayChipsLayer(scrollView.context)
            layer.clickListener = clickListener
            layer.rowsChangedListener = { onRowsChanged() }
            scrollView.addChildView(layer)
            layers.add(layer)
        }
        rebuild()
    }

    /**
     * Gives the layers the days around the selected one, keeping those that already show one of
     * them, and sizes the band for the selected day.
     */
    fun rebuild() {
        val firstDay = selectedDay.julianDay - layoutParam.layersInfo.currentLayerIndex
        val endDay = firstDay + layoutParam.layersInfo.layerCount
        val free = layers.filter { it.isNotLayerDay || it.layerStartDay < firstDay || it.layerStartDay >= endDay }.toMutableList()
        for (day in firstDay until endDay) {
            if (layers.none { it.layerStartDay == day }) {
                free.removeFirstOrNull()?.apply {
                    clearView()
                    layerStartDay = day
                }
            }
        }
        onRowsChanged()
        reLayoutChild(scrollView.coordinateApi.getOffsetX(), scrollView.coordinateApi.getOffsetY())
        if (!scrolledToTime && layoutParam.height > 0) {
            scrolledToTime = true
            scrollToTimeListener?.scrollToCurrentTime()
        }
    }

    /**
     * Resizes the band to the selected day's rows.
     */
    fun onRowsChanged() {
        val rows = layers.firstOrNull { it.layerStartDay == selectedDay.julianDay }?.rowCount ?: 0
        maxValue = min(rows, MAX_ROWS) * AllDayChipsLayer.ROW_HEIGHT
        if (maxValue == currentValue) return
        animator.cancel()
        animator.setIntValues(currentValue, maxValue)
        animator.start()
    }

    fun updateCurrentValue(value: Int) {
        currentValue = value
        layers.forEach { it.updateChipVisibility(currentValue, visibility) }
        heightChangeListener?.onHeightChanged(currentValue + offset)
        reLayoutChild(scrollView.coordinateApi.getOffsetX(), scrollView.coordinateApi.getOffsetY())
    }

    override fun drawChild(canvas: Canvas, drawingTime: Long) {
        if (layoutParam.width == 0 || layoutParam.height == 0 || currentValue == 0) return
        val saveCount = canvas.save()
        canvas.clipRect(Rect(layoutParam.defaultRowHeight, layoutParam.topOffset, layoutParam.width,
            layoutParam.topOffset + currentValue))
        layers.forEach { scrollView.drawChildView(canvas, it, drawingTime) }
        canvas.restoreToCount(saveCount)
    }

    override fun layoutChild(offsetX: Int, offsetY: Int) {
        val dayWidth = layoutParam.columnWidth
        if (dayWidth <= 0) return
        val anchorDay = anchorDate.julianDay
        layers.forEach { layer ->
            val startX = layoutParam.defaultRowHeight + offsetX + (layer.layerStartDay - anchorDay) * dayWidth
            layer.layout(startX, layoutParam.topOffset, startX + dayWidth,
                layoutParam.topOffset + MAX_ROWS * AllDayChipsLayer.ROW_HEIGHT)
        }
    }

    override fun reLayoutChild(offsetX: Int, offsetY: Int) = layoutChild(offsetX, offsetY)

    override fun offsetLeftAndRight(offset: Int) {
        layers.forEach { it.offsetLeftAndRight(offset) }
    }

    /**
     * The band stays below the header while the hours scroll.
     */
    override fun offsetTopAndBottom(offset: Int) {
    }

    companion object {
        const val MAX_ROWS = 3
    }
}
