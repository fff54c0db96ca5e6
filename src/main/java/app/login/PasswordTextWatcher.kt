package app.login

import com.zalvolia.android.ecp.login.InputPwdFragment
import com.zalvolia.android.ecp.login.view.PasswordEditText
import com.zalvolia.android.ecp.login.viewmodel.PwdButtonStatus

/**
 * A typed password enables the login button; an empty one disables it again.
 */
class PasswordTextWatcher(private val fragment: InputPwdFragment) : PasswordEditText.TextChangeListener {
    override fun onTextChange(text: String) {
        fragment.getPwdViewModel().postPwdButtonStatus(if (text.isEmpty()) PwdButtonStatus.DISABLE else PwdButtonStatus.NORMAL)
    }
}
