package contact.groups

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

class GroupTabBoldListener : TabLayout.d_2 {
    override fun b(tab: TabLayout.f_2) {
        // Expects the tab's text view at child index 1; a null child is skipped.
        val textView = tab.g.getChildAt(1) as TextView?
        textView?.setTypeface(textView.typeface, Typeface.BOLD)
    }

    override fun c(tab: TabLayout.f_2) {
        // A null typeface falls back to the default family.
        val textView = tab.g.getChildAt(1) as TextView?
        textView?.setTypeface(null, Typeface.NORMAL)
    }

    override fun a(tab: TabLayout.f_2) {
    }
}
