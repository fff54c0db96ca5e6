/*
 * A RecyclerView that caps its measured height at the max_height attribute while still shrinking
 * to fit shorter content.
 */
package com.zalvolia.android.ecp.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.zalvolia.android.ecp.R

class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private val maxHeight: Float

    init {
        val array = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.max_height))
        // A missing attribute gives 0, which turns the cap off.
        maxHeight = array.getDimension(0, 0f)
        array.recycle()
    }

    public override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val maxHeight = this.maxHeight
        super.onMeasure(
            widthSpec,
            if (maxHeight > 0f) {
                // The parent's own height spec is dropped here, so a 300px cap applies even when
                // the parent offers exactly 800px.
                MeasureSpec.makeMeasureSpec(maxHeight.toInt(), MeasureSpec.AT_MOST)
            } else {
                heightSpec
            }
        )
    }
}
