package common.shared.outline.util

import android.util.DisplayMetrics
import app.support.utils.AppUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate

/**
 * Display metrics and the dp-to-pixel sums the list rows size themselves with.
 */
object MetricsHelper {
    @JvmStatic
    fun getDisplayMetrics2(delegate: AppConfigDelegate): DisplayMetrics = AppUtils.getDisplayMetrics2(delegate)

    /** density × dp × scale + round, cut to whole pixels: density 3, 8 dp, scale 1 give 24. */
    @JvmStatic
    fun multiplyAddFloat(density: Float, dp: Float, scale: Float, round: Float): Int = (density * dp * scale + round).toInt()
}
