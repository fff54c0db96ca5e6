/*
 * Makes the selected tab's label bold and returns it to normal when the tab is unselected.
 */
package app.calendar.dialog

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

class TabBoldListener : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {}
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Child index 1 of the tab view is taken as the label; if that child is missing, the
        // result is null and nothing changes.
        val textView = tab?.view?.getChildAt(1) as TextView?
        textView?.setTypeface(textView.typeface, Typeface.BOLD)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Passing a null typeface with NORMAL resets the label to the default face rather than
        // keeping its old one.
        val textView = tab?.view?.getChildAt(1) as TextView?
        textView?.setTypeface(null, Typeface.NORMAL)
    }
}
