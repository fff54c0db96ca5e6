package app.shared.util.helpers

import android.util.DisplayMetrics
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate

object DisplayHelper {
    fun getDisplayMetrics(config: AppConfigDelegate): DisplayMetrics = config.getContext().resources.displayMetrics

    /** dp scaled by the density and the app's scale, plus [round] before truncation. */
    fun scaleDimension(density: Float, dp: Int, scale: Float, round: Float): Int = (density * dp * scale + round).toInt()
}
