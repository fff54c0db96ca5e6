package app.calendar.dialog

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

class TabBoldListener : TabLayout.d_2 {
    override fun a(tab: TabLayout.Tab?) {}
    override fun b(tab: TabLayout.Tab?) {
        // Child 1 of the tab view must be a TextView or null; any other view type throws here.
        val textView = tab?.view?.getChildAt(1) as TextView?
        textView?.setTypeface(textView.typeface, Typeface.BOLD)
    }

    override fun c(tab: TabLayout.Tab?) {
        val textView = tab?.view?.getChildAt(1) as TextView?
        textView?.setTypeface(null, Typeface.NORMAL)
    }
}
