/*
 * Inflates one fixed layout resource into a LinearLayout so that the padding block can be added to
 * other layouts as a single view.
 */
package com.zalvolia.android.ecp.calendar.impl.view.month.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalvolia.android.ecp.R

/**
 * desc   : 填充空白view
 */
class BlankPaddingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Passing attachToRoot true adds the inflated children directly under this view, so no
        // wrapper needs to be added.
        LayoutInflater.from(context).inflate(R.layout.layout_blank_padding_view, this, true)
    }
}
