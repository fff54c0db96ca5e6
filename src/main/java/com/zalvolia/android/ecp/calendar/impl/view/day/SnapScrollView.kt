package com.zalvolia.android.ecp.calendar.impl.view.day

import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.timeline.gesture.OffsetProvider
import app.timeline.gesture.ScrollCommands
import app.timeline.gesture.anim.GestureAnimHandler
import app.timeline.gesture.anim.GestureHandlerBase
import app.timeline.gesture.anim.GestureListener
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The days view's scroll container. Its children are placed by child managers (the time lines, the
 * day layers, the all-day band and the date header), which lay them out at the current scroll
 * offset, move them as it changes and draw them. Horizontally the offset is minus the page number
 * times the snap width, page 0 being the anchor day; a gesture ends on a whole page, and each page
 * passed tells the snap listener. Vertically the offset stays between the min and max offsets.
 */
class SnapScrollView(context: Context) : ViewGroup(context) {

    /**
     * Places, moves and draws its share of the container's children.
     */
    abstract class ChildManager {
        open fun onTouchEvent(event: MotionEvent) {}

        /**
         * A touch in a manager's area goes to the children alone, without scrolling.
         */
        open fun isTouchInArea(event: MotionEvent): Boolean = false

        abstract fun drawChild(canvas: Canvas, drawingTime: Long)

        abstract fun layoutChild(offsetX: Int, offsetY: Int)

        abstract fun reLayoutChild(offsetX: Int, offsetY: Int)

        abstract fun offsetLeftAndRight(offset: Int)

        abstract fun offsetTopAndBottom(offset: Int)
    }

    fun interface OnSnapListener {
        /**
         * A page was passed: next is true for the following day, false for the previous one.
         */
        fun onSnapChanged(next: Boolean)
    }

    private val managers = ArrayList<ChildManager>()
    private var offsetX = 0
    private var offsetY = 0
    private var snapWidth = 0
    private var minOffsetY = Int.MIN_VALUE
    private var maxOffsetY = Int.MAX_VALUE
    private var scrollListener: ScrollCommands? = null
    private var snapListener: OnSnapListener? = null

    inner class CoordinateApi : OffsetProvider {
        override fun getOffsetX() = offsetX

        override fun getOffsetY() = offsetY

        override fun getPageWidth() = max(snapWidth, 1)

        fun currentOffsetY() = offsetY

        /**
         * The visible horizontal range, in the managers' coordinates.
         */
        fun start() = offsetX

        fun end() = offsetX + width
    }

    val coordinateApi = CoordinateApi()

    private val gestureHandler = GestureAnimHandler(context, coordinateApi).apply {
        listener = object : GestureListener {
            override fun onOffsetYChanged(offsetY: Int, isFromSecondary: Boolean) {
                setOffsetY(this@SnapScrollView.offsetY - offsetY)
            }

            override fun onPageChanged(isForward: Boolean) {
                snapListener?.onSnapChanged(isForward)
            }

            override fun onOffsetXChanged(offsetX: Int) {
                setOffsetX(this@SnapScrollView.offsetX - offsetX)
            }
        }
    }

    inner class ScrollAnimApi {
        /**
         * The page shown: setting it moves there at once.
         */
        var startY: Int = 0
            set(value) {
                field = value
                setOffsetX(-value * snapWidth)
            }
    }

    val scrollAnimApi = ScrollAnimApi()

    inner class SnapScroller {
        /**
         * Scrolls to the page [page] days from the anchor day.
         */
        fun scrollToSnap(page: Int) {
            scrollAnimApi.startY = page
        }
    }

    val snapScroller = SnapScroller()

    inner class VerticalScroller {
        fun scrollBy(dy: Int) = setOffsetY(offsetY + dy)

        fun smoothScrollTo(y: Int) = gestureHandler.smoothScrollY(y, 300L, false)
    }

    val verticalScroller = VerticalScroller()

    init {
        // Children are drawn by their managers, clipped to their areas.
        setWillNotDraw(false)
    }

    fun setMotionHandler(handler: GestureHandlerBase) {
        handler.callback = gestureHandler.gestureCallback
        gestureHandler.gestureTracker = handler
    }

    fun setScrollListener(listener: ScrollCommands) {
        scrollListener = listener
    }

    fun setDayLayerListener(listener: OnSnapListener) {
        snapListener = listener
    }

    fun addChildView(view: View?) {
        if (view != null) addView(view)
    }

    fun addLayoutManager(manager: ChildManager) {
        managers.add(manager)
        requestLayout()
    }

    fun drawChildView(canvas: Canvas, child: View?, drawingTime: Long) {
        if (child != null) drawChild(canvas, child, drawingTime)
    }

    /**
     * Sets the page width; the page shown stays the same.
     */
    fun setSnapWith(width: Int) {
        val page = if (snapWidth > 0) (-offsetX.toFloat() / snapWidth).roundToInt() else scrollAnimApi.startY
        snapWidth = width
        setOffsetX(-page * width)
    }

    fun setMinMaxOffsetY(minOffset: Int, maxOffset: Int) {
        minOffsetY = min(minOffset, maxOffset)
        maxOffsetY = maxOffset
        setOffsetY(offsetY)
    }

    private fun setOffsetX(newOffsetX: Int) {
        val delta = newOffsetX - offsetX
        if (delta == 0) return
        offsetX = newOffsetX
        managers.forEach { it.offsetLeftAndRight(delta) }
        invalidate()
    }

    private fun setOffsetY(newOffsetY: Int) {
        val clamped = min(max(newOffsetY, minOffsetY), maxOffsetY)
        val delta = clamped - offsetY
        if (delta == 0) return
        offsetY = clamped
        managers.forEach { it.offsetTopAndBottom(delta) }
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        scrollListener?.setScrollY(measuredWidth, measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scrollListener?.startScroll(w, h, oldw, oldh)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // A child that asked for a layout (a chip added) is measured again, even at unchanged bounds.
        val requested = (0 until childCount).filter { getChildAt(it).isLayoutRequested }
        managers.forEach { it.layoutChild(offsetX, offsetY) }
        // Children are placed by bounds; each is measured to the bounds it was given.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (i in requested || child.measuredWidth != child.width || child.measuredHeight != child.height) {
                child.forceLayout()
                child.measure(
                    MeasureSpec.makeMeasureSpec(child.width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(child.height, MeasureSpec.EXACTLY)
                )
                child.layout(child.left, child.top, child.right, child.bottom)
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        managers.forEach { it.drawChild(canvas, drawingTime) }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (managers.any { it.isTouchInArea(event) }) {
            return super.dispatchTouchEvent(event)
        }
        managers.forEach { it.onTouchEvent(event) }
        val scrolling = gestureHandler.isScrolling
        gestureHandler.onTouchEvent(event, true)
        // A tap, a touch that never scrolled, also reaches the children under it.
        if (!scrolling && !gestureHandler.isScrolling) {
            super.dispatchTouchEvent(event)
        } else if (!scrolling) {
            val cancel = MotionEvent.obtain(event)
            cancel.action = MotionEvent.ACTION_CANCEL
            super.dispatchTouchEvent(cancel)
            cancel.recycle()
        }
        return true
    }
}
