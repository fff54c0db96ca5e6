/*
 * RecyclerView that records the raw screen coordinates of the touch events it sees and forwards
 * them to an optional listener, without changing how touches are dispatched.
 */
package com.zalvolia.android.ecp.im.impl.chat.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView as CommonRecyclerView

class PointRecoderRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CommonRecyclerView(context, attrs, defStyleAttr) {

    interface OnTouchViewListener {
        fun onTouch(rawX: Float, rawY: Float)
    }

    /**
     * Hold the position of the latest event seen by onInterceptTouchEvent, and stay 0 until the
     * first one.
     */
    var rawX = 0f
    var rawY = 0f
    var onTouchViewListener: OnTouchViewListener? = null

    // Records the raw screen position of the latest touch and reports it to the listener.
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        rawX = e.rawX
        rawY = e.rawY
        onTouchViewListener?.onTouch(rawX, rawY)
        // Returns the superclass decision, so recording a touch never makes this view intercept
        // it.
        return super.onInterceptTouchEvent(e)
    }

}
