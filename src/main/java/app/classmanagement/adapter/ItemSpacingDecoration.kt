/*
 * Adds vertical gaps to grid cells using the span size lookup: with edgeRow 3 and spacing 8, a
 * 3-span cell gets top 8 and bottom 8, and a 1-span cell gets only bottom 8.
 */
package app.classmanagement.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(
    private val edgeRow: Int,
    private val spacing: Int,
    spanCount: Int,
    val spanLookup: GridLayoutManager.SpanSizeLookup
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val index = parent.getChildAdapterPosition(view)
        // Items spanning edgeRow columns also get spacing above them
        if (spanLookup.getSpanSize(index) == edgeRow) {
            outRect.bottom = spacing
            outRect.top = spacing
        }else{
            // Left and right stay zero because the super call clears outRect first.
            outRect.bottom = spacing
        }
    }
}
