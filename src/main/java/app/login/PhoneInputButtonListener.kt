package app.login

import app.login.pattern.PatternListener
import com.zalvolia.android.ecp.login.PhoneInputActivity
import com.zalvolia.android.ecp.login.viewmodel.NextStepStatus

/**
 * A full phone number enables the next step; a shorter one disables it again.
 */
class PhoneInputButtonListener(private val activity: PhoneInputActivity) : PatternListener {
    override fun onInputComplete(input: String) {
        activity.viewModel.postNextStepStatus(NextStepStatus.NORMAL)
    }

    override fun onInputIncomplete() {
        activity.viewModel.postNextStepStatus(NextStepStatus.DISABLE)
    }
}
