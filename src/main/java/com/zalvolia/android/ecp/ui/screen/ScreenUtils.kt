package com.zalvolia.android.ecp.ui.screen

import android.app.Activity
import android.content.Context
import android.util.TypedValue

/**
 * Screen sizes in pixels, read from the context's current display metrics and system dimensions.
 */
object ScreenUtils {
    /** 0 without a context. */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int = context?.resources?.displayMetrics?.widthPixels ?: 0

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = context?.resources?.displayMetrics?.heightPixels ?: 0

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = systemDimension(context, "status_bar_height")

    /**
     * 0 without an activity, or when the system defines no navigation bar.
     */
    @JvmStatic
    fun getNavigationBarHeight(activity: Activity?): Int =
        activity?.let { systemDimension(it, "navigation_bar_height") } ?: 0

    private fun systemDimension(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
