/*
 * Wraps resource lookups on a context and converts dp values to pixels using the app-wide display
 * density and a UI scale factor.
 */
package app.calendar.helper

import android.content.Context
import android.content.res.Resources

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.ui.getScale
import app.support.utils.AppUtils

/**
 * Utility for accessing resources.
 */
object ResourceUtil {
    fun getResources(context: Context): Resources = context.resources

    fun getString(context: Context, resId: Int): String = getResources(context).getString(resId)

    fun getStringArray(context: Context, resId: Int): Array<String> =
        getResources(context).getStringArray(resId)

    fun getColor(context: Context, resId: Int): Int = getResources(context).getColor(resId)

    /**
     * Converts dp to px.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int {
        val scale = getScale()
        // getScale is read on every call, then combined with the display density, dp and 0.5 by
        // AppUtils.multiplyAdd; toInt truncates the Float result toward zero.
        return AppUtils.multiplyAdd(AppUtils.getDisplayMetrics(AppConfigDelegate).density, dp, scale, 0.5f).toInt()
    }

    /**
     * Converts dp to px; [context] is not used.
     */
    @JvmStatic
    fun dpToPxWithContext(context: Context, dp: Float): Int {
        // Gives the same result as dpToPx for the same dp and scale.
        val scale = getScale()
        return AppUtils.multiplyAdd(AppUtils.getDisplayMetrics(AppConfigDelegate).density, dp, scale, 0.5f).toInt()
    }
}
