/*
 * Shows one julian day per DayChipsLayer and places the layers as side-by-side columns inside the
 * SnapScrollView. The constructor creates layerCount layers that share one chip pool and one
 * bitmap pool, attaches them to the scroll view, then calls rebuildLayers to give them days around
 * currentDate. layoutChild places each layer by its day distance from anchorDate, and the offset
 * callbacks shift all layers together. drawChild clips the layers to the area right of
 * defaultRowHeight and below topOffset.
 */
package app.calendar.allday.animation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent

import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import com.zalvolia.android.ecp.calendar.impl.view.day.DaysLayoutParam
import com.zalvolia.android.ecp.calendar.impl.view.day.SnapScrollView
import com.zalvolia.android.ecp.calendar.impl.view.day.layers.DayChipsLayer
import com.zalvolia.android.ecp.calendar.impl.view.widget.EventChipView

import app.calendar.timeline.BitmapPool
import app.view.pool.EventChipPool
import app.view.pool.ViewPool

class DayLayoutManager(
    private val scrollView: SnapScrollView,
    var anchorDate: CalendarDate,
    var currentDate: CalendarDate,
    private val layoutParam: DaysLayoutParam,
    private val clickListener: DayChipsLayer.DayChipsListener,
) : SnapScrollView.ChildManager() {

    /**
     * This is set only after layoutChild gets past the column width check, so reLayoutChild does
     * nothing before the first real layout.
     */
    private var laidOut = false

    /**
     * After rebuildLayers this list is in ascending day order.
     */
    @JvmField
    val layers = ArrayList<DayChipsLayer>(layoutParam.layersInfo.layerCount)

    /**
     * One pool serves every layer, so chip views can be reused between days. The factory reports a
     * maximum size of 60.
     */
    private val chipPool = EventChipPool(object : ViewPool.Factory<EventChipView> {
        override fun create(): EventChipView {
            return EventChipView(scrollView.context, 0)
        }

        override fun getMaxSize() = 60
    })
    /**
     * Bitmaps are ARGB_8888 at the requested size, and count reports the number of layers to the
     * pool.
     */
    private val bitmapPool = BitmapPool(object : BitmapPool.Provider, CountProvider {
        override fun create(width: Int, height: Int): Bitmap {
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }

        override fun count() = layoutParam.layersInfo.layerCount
    })

    init {
        LogDelegator.d(TAG, "init")
        repeat(layoutParam.layersInfo.layerCount) {
            val dayLayer = DayChipsLayer(scrollView.context).apply {
                chipPool = this@DayLayoutManager.chipPool
                bitmapPool = this@DayLayoutManager.bitmapPool
                clickListener = this@DayLayoutManager.clickListener
            }
            scrollView.addChildView(dayLayer)
            layers.add(dayLayer)
        }

        // This must run after the loop, because it only reassigns days to layers that already
        // exist.
        rebuildLayers()
    }

    override fun onTouchEvent(event: MotionEvent) {
    }

    override fun drawChild(canvas: Canvas, drawingTime: Long) {
        val rect = if (layoutParam.width != 0 && layoutParam.height != 0) {
            // The left strip of defaultRowHeight width and the band above topOffset stay uncovered
            // by day columns.
            Rect(layoutParam.defaultRowHeight, layoutParam.topOffset, layoutParam.width, layoutParam.height)
        } else {
            return
        }
        val saveCount: Int = canvas.save()
        canvas.clipRect(rect)
        layers.forEach {
            scrollView.drawChildView(canvas, it, drawingTime)
        }
        canvas.restoreToCount(saveCount)
    }

    override fun layoutChild(offsetX: Int, offsetY: Int) {
        val dayWidth = layoutParam.columnWidth
        val contentHeight = layoutParam.contentHeight
        val leftMargin = layoutParam.defaultRowHeight
        val topMargin = layoutParam.topOffset

        // A nonpositive width means columns have not been measured yet. The method returns without
        // setting laidOut.
        if (dayWidth <= 0) return

        LogDelegator.d(
            TAG,
            "layoutChild offsetX=$offsetX, offsetY=$offsetY, leftMargin=$leftMargin, dayWidth=$dayWidth"
        )
        val anchorDay = anchorDate.julianDay
        layers.forEach { dayLayer ->
            val dayNum = dayLayer.layerDay - anchorDay
            val dayOffset = dayNum * dayWidth
            val startX = leftMargin + offsetX + dayOffset
            LogDelegator.d(
                TAG,
                "layoutChild startX=$startX, dayNum=$dayNum, dayLayer=$dayLayer"
            )
            dayLayer.layout(
                startX,
                offsetY + topMargin,
                startX + dayWidth,
                contentHeight + offsetY + topMargin
            )

        }
        laidOut = true
    }

    override fun reLayoutChild(offsetX: Int, offsetY: Int) {
        LogDelegator.d(
            TAG,
            "reLayoutChild=$laidOut, offsetX=$offsetX, offsetY=$offsetY"
        )
        if (laidOut) {
            layoutChild(offsetX, offsetY)
        }
    }

    /**
     * Bounds are moved directly and laidOut is untouched, so the next layoutChild recomputes
     * positions from scratch.
     */
    override fun offsetLeftAndRight(offset: Int) {
        layers.forEach {
            it.offsetLeftAndRight(offset)
        }
    }

    override fun offsetTopAndBottom(offset: Int) {
        layers.forEach {
            it.offsetTopAndBottom(offset)
        }
    }

    // 以当前日期为准，重新给每个layer分配日期
    fun rebuildLayers() {
        // currentLayerIndex is the slot that holds currentDate. For example, with currentDay 100,
        // index 1 and 3 layers, firstDay is 99, endDay is 102, and the days are 99, 100 and 101.
        val anchorLayerDay = layoutParam.layersInfo.currentLayerIndex
        val currentDay = currentDate.julianDay

        // The copy acts as a pool of unclaimed layers while this.layers is refilled in day order.
        val layers = layers.toMutableList()
        this.layers.clear()

        val firstDay = currentDay - anchorLayerDay
        val endDay = firstDay + layoutParam.layersInfo.layerCount
        LogDelegator.d(TAG, "rebuildLayerDay currentDay=$currentDay, firstDay=$firstDay, endDay=$endDay")
        if (firstDay < endDay) {
            for (day in firstDay until endDay) {
                var dayLayer = layers.find {
                    it.layerDay == day
                }

                if (dayLayer == null) {
                    // 找空闲layer
                    dayLayer = layers.find { it.isNotLayerDay || it.layerDay < firstDay || it.layerDay >= endDay }?.apply {
                        clearView()
                    }
                }
                layers.remove(dayLayer)

                dayLayer?.layerDay = day
                // Only the layer for currentDate is flagged as on screen.
                dayLayer?.isInScreen = day == currentDay
                LogDelegator.d(TAG, "rebuildLayerDay day=$day, layerDay=${dayLayer?.layerDay}, isInScreen=${dayLayer?.isInScreen}")
                // Each day takes one layer from the copy. If none is left, the non-null assertion
                // throws.
                this.layers.add(dayLayer!!)
            }
        }
    }

    /**
     * Every layer gets the same width and height.
     */
    fun setLayersLayoutParams(width: Int, height: Int) {
        layers.forEach {
            it.setLayoutParams(width, height)
        }
    }

    companion object {
        private const val TAG = "DayLayoutManager"
    }
}
