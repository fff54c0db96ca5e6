/*
 * Epoxy carousel that turns off snapping and sizes each child as it attaches, so that the set
 * number of items fills the visible space. When a child attaches, its original layout width is
 * stored as a view tag. If a positive item count is set, the item gaps are subtracted from the
 * space inside the padding. The rest is split evenly, and the result becomes the child's width for
 * horizontal scrolling or its height otherwise.
 */
package com.bytedance.edu.mvrx.ext.ui.widget.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.epoxy.Carousel
import com.zalvolia.android.ecp.R

class ExCarousel : Carousel {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    /**
     * Returning null means no snap helper is attached, so scrolling stops wherever the fling ends.
     */
    override fun getSnapHelperFactory(): SnapHelperFactory? {
        return null
    }

    private fun getSpaceForChildren(): Int {
        return getTotalWidthPx(this) - paddingLeft - paddingRight
    }

    /**
     * Falls back from laid-out width to measured width to screen width, so sizing still works
     * before the first layout pass.
     */
    private fun getTotalWidthPx(view: View): Int {
        if (view.width > 0) {
            return view.width
        }
        if (view.measuredWidth > 0) {
            return view.measuredWidth
        }
        return view.context.resources.displayMetrics.widthPixels
    }

    override fun onChildAttachedToWindow(view: View) {
        val margin: Int
        val params = view.layoutParams
        // Records the width from before this method overwrites it, or null when the child has no
        // layout params.
        view.setTag(
            R.id.epoxy_recycler_view_child_initial_size_id,
            if (params == null) null else Integer.valueOf(params.width)
        )
        // A count of zero or less leaves the child at its own size.
        if (numViewsToShowOnScreen <= 0f) {
            return
        }
        if (spacingDecorator.pxBetweenItems > 0) {
            // The float count minus one is truncated, so 2.5 items gives 1 gap, not 1.5.
            margin = spacingDecorator.pxBetweenItems * (numViewsToShowOnScreen - 1).toInt()
        } else {
            margin = 0
        }
        val horizontal = if (layoutManager != null && layoutManager!!.canScrollHorizontally()) 1 else 0
        // Example: 1000 px of space, 20 px gaps and 2.5 items gives a margin of 20 and a size of
        // (1000 - 20) / 2.5 = 392 px.
        val space = ((getSpaceForChildren() - margin) / numViewsToShowOnScreen).toInt()
        if (horizontal != 0) {
            if (params != null) {
                params.width = space
            }
        } else if (params != null) {
            params.height = space
        }
    }

}
