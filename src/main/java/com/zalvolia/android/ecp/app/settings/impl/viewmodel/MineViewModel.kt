/*
 * Exposes the result of UserInfoDelegate.currentSelfUserInfo() as a StateFlow. The flow is seeded
 * on construction and re-read and emitted each time the registered change listener fires. The
 * listener is removed in onCleared.
 */
package com.zalvolia.android.ecp.app.settings.impl.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalvolia.android.ecp.model.UserInfo
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import com.zalvolia.android.ecp.userinfo.UserinfoManagerDelegate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MineViewModel : ViewModel() {

    private val userInfoState = MutableStateFlow(
        UserInfoDelegate.currentSelfUserInfo()
    )
    val userInfoFlow: StateFlow<UserInfo?> = userInfoState


    // Reloads the current user info whenever it changes.
    private val _userInfoChangeListener: (UserInfo?) -> Unit = {
        refreshData()
    }

    init {
        UserinfoManagerDelegate.registerUserInfoChangeListener(_userInfoChangeListener)
    }

    private fun refreshData() {
        // Launched in viewModelScope, so a change arriving after onCleared is not emitted.
        // StateFlow does not re-deliver a value equal to the current one.
        viewModelScope.launch {
            userInfoState.emit(UserInfoDelegate.currentSelfUserInfo())
        }
    }

    override fun onCleared() {
        super.onCleared()
        UserinfoManagerDelegate.unRegisterUserInfoChangeListener(_userInfoChangeListener)
    }

}
