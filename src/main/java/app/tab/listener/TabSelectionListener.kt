/*
 * Bolds the text of a selected tab and resets it to normal when the tab is unselected. The text is
 * read as the TextView at the second child of the tab's view, and reselection changes nothing.
 */
package app.tab.listener

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

class TabSelectionListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val tv = tab?.view?.getChildAt(1) as TextView?
        tv?.apply { setTypeface(typeface, Typeface.BOLD) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Passing null as the typeface falls back to the default family. Unlike onTabSelected,
        // which keeps the current typeface, this drops any custom font.
        val tv = tab?.view?.getChildAt(1) as TextView?
        tv?.setTypeface(null, Typeface.NORMAL)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}
