/*
 * Adds the same bottom gap below every RecyclerView item and leaves the other sides as the
 * superclass sets them.
 */
package app.classmanagement

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.ui.getScale

class BottomSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // 12 dp times getScale(), converted to pixels and rounded by adding 0.5 before truncating:
        // scale 1 and density 2.625 give 31.5 + 0.5 = 32.
        outRect.bottom = (getScale() * 12 * AppConfigDelegate.getApplication().resources.displayMetrics.density + 0.5f).toInt()
    }
}
