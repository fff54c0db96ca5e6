/*
 * Stores the trimmed name on the activity after each edit, then has the activity update its submit
 * button, which therefore sees the new value.
 */
package app.login

import android.text.Editable
import android.text.TextWatcher
import com.zalvolia.android.ecp.login.PersonalSettingActivity
import com.zalvolia.android.ecp.login.PersonalSettingActivity.Companion.updateSubmitButtonStatus

/**
 * The typed name becomes the activity's name, and the submit button follows it.
 */
class PersonalNameWatcher(private val activity: PersonalSettingActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null text becomes "" and "  Ann " becomes "Ann", so blank input counts as no name.
        activity.name = s?.toString()?.trim() ?: ""
        activity.updateSubmitButtonStatus()
    }
}
