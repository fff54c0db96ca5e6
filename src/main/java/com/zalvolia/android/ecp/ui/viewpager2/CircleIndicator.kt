package com.zalvolia.android.ecp.ui.viewpager2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * A row of dots, one for each page of a ViewPager2, with the current page's dot highlighted.
 */
class CircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private var viewPager: ViewPager2? = null
    private var selected = -1

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            select(position)
        }
    }

    /** Register this on the pager's adapter so the dots follow its page count. */
    val adapterDataObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            createDots()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            createDots()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            createDots()
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setViewPager(pager: ViewPager2) {
        viewPager?.unregisterOnPageChangeCallback(pageCallback)
        viewPager = pager
        pager.registerOnPageChangeCallback(pageCallback)
        createDots()
    }

    private fun createDots() {
        removeAllViews()
        val count = viewPager?.adapter?.itemCount ?: 0
        val size = (8 * resources.displayMetrics.density).toInt()
        for (i in 0 until count) {
            addView(View(context), LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        selected = -1
        select(viewPager?.currentItem ?: 0)
    }

    private fun select(position: Int) {
        selected = position
        for (i in 0 until childCount) {
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == selected) Color.parseColor("#3370FF") else Color.parseColor("#DEE0E3"))
            }
        }
    }
}
