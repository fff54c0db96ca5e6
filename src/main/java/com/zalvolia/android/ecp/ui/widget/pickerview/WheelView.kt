package com.zalvolia.android.ecp.ui.widget.pickerview

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Wheel picker view (the smallest form that AppUtils calls).
 */
open class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var textColorCenter: Int = 0

    fun setTextColorCenter(color: Int) {
        textColorCenter = color
        invalidate()
    }
}
