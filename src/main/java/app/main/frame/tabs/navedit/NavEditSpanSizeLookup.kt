/*
 * Makes section items in the nav edit grid fill a whole row and gives every other item one span,
 * reading the fragment adapter's items by position.
 */
package app.main.frame.tabs.navedit

import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.main.frame.impl.ui.navedit.NavigationBarEditDialogFragment

class NavEditSpanSizeLookup(
        private val fragment: NavigationBarEditDialogFragment,
        private val gridManager: GridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val result = PatchProxy.proxy(
            arrayOf(position),
            this,
            null,
            false,
            12517
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // With spanCount 4, a section returns 4, so it starts and ends its own row.
        return if (fragment.adapter.items[position].isSection) gridManager.spanCount else 1
    }
}
