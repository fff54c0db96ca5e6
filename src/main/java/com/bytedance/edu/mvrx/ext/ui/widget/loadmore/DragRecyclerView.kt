/*
 * Epoxy list that follows the finger upward once it cannot scroll further down. It shifts its own
 * translationY, and the footer follows at half the offset. onTouchEvent tracks the previous and
 * current raw Y of each move. Once the finger has moved up past the touch slop at the bottom, or
 * moves down while the list is shifted, the event is used for the offset and not passed on. On
 * release or cancel, both views animate back to zero.
 */
package com.bytedance.edu.mvrx.ext.ui.widget.loadmore

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.view.ViewCompat
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bytedance.edu.mvrx.ext.ui.mvrx.MvRxConfigProxy
import com.common.util.display.DisplayUtils
import com.zalvolia.android.ecp.R
import kotlin.math.abs
import kotlin.ranges.coerceAtMost

/**
 * RecyclerView that lets the list be dragged up past its last item, moving the footer with it,
 * until ACTION_UP or ACTION_CANCEL.
 */
class DragRecyclerView : EpoxyRecyclerView {

    private var scrollState = -1

    private var lastY = -1f

    private var downY = -1f

    private var currentY = -1f

    /**
     * Smallest distance in pixels that counts as a drag, read once in the constructor.
     */
    private var scaleTouchSlop: Int = 0

    companion object {
        /**
         * 100 dp, converted once using the configured context when the companion is first used.
         */
        private val MAX_TRANSLATE_Y = DisplayUtils.dip2Px(MvRxConfigProxy.context, 100f)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
            : super(context, attrs, defStyle) {
        scaleTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onScrollStateChanged(state: Int) {
        scrollState = state
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // All three positions start at the same point, so the first move measures from the
                // touch-down.
                currentY = ev.rawY
                lastY = currentY
                downY = currentY
                super.onTouchEvent(ev)
            }

            MotionEvent.ACTION_MOVE -> {
                lastY = currentY
                currentY = ev.rawY

                // Covers a gesture whose ACTION_DOWN never reached this view.
                if (downY < 0) {
                    downY = currentY
                }

                // The finger is over slop above its start and still rising, and the list is
                // already at its bottom.
                if (downY - currentY > scaleTouchSlop && currentY < lastY && !canScrollVertically(1)) {
                    //上滑事件上移
                    handleTouchMove(true)
                    return true
                }
                // Pulling back down while shifted undoes the offset without waiting for release.
                if (translationY < 0f && currentY > lastY) {
                    //下滑事件下移
                    handleTouchMove(false)
                    return true
                }
                super.onTouchEvent(ev)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                resetTransState()
                super.onTouchEvent(ev)
            }

            else -> super.onTouchEvent(ev)
        }

    }

    private fun getFooter(): View? {
        return findViewById(R.id.footer)
    }

    private fun handleTouchMove(up: Boolean) {
        // The limit applies only to upward pulls, so pulling down is always allowed to go back.
        if (up && abs(translationY) > MAX_TRANSLATE_Y) {
            return
        }
        // Example: translationY -10 with the finger going from 510 to 500 gives -20. Clamping
        // keeps the offset at zero or above the resting place. The footer, found among this list's
        // children, gets +10, so on screen it rises only half as far as the list.
        val transY = translationY + currentY - lastY
        translationY = (transY).coerceAtMost(0f)
        getFooter()?.translationY = -translationY / 2f
    }

    /**
     * Runs on ACTION_UP or ACTION_CANCEL and applies the same steps to the footer, if found, and to the list.
     */
    private fun resetTransState() {
        getFooter()?.let {
            ViewCompat.animate(it).apply {
                translationY(0f)
                setDuration(180)
                start()
            }
        }
        ViewCompat.animate(this).apply {
            translationY(0f)
            setDuration(180)
            start()
        }
    }
}
