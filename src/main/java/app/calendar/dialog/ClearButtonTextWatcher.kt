/*
 * Marks the event-creation form as changed on every edit of the watched field, and shows
 * locationClear only while that field holds non-blank text.
 */
package app.calendar.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zalvolia.android.ecp.calendar.impl.widget.CreateEventDialogFragment

class ClearButtonTextWatcher(val fragment: CreateEventDialogFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Any edit, including a deletion, sets hasChanged, which BackKeyListener reads to decide
        // whether to ask before closing.
        fragment.hasChanged = true
    }

    override fun afterTextChanged(s: Editable?) {
        // Whitespace-only text counts as empty, so "  " hides the button; INVISIBLE keeps its
        // layout space.
        if (s.toString().trim().isEmpty()) {
            CreateEventDialogFragment.getBindingOf(fragment).locationClear.visibility = View.INVISIBLE
        } else {
            // Visibility is written only when it differs from VISIBLE.
            if (CreateEventDialogFragment.getBindingOf(fragment).locationClear.visibility != View.VISIBLE) {
                CreateEventDialogFragment.getBindingOf(fragment).locationClear.visibility = View.VISIBLE
            }
        }
    }

}
