/*
 * Handles the outcome of a password login for an InputPwdFragment. On success it closes the
 * hosting activity with RESULT_OK, opens either the add-role route or the home route depending on
 * the current user's member list, then finishes every PhoneInputActivity on the activity stack
 * that is not already finishing. On a failure it shows a toast and posts DISABLE as the password
 * button status.
 */
package app.login

import android.app.Activity
import androidx.lifecycle.Observer
import com.bytedance.edu.activitystack.api.EduActivityStack
import com.bytedance.hotfix.PatchProxy
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.login.InputPwdFragment
import com.zalvolia.android.ecp.login.PhoneInputActivity
import com.zalvolia.android.ecp.login.viewmodel.PwdButtonStatus
import com.zalvolia.android.ecp.model.UserInfo
import com.zalvolia.android.ecp.ui.extension.getString
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import app.login.viewmodel.PwdLoginResult
import com.zalvolia.android.ecp.login.viewmodel.PwdLoginResultEnum

class PwdLoginResultObserver(private val fragment: InputPwdFragment) : Observer<Any> {

    override fun onChanged(value: Any) {
        // A value that is not a PwdLoginResult throws ClassCastException here.
        val result = value as PwdLoginResult

        if (PatchProxy.proxy(
                arrayOf(fragment, result),
                null,
                null,
                true,
                11561
            ).isSupported
        ) {
            return
        }

        when (result.resultEnum) {
            PwdLoginResultEnum.SUCCESS -> {
                val activity = fragment.activity
                // If the fragment is detached, activity is null and a successful result does
                // nothing at all.
                if (activity != null) {
                    fragment.activity?.setResult(Activity.RESULT_OK)
                    activity.finish()

                    // Users without any member role are sent to add one first
                    val info: UserInfo? = UserInfoDelegate.currentSelfUserInfo()
                    val memberInfoList = info?.memberInfoList
                    // Only a non-null, empty member list leads to add_role; missing user info or a
                    // missing list falls to app_home.
                    if (info != null && memberInfoList != null && memberInfoList.size == 0) {
                        SmartRouter.buildRoute(activity, "//main_frame/add_role").open()
                    } else {
                        SmartRouter.buildRoute(activity, "//app_home").open()
                    }

                    // This runs after the new route is opened; the isFinishing check skips
                    // activities already closing, including the host finished above if it is a
                    // PhoneInputActivity.
                    for (act in EduActivityStack.getActivityStack().orEmpty()) {
                        if (act is PhoneInputActivity && !act.isFinishing) {
                            act.finish()
                        }
                    }
                }
            }
            PwdLoginResultEnum.FAIL_FOR_ERROR_PWD -> {
                // A wrong password clears the typed password, while FAIL_FOR_OTHER_REASON leaves
                // it in place.
                fragment.pwdBinding.passwordInput.reset()
                fragment.getPwdViewModel().postPwdButtonStatus(PwdButtonStatus.DISABLE)
                CenterToast.showTopResToast(R.string.login_pw_valid_pw)
            }
            PwdLoginResultEnum.FAIL_FOR_OTHER_REASON -> {
                CenterToast.showTopToast(getString(R.string.login_retry_again))
                fragment.getPwdViewModel().postPwdButtonStatus(PwdButtonStatus.DISABLE)
            }
        }
    }
}
