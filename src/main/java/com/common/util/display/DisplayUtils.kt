package com.common.util.display

import android.content.Context
import android.util.TypedValue

object DisplayUtils {
    @JvmStatic
    fun dip2Px(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
