/*
 * Sets the spacing around each row of the navigation-edit list by finding the row's NavItem in the
 * adapter's items through its adapter position. The main and more title rows get their own top
 * space plus a negative bottom offset that pulls the next row up, and the more title skips that
 * pull when the list holds a viewType 2 spacer item. Every other row gets the same 14 dp top
 * offset.
 */
package app.main.frame.tabs.navedit

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.extension.getDimensionPixelSize
import app.navigation.model.ModelNavItem

class TitleItemDecoration(val adapter: RoleListAdapter) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapterPosition = parent.getChildAdapterPosition(view)
        val items = adapter.items
        val index: Int = adapterPosition
        // Positions outside the list, such as RecyclerView.NO_POSITION (-1) for a view being
        // removed, keep the zero offsets set by the base class.
        if (0 <= index && index < items.size) {
            val item = items.get(index)

            if (item.id == "main_title") {
                outRect.top = getDimensionPixelSize(R.dimen.size_12_dp)
                // A negative bottom offset makes the following row overlap this one by the 4 dp
                // size.
                outRect.bottom = -getDimensionPixelSize(R.dimen.size_4_dp)
            } else if (item.id == "more_title") {
                outRect.top = getDimensionPixelSize(R.dimen.size_20_dp)
                // View type 2 is the placeholder item of the "more" section
                val hasEmptyItem = items.any { it.viewType == 2 }
                // With a spacer present, the more title keeps the zero bottom offset from the base
                // class.
                if (!hasEmptyItem) {
                    outRect.bottom = -getDimensionPixelSize(R.dimen.size_4_dp)
                }
            } else if (item is ModelNavItem) {
                outRect.top = getDimensionPixelSize(R.dimen.size_14_dp)
            } else {
                outRect.top = getDimensionPixelSize(R.dimen.size_14_dp)
            }
        }
    }
}
