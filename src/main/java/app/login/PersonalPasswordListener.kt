package app.login

import com.zalvolia.android.ecp.login.PersonalSettingActivity
import com.zalvolia.android.ecp.login.PersonalSettingActivity.Companion.updateSubmitButtonStatus
import com.zalvolia.android.ecp.login.view.PasswordEditText

/**
 * The typed password becomes the activity's password, and the submit button follows it.
 */
class PersonalPasswordListener(private val activity: PersonalSettingActivity) : PasswordEditText.TextChangeListener {
    override fun onTextChange(text: String) {
        activity.password = text
        activity.updateSubmitButtonStatus()
    }
}
