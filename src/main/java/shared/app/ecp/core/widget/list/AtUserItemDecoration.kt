/*
 * Gives each section's first row a gap above it and draws that section's header there, with the
 * header of the top visible section pinned at the top. Both getItemOffsets and onDrawOver use
 * startsSection, which compares the adapter's header ids of neighbouring positions. Both also take
 * their header views from headers, so the gap and the drawn header use the same view's height.
 */
package shared.app.ecp.core.widget.list

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.android.base.ui.recycler.SectionHeaderAdapter
import recycler.header.StickyHeaderViewFactory
import recycler.orientation.LinearOrientationHelper

/**
 * Section headers of a vertical list: the first row of each section gets its header above it, and
 * the header of the top section stays at the top while its rows scroll under it.
 */
class AtUserItemDecoration(private val adapter: SectionHeaderAdapter<*>) : RecyclerView.ItemDecoration() {
    private val headers = StickyHeaderViewFactory(adapter, LinearOrientationHelper())

    /**
     * Position 0 always starts a section, and any other position starts one when its header id
     * differs from the row above. For example, ids A, A, B start sections at positions 0 and 2.
     */
    private fun startsSection(position: Int): Boolean =
        position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Positions that are being removed come back as NO_POSITION and get no gap.
        if (position != RecyclerView.NO_POSITION && startsSection(position)) {
            outRect.top = headers.getHeaderView(parent, position).height
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // The first visible child always gets a header (the pinned one), while later children
            // get one only when they begin a section.
            if (position == RecyclerView.NO_POSITION || (i > 0 && !startsSection(position))) continue
            val header = headers.getHeaderView(parent, position)
            var top = child.top - header.height
            if (i == 0) {
                // Pinned: the header is never drawn above the list's top edge, even when its row
                // has scrolled partly off.
                top = maxOf(0, top)
                // the next section's header pushes this one up
                val next = parent.getChildAt(1)
                val nextPosition = next?.let { parent.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
                if (next != null && nextPosition != RecyclerView.NO_POSITION && startsSection(nextPosition)) {
                    // With a 40px header and the next section's row at top 100, top becomes at
                    // most 20. The pinned header then ends at 60, where the next header starts, so
                    // it is pushed up rather than overlapped.
                    top = minOf(top, next.top - header.height * 2)
                }
            }
            // The header is drawn by shifting the canvas to the left padding and the computed top,
            // and restore undoes that shift before the next child.
            canvas.save()
            canvas.translate(parent.paddingLeft.toFloat(), top.toFloat())
            header.draw(canvas)
            canvas.restore()
        }
    }
}
