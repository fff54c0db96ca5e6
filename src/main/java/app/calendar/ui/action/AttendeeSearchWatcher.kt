/*
 * Drives the attendee search from the search box text. After each change it trims the text and
 * hides the clear button when nothing is left, showing it otherwise. Then, unless a fragment-level
 * hotfix hook takes over, it asks the view model for attendees that match the new keyword.
 */
package app.calendar.ui.action

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.AddAttendeeFragment

class AttendeeSearchWatcher(private val fragment: AddAttendeeFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(s),
                this,
                null,
                false,
                2121
            ).isSupported
        ) {
            return
        }
        // A null Editable turns into the string "null" here, so it counts as a non-empty keyword.
        val keyword = s.toString().trim()
        if (keyword.isEmpty()) {
            AddAttendeeFragment.bindingOf(fragment).clearText.setVisibility(View.INVISIBLE)
        } else {
            // Visibility is set only when it differs, which avoids redundant calls on every
            // keystroke.
            if (AddAttendeeFragment.bindingOf(fragment).clearText.getVisibility() != View.VISIBLE) {
                AddAttendeeFragment.bindingOf(fragment).clearText.setVisibility(View.VISIBLE)
            }
        }

        if (PatchProxy.proxy(
                arrayOf<Any?>(keyword),
                fragment,
                null,
                false,
                2167
            ).isSupported
        ) {
            return
        }
        // Comparing with the stored searchKeyword skips repeat fetches: typing a trailing space
        // after "ab" still trims to "ab", so no new request is sent.
        if (keyword != fragment.searchKeyword) {
            fragment.searchKeyword = keyword
            fragment.addAttendeeViewModel.fetchAttendeeList(keyword)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
