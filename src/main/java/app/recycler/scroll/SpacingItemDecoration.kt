/*
 * Item decoration that gives every RecyclerView item the same offsets on each side pair. The
 * values are converted to pixels on each layout pass using getScale() and the display density from
 * AppUtils.
 */
package app.recycler.scroll

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.support.utils.AppUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.ui.getScale

open class SpacingItemDecoration(
  horizontal: Float = 0F,
  vertical: Float = 0F
) : RecyclerView.ItemDecoration() {

    /**
     * Left and right both come from horizontal, top and bottom from vertical; the 0 defaults give
     * no offset on that axis.
     */
    private val leftSpacing = horizontal
    private val rightSpacing = horizontal
    private val topSpacing = vertical
    private val bottomSpacing = vertical

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
      val proxy = PatchProxy.proxy(
          arrayOf(outRect, view, parent, state),
          this,
          null,
          false,
          11040
      )
      if (proxy.isSupported) {
          return
      }

    // Pixels are spacing × getScale() × density, rounded by adding 0.5 before truncating. For
    // example, 5 × 1 × 2.75 = 13.75, plus 0.5 gives 14.25, so the offset is 14.
    outRect.left = (leftSpacing  * getScale() * AppUtils.getDisplayMetrics2(AppConfigDelegate).density + 0.5F).toInt()
    outRect.right = (rightSpacing * getScale() * AppUtils.getDisplayMetrics2(AppConfigDelegate).density + 0.5F).toInt()
    outRect.top = (topSpacing * getScale() * AppUtils.getDisplayMetrics2(AppConfigDelegate).density + 0.5F).toInt()
    outRect.bottom = (bottomSpacing * getScale() * AppUtils.getDisplayMetrics2(AppConfigDelegate).density + 0.5F).toInt()
  }
}
