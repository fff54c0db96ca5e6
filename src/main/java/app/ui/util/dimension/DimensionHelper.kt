package app.ui.util.dimension

import android.util.DisplayMetrics
import com.bytedance.edu.config.api.appcontext.IAppConfig

/**
 * Converts dp sizes to pixels: density × dp × the app's font scale, plus the rounding offset the
 * callers pass (0.5f rounds to the nearest pixel when the result is truncated to an Int).
 */
object DimensionHelper {
    @JvmStatic
    fun getDisplayMetrics(config: IAppConfig): DisplayMetrics = config.getContext().resources.displayMetrics

    @JvmStatic
    fun toPixels(density: Float, dp: Float, scale: Float, rounding: Float): Float = density * dp * scale + rounding
}
