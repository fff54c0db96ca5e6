/*
 * Vertical LinearLayout whose minimum height is 11dp scaled by getScale() and rounded half up, set
 * in the three-argument constructor that the other two delegate to.
 */
package com.zalvolia.android.ecp.search.impl.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.ui.getScale

class EmptySpaceView : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : 
        super(context, attrs, defStyleAttr) {
        this.orientation = VERTICAL
        val height = (11 * AppConfigDelegate.getDisplayMetrics().density * getScale() + 0.5f).toInt()
        minimumHeight = height
    }
}
