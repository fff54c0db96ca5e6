package app.login

import app.dialog.LoadingDialog
import app.login.viewmodel.LoginCallback
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.account.api.LoginManagerDelegator
import com.zalvolia.android.ecp.login.InputVerifyCodeFragment
import com.zalvolia.android.ecp.login.view.VerifyCodeEditText

/**
 * A full code signs in with the phone and that code; the loading dialog shows until
 * VerifyLoginResultObserver gets the result.
 */
class VerifyCodeCompleteListener(private val fragment: InputVerifyCodeFragment) : VerifyCodeEditText.OnTextFinishListener {
    override fun onTextFinished(input: String) {
        val context = fragment.context ?: return
        if (fragment.pendingTask == null) {
            fragment.pendingTask = LoadingDialog(context).apply {
                setTip(R.string.global_loading)
                setOnCancelListener(NoOpCancelListener.instance)
            }
        }
        fragment.pendingTask?.show()
        LoginManagerDelegator.loginByPhoneAndAuthCode(fragment._phoneNumber, input, null, LoginCallback(fragment.verifyCodeViewModel))
    }
}
