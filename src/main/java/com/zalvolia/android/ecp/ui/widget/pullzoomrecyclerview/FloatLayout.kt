/*
 * Builds a CoordinatorLayout that fills itself with a fixed layout resource, inflated straight
 * into itself when the view is constructed from code or XML.
 */
package com.zalvolia.android.ecp.ui.widget.pullzoomrecyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.zalvolia.android.ecp.R

class FloatLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CoordinatorLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.ecp_common_ui_pull_zoom_float_layout, this)
    }

}
