/*
 * Adds spacing around the items of a grid with spanCount equal columns. Each column gets a share
 * of columnSpacing on its left and right, so the outer margins and the gaps between columns come
 * out equal. Every row gets rowSpacing below it, and the first row also gets it above.
 */
package app.calendar.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.hotfix.PatchProxy

class GridSpacingDecoration(
    private val spanCount: Int,    private val rowSpacing: Int,    private val columnSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (PatchProxy.proxy(arrayOf<Any?>(outRect, view, parent, state), this, null, false, 3417).isSupported) {
            return
        }
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        // Example with spanCount 3 and columnSpacing 30: the left/right offsets are 30/10, 20/20
        // and 10/30, so every gap between items adds up to 30.
        outRect.left = columnSpacing - column * columnSpacing / spanCount
        outRect.right = (column + 1) * columnSpacing / spanCount

        if (position < spanCount) {
            outRect.top = rowSpacing
        }
        outRect.bottom = rowSpacing
    }
}
