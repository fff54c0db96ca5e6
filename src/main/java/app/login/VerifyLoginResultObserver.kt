/*
 * Handles the outcome of a verify-code login for an InputVerifyCodeFragment. Each result first
 * dismisses the fragment's pending task. On success the hosting activity closes with RESULT_OK.
 * New users then go to the new-person setting page, and returning users go to add-role or home
 * depending on their member list. After that, every unfinished PhoneInputActivity on the stack is
 * finished. A failure shows a toast and either marks the typed code as wrong or clears it.
 */
package app.login

import android.app.Activity
import androidx.lifecycle.Observer
import com.bytedance.edu.activitystack.api.EduActivityStack
import com.bytedance.hotfix.PatchProxy
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.login.InputVerifyCodeFragment
import com.zalvolia.android.ecp.login.PhoneInputActivity
import com.zalvolia.android.ecp.login.viewmodel.VerifyLoginResultEnum
import com.zalvolia.android.ecp.ui.extension.getString
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate

class VerifyLoginResultObserver(private val fragment: InputVerifyCodeFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // null passes this cast; a value that is not a VerifyLoginResultEnum throws
        // ClassCastException.
        val vlre = value as VerifyLoginResultEnum?

        if (PatchProxy.proxy(
                arrayOf(fragment, vlre),
                null,
                null,
                true,
                11583
            ).isSupported
        ) {
            return
        }

        // Dismissal happens before the branch, so it applies to every value, including null and
        // failures.
        fragment.pendingTask?.dismiss()
        // A null result matches no branch, so only the dismissal above takes effect.
        when (vlre) {
            VerifyLoginResultEnum.SUCCESS -> {
                val activity = fragment.activity
                // If the fragment is detached, activity is null and success does nothing beyond
                // the dismissal.
                if (activity != null) {
                    fragment.activity?.setResult(Activity.RESULT_OK)
                    activity.finish()

                    // New users go straight to the new-person setting page, with no member-role
                    // check.
                    if (!fragment.verifyCodeViewModel.isOldUser) {
                        SmartRouter.buildRoute(activity, "//login/new_person_setting").open()
                    } else {
                        // Users without any member role are sent to add one first
                        val userInfo = UserInfoDelegate.currentSelfUserInfo()
                        val memberInfoList = userInfo?.memberInfoList
                        // Only a non-null, empty member list leads to add_role; missing user info
                        // or a missing list goes to app_home.
                        if (userInfo != null && memberInfoList != null && memberInfoList.size == 0) {
                            SmartRouter.buildRoute(activity, "//main_frame/add_role").open()
                        } else {
                            SmartRouter.buildRoute(activity, "//app_home").open()
                        }
                    }

                    // The isFinishing check skips activities already closing, including the host
                    // finished above if it is a PhoneInputActivity.
                    for (act in EduActivityStack.getActivityStack().orEmpty()) {
                        if (!act.isFinishing && act is PhoneInputActivity) {
                            act.finish()
                        }
                    }
                }
            }
            VerifyLoginResultEnum.FAIL_FOR_ERROR_CODE -> {
                // FAIL_FOR_ERROR_CODE keeps the typed code and marks it as an error; FAIL_FOR_OTHER_REASON clears it
                // instead.
                fragment.verifyCodeBinding.verifyCodeInput.setError()
                CenterToast.showTopResToast(R.string.login_verify_valid_verify_code)
            }
            VerifyLoginResultEnum.FAIL_FOR_OTHER_REASON -> {
                CenterToast.showTopToast(getString(R.string.login_retry_again))
                fragment.verifyCodeBinding.verifyCodeInput.clearText()
            }
            else -> {
            }
        }
    }
}
