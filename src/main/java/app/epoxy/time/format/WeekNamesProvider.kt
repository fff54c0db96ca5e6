package app.epoxy.time.format

import android.content.Context
import android.content.res.Resources
import android.view.View
import kotlin.math.roundToInt

/**
 * Reads the date texts (relative day names, month names, date patterns) from the resources of a
 * context that may carry its own locale, and converts dp for the date pickers.
 */
object WeekNamesProvider {
    @JvmStatic
    fun getString(context: Context, resId: Int): String = context.resources.getString(resId)

    @JvmStatic
    fun getStringArray(context: Context, resId: Int): Array<String>? =
        try {
            context.resources.getStringArray(resId)
        } catch (e: Resources.NotFoundException) {
            null
        }

    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun setPadding(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        view.setPadding(left, top, right, bottom)
    }
}
