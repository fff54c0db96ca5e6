/*
 * Reacts to edits in the dialog's search field. It shows the clear button only while the trimmed
 * text is non-empty, and it passes that text to the page the pager currently shows. If that page
 * has not been created yet, the update is skipped.
 */
package app.calendar.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.calendar.impl.widget.CalendarSearchFragment

class SearchTextWatcher(
    private val owner: CreateCalendarDialogFragment
): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (PatchProxy.proxy(arrayOf<Any?>(s), this, null, false, 3419).isSupported) {
            return
        }
        // Trimmed once, so the same value decides the button's visibility and is what the page
        // receives. Leading and trailing spaces never reach a search.
        val keyword = s.toString().trim()
        if (keyword.isEmpty()) {
            owner.getBinding().clearText.visibility = View.INVISIBLE
        } else {
            // Only writes the visibility when it actually changes.
            if (owner.getBinding().clearText.visibility != View.VISIBLE) {
                owner.getBinding().clearText.visibility = View.VISIBLE
            }
        }
        // FragmentStateAdapter tags its pages with "f" + item id
        val fragment =
            owner.childFragmentManager.findFragmentByTag("f${owner.getBinding().viewPager.currentItem}") as CalendarSearchFragment?
        fragment?.updateKeyword(keyword)
    }

}
