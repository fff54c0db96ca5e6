/*
 * An empty FrameLayout that can be built from code or inflated from XML and adds no behaviour of
 * its own.
 */
package com.zalvolia.android.ecp.im.impl.input.image

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PhotoPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {
}
