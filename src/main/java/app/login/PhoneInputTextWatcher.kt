package app.login

import android.text.Editable
import android.text.TextWatcher
import com.zalvolia.android.ecp.login.PhoneInputActivity

/**
 * Keeps the clear icon in step with the phone field's text.
 */
class PhoneInputTextWatcher(private val activity: PhoneInputActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        activity.updateClearIcon()
    }
}
