package com.zalvolia.android.ecp.login

import com.bytedance.hotfix.PatchProxy
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.login.viewmodel.RegisterResultEnum
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the register outcome into UI. Fail shows a toast and closes the dialog so the user can
 * retry. Success routes the same way as the skip action.
 */
class RegisterResultCollector(val activity: PersonalSettingActivity) :
    FlowCollector<RegisterResultEnum> {
    override suspend fun emit(value: RegisterResultEnum) {
        if (PatchProxy.proxy(arrayOf<Any>(value), this, null, false, 11598).isSupported) {
            return
        }
        when (value) {
            RegisterResultEnum.Fail -> {
                CenterToast.showTopResToast(R.string.global_operation_fail)
                activity.loadingDialog?.dismiss()
            }
            RegisterResultEnum.Success -> {
                val userInfo = UserInfoDelegate.currentSelfUserInfo()
                if (userInfo?.memberInfoList?.isEmpty() == true) {
                    SmartRouter.buildRoute(activity, "//main_frame/add_role").open()
                } else {
                    SmartRouter.buildRoute(activity, "//app_home").open()
                }
                // The dialog is dismissed after navigation starts, so it stays up until the next
                // route opens.
                activity.loadingDialog?.dismiss()
            }
            else -> {
            }
        }

    }

}
