/*
 * A looping Epoxy carousel that moves forward one item width on a timer and shares touch gestures
 * with an enclosing ViewPager2. setPlaying posts a delayed MSG_AUDO_PLAY to mainHandler; the
 * handler callback calls handlerAutoScroll, which scrolls and posts the next message, so a single
 * chain of messages runs while isPlaying is true. Attaching, a new adapter, inserted items,
 * lifting the finger and the window becoming visible start playback; detaching, touching down and
 * the window being hidden stop it. On touch down the carousel keeps the gesture from its parents;
 * on move it hands the gesture back when the drag runs across the pager's axis or the carousel
 * cannot scroll that way.
 */
package com.zalvolia.android.ecp.ui.modelview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.Carousel
import com.zalvolia.android.ecp.ui.UIUtil
import app.animation.UiUtils

open class BannerCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Carousel(context, attrs, defStyleAttr) {

    /**
     * Set once in init to the system touch slop, in pixels; a drag must pass it before its
     * direction is decided.
     */
    private var touchSlop: Int

    private var initialX = 0f
    private var initialY = 0f

    /**
     * The only message code used on mainHandler; removeMessages and hasMessages filter by it.
     */
    private val MSG_AUDO_PLAY = 100
    /**
     * Delay in milliseconds between advances. A value of 0 or less keeps setPlaying from ever
     * starting.
     */
    private var autoPlayDuration = 3000L
    private val layoutManager = LoopLayoutManager(context).apply { isLoop = true }
    private var isPlaying = false
    /**
     * When this is false, the callback returns without scrolling or posting again, so the chain
     * ends while isPlaying stays true; setLoop(true) restarts it.
     */
    private var mAutoPlay = true
    private val mainHandler = Handler(Looper.getMainLooper(), Handler.Callback { message ->
        if (!mAutoPlay) return@Callback false
        message?.let {
            if (it.what == MSG_AUDO_PLAY) {
                handlerAutoScroll()
                return@Callback true
            }
        }
        return@Callback false
    })

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return layoutManager
    }

    /**
     * Epoxy's Carousel attaches no snap helper when this returns null, so only the one-width
     * scroll in handlerAutoScroll moves items.
     */
    override fun getSnapHelperFactory(): Carousel.SnapHelperFactory? {
        return null
    }

    private fun getParentViewPager(): ViewPager2? {
        // walk up the view hierarchy to the nearest ViewPager2
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            val parent = v.parent
            v = if (parent is View) parent else null
        }
        return v as? ViewPager2
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        handleInterceptTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent?) {
        // With no ViewPager2 ancestor, the carousel does no touch negotiation at all.
        val orientation = getParentViewPager()?.orientation ?: return

        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return
        }

        if (e!!.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            // requestDisallowInterceptTouchEvent is passed up through every ancestor ViewGroup, so
            // the pager also stops intercepting.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - initialX
            val dy = e.y - initialY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // assuming ViewPager2 touch-slop is 2x touch-slop of child
            val scaledDx = Math.abs(dx) * if (isVpHorizontal) .5f else 1f
            val scaledDy = Math.abs(dy) * if (isVpHorizontal) 1f else .5f

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                        // Child can scroll, disallow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // The direction is negated because a finger moving right (positive delta) shows earlier
        // content, which matches canScrollHorizontally(-1). Orientation 0 and 1 match ViewPager2's
        // horizontal and vertical constants.
        val direction = -Math.signum(delta).toInt()
        return when (orientation) {
            0 -> canScrollHorizontally(direction)
            1 -> canScrollVertically(direction)
            else -> throw IllegalArgumentException()
        }
    }

    private fun handlerAutoScroll() {
        // TODO: 横屏 不智能算法
        mainHandler.removeMessages(MSG_AUDO_PLAY)
        // If no item is fully visible, there may be no view to scroll for this tick, but the next
        // message is still posted below.
        val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val firstChildView = layoutManager.findViewByPosition(firstVisibleItemPosition)
        firstChildView?.apply {
            this@BannerCarousel.smoothScrollBy(measuredWidth, 0)
        }
        // The earlier removeMessages call guarantees that at most one advance is pending.
        mainHandler.sendEmptyMessageDelayed(MSG_AUDO_PLAY, autoPlayDuration)
    }

    /**
     * Only insertions restart playback; removals and changes leave it as it is.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            setPlaying(true)
        }
    }

    private fun setPlaying(start: Boolean) {
        if (!isPlaying && start && autoPlayDuration > 0) {
            // set 不进行设置不合法的播放
            val count = adapter?.itemCount ?: 0
            // Example: with 1 item this returns and isPlaying stays false, so a later call can
            // still start playback once items exist.
            if (count <= 1) return

            mainHandler.sendEmptyMessageDelayed(MSG_AUDO_PLAY, autoPlayDuration)
            isPlaying = true
        } else if (!start) {
            mainHandler.removeMessages(MSG_AUDO_PLAY)
            isPlaying = false
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // The old adapter is unregistered before the swap so it no longer notifies this carousel.
        this.adapter?.unregisterAdapterDataObserver(dataObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(dataObserver)
        setPlaying(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setPlaying(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setPlaying(false)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            // dispatchTouchEvent sees every event before interception, so any touch pauses
            // playback; after lifting, the next advance comes one full duration later.
            MotionEvent.ACTION_DOWN -> setPlaying(false)
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> setPlaying(true)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun addItemDecoration(decor: ItemDecoration) {
        super.addItemDecoration(decor)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            if (firstVisibleItemPosition != -1) {
                // When the window becomes visible again, the carousel jumps to the first visible
                // position, so a banner left mid-scroll is set back on an item.
                scrollToPosition(firstVisibleItemPosition)
            }
            setPlaying(true)
        } else {
            setPlaying(false)
        }
    }

    fun setLoop(autoPlay: Boolean) {
        this.mAutoPlay = autoPlay
        layoutManager.isLoop = autoPlay
        // Turning looping back on restarts a chain that stopped while mAutoPlay was false; turning
        // it off only takes effect at the next message.
        if (autoPlay && isPlaying && !mainHandler.hasMessages(MSG_AUDO_PLAY)) {
            mainHandler.sendEmptyMessageDelayed(MSG_AUDO_PLAY, autoPlayDuration)
        }
    }

    fun setAutoPlayDuration(duration: Long) {
        autoPlayDuration = duration
    }

    fun setBannerCount(count: Int) {
        // setPlaying still checks the adapter's own item count, so this parameter alone cannot
        // start playback, and a count of 1 or less never stops it.
        if (count > 1 && !isPlaying) {
            setPlaying(true)
        }
    }

    fun setMarginHorizontal(margin: Int) {
        UiUtils.setLeftMargin(this, margin)
        UiUtils.setRightMargin(this, margin)
    }

    fun setMarginBottom1(margin: Int) {
        UiUtils.setBottomMargin(this, margin)
    }

    fun clip(radix: Int) {
        UIUtil.clipToRoundRect(this, radix)
    }

    companion object {
        const val TAG = "BannerCarousel"
    }
}
