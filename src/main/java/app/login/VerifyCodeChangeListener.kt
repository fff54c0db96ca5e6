/*
 * Logs each change to the verification code under the fragment's tag, recording only the code's
 * length and not its digits.
 */
package app.login

import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.login.InputVerifyCodeFragment
import com.zalvolia.android.ecp.login.view.VerifyCodeEditText

/**
 * Follows the code as it is typed.
 */
class VerifyCodeChangeListener(private val fragment: InputVerifyCodeFragment) : VerifyCodeEditText.OnInputProcessListener {
    override fun onInputProcess(input: String) {
        LogDelegator.i("InputVerifyCodeFragment", "verify code input length ${input.length}")
    }
}
