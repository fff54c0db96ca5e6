package com.common.util.display

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object DisplayUtils {
    /**
     * Without a context the system's display metrics are used.
     */
    @JvmStatic
    fun dip2Px(context: Context?, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, (context?.resources ?: Resources.getSystem()).displayMetrics)
}
