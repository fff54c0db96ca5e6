/*
 * When a ViewPager2 page is selected, passes the host's current search text to that page's
 * CalendarSearchFragment, so the page shown searches the same keyword.
 */
package app.calendar.dialog

import androidx.viewpager2.widget.ViewPager2
import com.zalvolia.android.ecp.calendar.impl.widget.CalendarSearchFragment

class SearchPageChangeListener(val host: CreateCalendarDialogFragment) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val keyword = CreateCalendarDialogFragment.getBindingOf(host).searchEditText.text.toString()
        // Looks the page up by the tag "f" plus its position; if no fragment has that tag, the
        // result is null and the update is skipped.
        val f =
            host.childFragmentManager.findFragmentByTag("f$position")
                    as CalendarSearchFragment?
        f?.updateKeyword(keyword)
    }
}
