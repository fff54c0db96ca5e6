/*
 * Inflates the same cloud visit files layout into this ConstraintLayout, with no view lookups or
 * click hooks of its own.
 */
package com.zalvolia.android.ecp.dalnetia.impl.views.recentvisit

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvolia.android.ecp.R

class VisitFilesLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    init {
        inflate(context, R.layout.ecp_cloud_visit_files_layout, this)
    }
}
