/*
 * Splits horizontal spacing across the columns of a grid RecyclerView and gives every item after
 * the first row a top offset.
 */
package app.main.frame.tabs

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.hotfix.PatchProxy

class GridSpacingDecoration(
        private val spanCount: Int,

        private val topOffset: Int = 0,

        private val spacing: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (PatchProxy.proxy(arrayOf<Any>(outRect, view, parent, state), this, null, false, 12455).isSupported) {
            return
        }
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left 0, 10, 20 and right 20, 10,
        // 0, so every inner gap totals 30 and the outer edges get none.
        outRect.left = spacing * column / spanCount

        outRect.right = spacing - (column + 1) * spacing / spanCount

        // Only the first spanCount positions count as the first row, so they get no top offset.
        if (position >= spanCount) {
            outRect.top = topOffset
        }
    }
}
