/*
 * Tracks and drives the scroll position of a RecyclerView laid out by the given
 * LinearLayoutManager. attach binds the view, copies its current item decorations and registers a
 * scroll listener and an adapter observer. Each time scrolling goes idle, the first laid-out
 * child's adapter position is stored in scrollPosition, and its leading edge minus the decoration
 * insets is stored in scrollOffset. The scroll methods store a reason string, which every
 * onScrolled callback passes on until a drag replaces it. attach must run before any method that
 * reads recyclerView.
 */
package app.recycler.scroll

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller
import kotlin.math.sqrt

/**
 * description:RecyclerView 滚动相关功能。
 */
open class RecyclerViewScrollHelper(
    private val linearLayoutManager: LinearLayoutManager,
    private val onScrollStateChanged: ((Int) -> Unit)? = null,
    private val onScrolled: ((Int, Int, Int, String) -> Unit)? = null
) {

    companion object {
        private const val TAG = "RecyclerViewScrollHelper"
    }

    /**
     * Assigned only by attach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView

    /**
     * Set by each scroll call and replaced by "SCROLL_STATE_DRAGGING" during drags; nothing else
     * clears it, so an old reason is still reported after the scroll that set it has ended.
     */
    private var scrollReason = ""

    /**
     * 当前滚动到的记录点索引。
     */
    var scrollPosition = 0

    /**
     * 当前滚动到记录点的偏移。
     */
    var scrollOffset = 0

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Position and offset are sampled only at idle, so they keep their last values while a
            // scroll is running.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // With no laid-out children this returns early, which also skips the
                // onScrollStateChanged callback for this idle event.
                val firstVisibleChild = linearLayoutManager.getChildAt(0) ?: return

                val position = getScrollPosition(firstVisibleChild)
                val offset = getScrollOffset(firstVisibleChild)

                scrollPosition = position
                scrollOffset = offset
            }
            onScrollStateChanged?.invoke(newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                scrollReason = "SCROLL_STATE_DRAGGING"
            }

            // Callback arguments are dx, dy, the current scroll state and the last stored reason.
            onScrolled?.invoke(dx, dy, recyclerView.scrollState, scrollReason)
        }
    }

    /**
     * Copy of the decorations present at attach; decorations added later are not counted by
     * getBaseOffset.
     */
    private val itemDecorations = ArrayList<RecyclerView.ItemDecoration>()

    /**
     * Only inserts and moves reach the open hooks; other adapter changes are ignored.
     */
    private val recyclerViewAdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            this@RecyclerViewScrollHelper.onItemRangeInserted(positionStart, itemCount)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            this@RecyclerViewScrollHelper.onItemRangeMoved(fromPosition, toPosition, itemCount)
        }
    }



    /**
     * description: 绑定的RecyclerView.
     *
     * @param recyclerView 绑定的RecyclerView.
     */
    fun attach(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView

        recyclerView.addOnScrollListener(onScrollListener)

        // Cleared first so that attaching again does not count the same decorations twice.
        itemDecorations.clear()
        val itemDecorationCount = recyclerView.itemDecorationCount
        if (itemDecorationCount > 0) {
            var index = 0

            // Copies decorations in index order, from 0 to itemDecorationCount - 1.
            while (true) {
                itemDecorations.add(this.recyclerView.getItemDecorationAt(index))

                if (++index >= itemDecorationCount) {
                    break
                }
            }
        }

        // Only the adapter set at attach time is observed; an adapter set later gets no observer.
        recyclerView.adapter?.registerAdapterDataObserver(recyclerViewAdapterDataObserver)
    }



    /**
     * description: 取消绑定的 RecyclerView.
     *
     * @param recyclerView 绑定的 RecyclerView.
     */
    fun detach(recyclerView: RecyclerView) {
        // Does not reset the recyclerView field or the copied decorations.
        recyclerView.removeOnScrollListener(onScrollListener)
        recyclerView.adapter?.unregisterAdapterDataObserver(recyclerViewAdapterDataObserver)
    }



    /**
     * description: 元素修改索引位置的回调。
     *
     * @param fromPosition 修改前元素的索引位置。
     * @param toPosition 修改后的索引位置。
     * @param itemCount 修改的元素数量。
     */
    open fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {

    }



    /**
     * description: 插入元素的回调。
     *
     * @param positionStart 元素插入最开始的位置索引。
     * @param itemCount 插入元素的数量。
     */
    open fun onItemRangeInserted(positionStart: Int, itemCount: Int) {

    }



    /**
     * description: 获取基础偏移量。
     * 为各 decoration 在 [RecyclerView] 中为 [View] 预留的空间（纵向取 top，横向取 left）之和。
     *
     * @param view 偏移起始参数的子 View
     * @param recyclerView [view] 所属 [RecyclerView]
     * @return 基础偏移量，[view] 或 [recyclerView] 为空时返回 -1
     */
    fun getBaseOffset(
        view: View? = linearLayoutManager.getChildAt(0),
        recyclerView: RecyclerView? = this.recyclerView
    ): Int {
        // Returns -1 when there is no view to measure.
        if (view == null || recyclerView == null) return -1

        var move = 0
        // Adds up each decoration's leading inset. For example, top insets of 8 and 4 in a
        // vertical list give 12. Each call receives a fresh RecyclerView.State rather than the
        // layout's own State.
        itemDecorations.forEach {
            val outRect = Rect()
            it.getItemOffsets(outRect, view, recyclerView, RecyclerView.State())
            move += if (linearLayoutManager.orientation == RecyclerView.VERTICAL) {
                outRect.top
            } else {
                outRect.left
            }
        }
        return move
    }



    /**
     * description: 是否 [RecyclerView] 的滚动的位置是在底部。
     *
     * @return [RecyclerView] 的滚动的位置是在底部，返回 true，否则 false。
     */
    @SuppressLint("LongLogTag")
    fun isScrollToBottom(): Boolean {
        // All three values are vertical, so this check only has meaning for vertical lists.
        val offsetRange = recyclerView.computeVerticalScrollExtent()
        val scrollOffset = recyclerView.computeVerticalScrollOffset()
        val scrollRange = recyclerView.computeVerticalScrollRange()

        Log.v(
            TAG,
            "isScrollToBottom: $offsetRange, $scrollOffset, ${offsetRange + scrollOffset} >= $scrollRange"
        )

        // At the bottom when the visible extent plus the scrolled offset reaches the full range.
        // For example, 1000 + 2000 >= 3000 gives true.
        return offsetRange + scrollOffset >= scrollRange
    }



    /**
     * description: 滚动到指定的位置。
     *
     * @param position 滚动到的元素索引。
     * @param offset 偏移量。
     */
    fun scrollTo(
        position: Int,
        offset: Int = 0,
        reason: String = ""
    ) {
        scrollReason = reason
        // The layout manager places the item's start edge offset pixels from the list's start
        // edge.
        linearLayoutManager.scrollToPositionWithOffset(
            position,
            offset
        )
    }



    /**
     * description: 滚动到底部。
     */
    fun scrollToBottom(
        reason: String = ""
    ) {
        // Targets the last adapter index, itemCount - 1.
        val adapter = recyclerView.adapter ?: return
        scrollTo(
            position = adapter.itemCount - 1,
            reason = reason
        )
    }



    /**
     * description: 获取滚动的位置（滚动到的记录索引）。
     *
     * @param view 偏移起始参数的子 View
     * @return 当前滚动的位置
     */
    fun getScrollPosition(view: View? = linearLayoutManager.getChildAt(0)): Int {
        if (view == null) return -1
        // Adapter position of the view, not its index among the children.
        return linearLayoutManager.getPosition(view)
    }


    /**
     * description: 获取滚动的偏移量（滚动到的记录点的偏移）。
     *
     * @param view 偏移起始参数的子 View
     * @param recyclerView [view] 所属 [RecyclerView]
     * @return 当前滚动的偏移量
     */
    fun getScrollOffset(
        view: View? = linearLayoutManager.getChildAt(0),
        recyclerView: RecyclerView? = this.recyclerView
    ): Int {
        if (view == null) return -1

        // Leading edge relative to the RecyclerView. For example, top -30 with 12 pixels of
        // decoration insets gives an offset of -42.
        val originalOffset = if (linearLayoutManager.orientation == RecyclerView.VERTICAL) {
            view.top
        } else {
            view.left
        }
        val baseOffset = getBaseOffset(view, recyclerView)
        return originalOffset - baseOffset
    }



    /**
     * 平滑滚动到指定位置，无缓冲系数算法重写。
     */
    class SmoothScroller(
        private val duration: Int,
        private val interpolatorArg: Interpolator?,
        private val offsetArg: Int,
        context: Context
    ) : LinearSmoothScroller(context) {

        /**
         * Measures how far the target must move to satisfy the snap preferences and turns that
         * distance into a duration, unless a positive duration was given. The default is
         * LinearSmoothScroller's deceleration time and decelerate interpolator.
         */
        override fun onTargetFound(
            targetView: View,
            state: RecyclerView.State,
            action: RecyclerView.SmoothScroller.Action
        ) {
            val dx = calculateDxToMakeVisible(targetView, horizontalSnapPreference)
            val dy = calculateDyToMakeVisible(targetView, verticalSnapPreference)
            // Straight-line distance, used only to compute the default duration.
            val distance = sqrt((dx * dx + dy * dy).toDouble()).toInt()
            var duration = duration
            if (duration <= 0) {
                duration = calculateTimeForDeceleration(distance)
            }
            var interpolator = interpolatorArg
            if (interpolator == null) {
                interpolator = mDecelerateInterpolator
            }
            // When the computed duration is 0, no action is set for the target.
            if (duration > 0) {
                // The deltas are negated into scroll amounts, and offsetArg is subtracted from the
                // vertical part only. For example, dy = -300 with offsetArg 20 scrolls by 280.
                action.update(-dx, -dy - offsetArg, duration, interpolator)
            }
        }

    }

    /**
     * description: 平滑滚动到底部。
     *
     *
     * @param interpolator 插值器。
     * @param duration 滚动动画的持续时间（毫秒）。
     */
    fun smoothScrollToBottom(
        interpolator: Interpolator?,
        duration: Int,
        reason: String = ""
    ) {
        // Does nothing when there is no adapter or it has no items.
        val adapter = recyclerView.adapter ?: return
        if (adapter.itemCount == 0) return
        smoothScrollTo(
            position = adapter.itemCount - 1,
            interpolator = interpolator,
            duration = duration,
            reason = reason
        )
    }

    /**
     * description: 平滑滚动到指定位置，无缓冲系数算法重写。
     *
     * @param position 滚动到的元素索引。
     * @param offset 偏移量。
     * @param interpolator 插值器。
     * @param duration 滚动动画的持续时间（毫秒）。
     */
    fun smoothScrollTo(
        position: Int,
        offset: Int = 0,
        interpolator: Interpolator? = null,
        duration: Int = 0,
        reason: String = ""
    ) {
        // A new SmoothScroller is created for each call, and startSmoothScroll replaces any smooth
        // scroll already running.
        scrollReason = reason
        val smoothScroller = SmoothScroller(
            duration = duration,
            context = recyclerView.context,
            interpolatorArg = interpolator,
            offsetArg = offset
        )
        // 重置需要滚动到的元素索引位置。
        smoothScroller.targetPosition = position
        // 使用新的 Scroller 开始滚动。
        linearLayoutManager.startSmoothScroll(smoothScroller)
    }
}
