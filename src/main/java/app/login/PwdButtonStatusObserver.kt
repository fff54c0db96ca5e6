/*
 * Turns each password button status into the state of the password screen: whether the input
 * layout and the password field accept input, whether the loading image or the next-step text is
 * visible, and whether the rotation animator runs. NORMAL, DISABLE and LOADING each set all of
 * these; any other value, including null, sets all but the field's enable flag. The whole update
 * is skipped when PatchProxy.proxy reports the call as supported.
 */
package app.login

import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.login.InputPwdFragment
import com.zalvolia.android.ecp.login.viewmodel.PwdButtonStatus

class PwdButtonStatusObserver(private val fragment: InputPwdFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // null passes this cast; a value of any other type throws ClassCastException.
        val status = value as PwdButtonStatus?

        if (PatchProxy.proxy(
                arrayOf(fragment, status),
                null,
                null,
                true,
                11564
            ).isSupported
        ) {
            return
        }

        // A null status falls to else, which matches NORMAL except that the password input's own
        // enabled flag is left as it was.
        when (status) {
            // NORMAL re-enables both the layout and the field, undoing what LOADING turned off.
            PwdButtonStatus.NORMAL -> {
                fragment.pwdBinding.passwordInputLayout.isEnabled = true
                fragment.pwdBinding.passwordInput.setPwdInputEnable(true)
                fragment.pwdBinding.loadingImage.visibility = View.GONE
                fragment.pwdBinding.nextStepText.visibility = View.VISIBLE
                fragment.rotateAnimatorLazy.value.cancel()
            }
            // DISABLE turns off only the layout; the field's own enable flag stays true, unlike
            // LOADING.
            PwdButtonStatus.DISABLE -> {
                fragment.pwdBinding.passwordInputLayout.isEnabled = false
                fragment.pwdBinding.passwordInput.setPwdInputEnable(true)
                fragment.pwdBinding.loadingImage.visibility = View.GONE
                fragment.pwdBinding.nextStepText.visibility = View.VISIBLE
                fragment.rotateAnimatorLazy.value.cancel()
            }
            // LOADING locks both, swaps the next-step text for the loading image and starts the
            // rotation, which every other branch cancels.
            PwdButtonStatus.LOADING -> {
                fragment.pwdBinding.passwordInputLayout.isEnabled = false
                fragment.pwdBinding.passwordInput.setPwdInputEnable(false)
                fragment.pwdBinding.loadingImage.visibility = View.VISIBLE
                fragment.pwdBinding.nextStepText.visibility = View.GONE
                fragment.rotateAnimatorLazy.value.start()
            }
            else -> {
                fragment.pwdBinding.passwordInputLayout.isEnabled = true
                fragment.pwdBinding.loadingImage.visibility = View.GONE
                fragment.pwdBinding.nextStepText.visibility = View.VISIBLE
                fragment.rotateAnimatorLazy.value.cancel()
            }
        }
    }
}
