package com.zalvolia.android.ecp.ui.widget.pickerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.calendar.picker.FlingGestureListener
import app.calendar.picker.FlingScrollTask
import app.calendar.picker.ItemSelectedRunnable
import app.calendar.picker.SmoothScrollTask
import app.calendar.picker.WheelItemSelectedListener
import app.calendar.picker.WheelMessageHandler
import app.epoxy.time.hour.PickerAdapter
import app.epoxy.time.hour.PickerItem
import java.util.Timer
import java.util.TimerTask

/**
 * Wheel picker: the items of its adapter stacked vertically, the one on the centre line being the
 * current item. A drag moves the items, a fling runs FlingScrollTask, and every scroll ends with
 * SmoothScrollTask settling on a whole item, after which the item selected listener hears the
 * current index. [totalScrollY] is the offset from [initPosition] in pixels; a cyclic wheel wraps
 * around its ends.
 */
open class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    enum class ACTION { CLICK, FLING, DAGGLE }

    enum class DividerType { FILL, WRAP }

    /** Hears each time a cyclic wheel passes from its last item to its first or back. */
    interface LoopChangeListener {
        fun onLoopChange(forward: Boolean)
    }

    @JvmField
    var totalScrollY = 0f

    @JvmField
    var initPosition = 0

    @JvmField
    var itemHeight = 0f

    @JvmField
    var isLoop = false

    @JvmField
    val handler: Handler = WheelMessageHandler(this)

    @JvmField
    var onItemSelectedListener: WheelItemSelectedListener? = null

    private var adapter: PickerAdapter<*>? = null
    private var loopChangeListener: LoopChangeListener? = null
    private var itemsVisible = 7
    private var showTwoFigure = false
    private var centerLabel = true
    private var dividerType = DividerType.FILL
    private var textColorCenter: Int = Color.parseColor("#FF1F2329")
    private var textColorOut: Int = Color.parseColor("#FF8F959E")
    private var dividerColor: Int = Color.parseColor("#FFDEE0E3")
    private val timer = Timer("WheelView", true)
    private var future: TimerTask? = null
    private val gestureDetector = GestureDetector(context, FlingGestureListener(this))
    private var lastY = 0f
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 18f * resources.displayMetrics.density
        textAlign = Paint.Align.CENTER
    }
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = resources.displayMetrics.density }

    init {
        itemHeight = textPaint.textSize * 2.2f
    }

    fun setAdapter(adapter: PickerAdapter<*>?) {
        this.adapter = adapter
        initPosition = initPosition.coerceIn(0, maxOf(getItemsCount() - 1, 0))
        totalScrollY = 0f
        invalidate()
    }

    fun getAdapter(): PickerAdapter<*>? = adapter

    fun getItemsCount(): Int = adapter?.count ?: 0

    /** The item on the centre line; a cyclic wheel wraps, an open one stops at its ends. */
    fun getCurrentItem(): Int {
        val count = getItemsCount()
        if (count == 0 || itemHeight == 0f) return 0
        val index = initPosition + Math.round(totalScrollY / itemHeight)
        return if (isLoop) Math.floorMod(index, count) else index.coerceIn(0, count - 1)
    }

    fun setCurrentItem(index: Int) {
        cancelFuture()
        initPosition = index
        totalScrollY = 0f
        invalidate()
    }

    fun setOnItemSelectedListener(listener: WheelItemSelectedListener?) {
        onItemSelectedListener = listener
    }

    fun setLoopChangeListener(listener: LoopChangeListener?) {
        loopChangeListener = listener
    }

    fun setCyclic(cyclic: Boolean) {
        isLoop = cyclic
    }

    fun setItemVisible(count: Int) {
        itemsVisible = if (count % 2 == 0) count + 1 else count
        requestLayout()
    }

    fun setShowTwoFigure(showTwoFigure: Boolean) {
        this.showTwoFigure = showTwoFigure
        invalidate()
    }

    fun isCenterLabel(centerLabel: Boolean) {
        this.centerLabel = centerLabel
    }

    fun setDividerType(type: DividerType) {
        dividerType = type
        invalidate()
    }

    fun setDividerColor(color: Int) {
        dividerColor = color
        invalidate()
    }

    fun setTextColorCenter(color: Int) {
        textColorCenter = color
        invalidate()
    }

    fun setTextColorOut(color: Int) {
        textColorOut = color
        invalidate()
    }

    /**
     * Tells the loop change listener when a scroll of [dy] pixels carries a cyclic wheel across
     * the seam between its last and its first item.
     */
    fun checkLoopChange(dy: Int) {
        val count = getItemsCount()
        if (!isLoop || count == 0 || itemHeight == 0f) return
        val after = initPosition + Math.round(totalScrollY / itemHeight)
        val before = initPosition + Math.round((totalScrollY - dy) / itemHeight)
        val turnsAfter = Math.floorDiv(after, count)
        val turnsBefore = Math.floorDiv(before, count)
        if (turnsAfter != turnsBefore) {
            loopChangeListener?.onLoopChange(turnsAfter > turnsBefore)
        }
    }

    /** Starts a fling with [velocityY] (pixels a second, downwards positive). */
    fun scrollBy(velocityY: Float) {
        cancelFuture()
        schedule(FlingScrollTask(this, velocityY), 5)
    }

    /** Settles on the nearest whole item. */
    fun smoothScroll(action: ACTION) {
        cancelFuture()
        if (itemHeight == 0f) return
        var offset = ((totalScrollY % itemHeight) + itemHeight) % itemHeight
        offset = if (offset > itemHeight / 2f) itemHeight - offset else -offset
        schedule(SmoothScrollTask(this, offset.toInt()), 10)
    }

    fun cancelFuture() {
        future?.cancel()
        future = null
    }

    /** Hands the current item to the item selected listener, a moment after the wheel stops. */
    fun onItemSelected() {
        if (onItemSelectedListener != null) {
            postDelayed(ItemSelectedRunnable(this), 200L)
        }
    }

    private fun schedule(task: TimerTask, period: Long) {
        future = task
        timer.schedule(task, 0, period)
    }

    override fun onDetachedFromWindow() {
        cancelFuture()
        timer.purge()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (itemHeight * itemsVisible).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val flung = gestureDetector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                cancelFuture()
                lastY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = (lastY - event.rawY).toInt()
                lastY -= dy
                totalScrollY += dy
                if (!isLoop) {
                    val min = -initPosition * itemHeight
                    val max = (getItemsCount() - 1 - initPosition) * itemHeight
                    totalScrollY = totalScrollY.coerceIn(min, maxOf(min, max))
                }
                checkLoopChange(dy)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!flung) smoothScroll(ACTION.DAGGLE)
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = getItemsCount()
        if (count == 0 || itemHeight == 0f) return
        val centerY = height / 2f
        val shift = totalScrollY / itemHeight
        val first = Math.floor(shift.toDouble()).toInt() - itemsVisible / 2 - 1
        val last = first + itemsVisible + 2
        for (step in first..last) {
            var index = initPosition + step
            if (isLoop) index = Math.floorMod(index, count) else if (index < 0 || index >= count) continue
            val y = centerY + (step - shift) * itemHeight
            textPaint.color = if (Math.abs(y - centerY) < itemHeight / 2f) textColorCenter else textColorOut
            canvas.drawText(itemText(index), width / 2f, y - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint)
        }
        dividerPaint.color = dividerColor
        val inset = if (dividerType == DividerType.WRAP) width / 4f else 0f
        canvas.drawLine(inset, centerY - itemHeight / 2f, width - inset, centerY - itemHeight / 2f, dividerPaint)
        canvas.drawLine(inset, centerY + itemHeight / 2f, width - inset, centerY + itemHeight / 2f, dividerPaint)
    }

    private fun itemText(index: Int): String {
        val item = adapter?.getItem(index)
        return when {
            item is PickerItem -> item.text
            item is Int && showTwoFigure -> String.format("%02d", item)
            else -> item?.toString() ?: ""
        }
    }
}
