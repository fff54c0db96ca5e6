/*
 * Saves a new user name and, when one is given, a password, then reports the outcome through
 * registerResult. registerInfo runs two callback-based calls in strict order, each wrapped so the
 * coroutine suspends until its callback resumes it. A failed name save stops everything and emits
 * Fail. The local user info is updated only after the remote save succeeds. buttonStatus is
 * independent and changes only through updateButtonStatus.
 */
package com.zalvolia.android.ecp.login.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.viewmodel.RegisterUserNameCallback
import app.login.viewmodel.SetPasswordCallback
import com.zalvolia.android.ecp.account.api.LoginManagerDelegator
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.login.tracker.EcpLoginTracker
import com.zalvolia.android.ecp.model.UpdateUserInfoReq
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class PersonalSettingViewModel : ViewModel() {

    var job: Job? = null

    // 按钮状态
    private val mutableButtonStatus = MutableStateFlow(ButtonStatusEnum.Disable)
    val buttonStatus: StateFlow<ButtonStatusEnum> = mutableButtonStatus

    // 注册结果
    val mutableRegisterResult = MutableStateFlow(RegisterResultEnum.NotStart)
    val registerResult: StateFlow<RegisterResultEnum> = mutableRegisterResult

    /**
     * Emits in viewModelScope, so the call returns at once and is dropped if the ViewModel is
     * cleared.
     */
    fun updateButtonStatus(buttonStatusEnum: ButtonStatusEnum) {
        viewModelScope.launch {
            mutableButtonStatus.emit(buttonStatusEnum)
        }
    }

    suspend fun registerInfo(name: String, password: String) {
        // 保存名字
        val nameSaveResult = suspendCancellableCoroutine<Boolean> {
            val imUserInfoRequest = UpdateUserInfoReq().apply {
                this.name = name
            }
            EcpLoginTracker.startUserConfigTrack()
            IMApi.IMApiHelper.getAccountService().updateUserInfo(
                imUserInfoRequest,
                RegisterUserNameCallback(it)
            )
        }

        // On failure neither the local name nor the password is touched.
        if (!nameSaveResult) {
            // 保存名字失败
            mutableRegisterResult.emit(RegisterResultEnum.Fail)
            return
        }

        // 更新本地用户名
        updateLocalUserName(name)

        // An empty password means a name-only update, which already succeeded, so Success is
        // emitted here.
        if (TextUtils.isEmpty(password)) {
            mutableRegisterResult.emit(RegisterResultEnum.Success)
            return
        }
        // 设置密码
        val setPasswordResult = suspendCancellableCoroutine<Boolean> {
            EcpLoginTracker.startUserConfigTrack()
            LoginManagerDelegator.setPassword(password, SetPasswordCallback(it))
        }
        if (setPasswordResult) {
            // 设置密码成功
            mutableRegisterResult.emit(RegisterResultEnum.Success)
        } else {
            // 设置密码失败
            mutableRegisterResult.emit(RegisterResultEnum.Fail)
        }
    }

    private fun updateLocalUserName(name: String) {
        // With no current user info, the local name is left unchanged without any error.
        UserInfoDelegate.currentSelfUserInfo()?.apply {
            this.username = name
            UserInfoDelegate.updateCurrentUserInfo(this)
        }
    }

}
