/*
 * Marks the event-creation form as changed on every edit of the watched field, and shows clearText
 * only while that field holds non-blank text.
 */
package app.calendar.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zalvolia.android.ecp.calendar.impl.widget.CreateEventDialogFragment

class SearchHintTextWatcher(val fragment: CreateEventDialogFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Deletions count too, so emptying the field still leaves hasChanged true.
        fragment.hasChanged = true
    }

    override fun afterTextChanged(s: Editable?) {
        // trim makes whitespace-only input hide the button; INVISIBLE keeps its layout space.
        if (s.toString().trim().isEmpty()) {
            CreateEventDialogFragment.getBindingOf(fragment).clearText.visibility = View.INVISIBLE
        } else {
            // Skips the write when the button is already visible.
            if (CreateEventDialogFragment.getBindingOf(fragment).clearText.visibility != View.VISIBLE) {
                CreateEventDialogFragment.getBindingOf(fragment).clearText.visibility = View.VISIBLE
            }
        }
    }
}
