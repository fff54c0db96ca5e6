/*
 * Any text change marks the settings fragment as changed, so the back key asks for confirmation,
 * and refreshes a character counter out of 200.
 */
package app.calendar.dialog

import android.text.Editable
import android.text.TextWatcher
import com.zalvolia.android.ecp.calendar.impl.widget.SettingDialogFragment

class SettingTextWatcher(private val fragment: SettingDialogFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.colorChanged = true
    }

    override fun afterTextChanged(s: Editable) {
        // Thirty-seven characters display as "37/200". The counter does not limit input.
        fragment.binding.numText.text = "${s.length}/200"
    }
}
