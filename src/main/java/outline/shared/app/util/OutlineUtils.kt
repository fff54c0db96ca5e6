package outline.shared.app.util

import android.util.DisplayMetrics
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate

object OutlineUtils {
    @JvmStatic
    fun getDisplayMetrics(config: AppConfigDelegate): DisplayMetrics = config.getContext().resources.displayMetrics

    /** value * factor / divisor + addend, e.g. density * 40dp / UI scale + 0.5 for rounding. */
    @JvmStatic
    fun multiplyDivideAdd(value: Float, factor: Int, divisor: Float, addend: Float): Float =
        value * factor / divisor + addend

    /** Whether [text] holds [keyword], ignoring case (a maker's name inside a brand or model). */
    @JvmStatic
    fun matchesKeyword(text: String, keyword: String): Boolean = text.contains(keyword, ignoreCase = true)
}
