/*
 * Spreads horizontal spacing across a grid's columns so that each item's left and right insets add
 * up to about the same total. Every item after the first row also gets a top offset.
 */
package app.grid.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(private val spanCount: Int, private val topOffset: Int = 0, private val spacing: Int = 0) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        val column = childAdapterPosition % spanCount

        // With spanCount 3 and spacing 30, column 0 gets left 0 and right 20, column 1 gets 10 and
        // 10, and column 2 gets 20 and 0. The column comes from position modulo spanCount, so
        // every item is assumed to take one span.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount

        // Positions below spanCount form the first row, which gets no top offset.
        if (childAdapterPosition >= spanCount) {
            outRect.top = topOffset
        }
    }
}
