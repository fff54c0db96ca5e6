/*
 * Adds vertical spacing between RecyclerView items. Every item except the one at adapter position
 * 0 gets a top offset built from the display density, a 16f base and the UI scale.
 */
package app.main.frame.actions

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.ui.getScale
import app.support.utils.AppUtils

internal class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(outRect, view, parent, state), this, null, false, 11891).isSupported) {
            return
        }
        // every item except the first one gets a top gap
        if (parent.getChildAdapterPosition(view) != 0) {
            val scale = getScale()

            // AppUtils.multiplyAddFloat combines density, 16f, scale and 0.5f into a float, which
            // is then truncated to whole pixels for the top gap.
            outRect.top = AppUtils.multiplyAddFloat(AppUtils.getDisplayMetrics2(AppConfigDelegate).density, 16f, scale, 0.5f).toInt()
        }
    }
}
