package app.login

import com.zalvolia.android.ecp.login.PersonalSettingActivity
import com.zalvolia.android.ecp.login.PersonalSettingActivity.Companion.updateSubmitButtonStatus
import com.zalvolia.android.ecp.login.view.PasswordEditText

/**
 * The typed confirmation becomes the activity's confirmPassword, and the submit button follows it.
 */
class PersonalConfirmPasswordListener(private val activity: PersonalSettingActivity) : PasswordEditText.TextChangeListener {
    override fun onTextChange(text: String) {
        activity.confirmPassword = text
        activity.updateSubmitButtonStatus()
    }
}
