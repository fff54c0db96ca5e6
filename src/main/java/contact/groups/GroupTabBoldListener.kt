/*
 * Tab listener that bolds the selected tab's label and sets the unselected one to the default
 * normal typeface; reselection does nothing.
 */
package contact.groups

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

class GroupTabBoldListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // The label is the tab view's second child; without one, nothing changes.
        val textView = tab.view.getChildAt(1) as TextView?
        textView?.setTypeface(textView.typeface, Typeface.BOLD)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val textView = tab.view.getChildAt(1) as TextView?
        textView?.setTypeface(null, Typeface.NORMAL)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
