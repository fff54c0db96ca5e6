/*
 * Coroutine exception handler for registering user info. An uncaught exception is logged as a
 * warning, and RegisterResultEnum.Fail is posted to the personal-setting view model's
 * mutableRegisterResult within that model's viewModelScope.
 */
package app.login.viewmodel

import androidx.lifecycle.viewModelScope
import calendar.util.emitInScope
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.login.viewmodel.PersonalSettingViewModel
import com.zalvolia.android.ecp.login.viewmodel.RegisterResultEnum
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RegisterInfoExceptionHandler constructor(
    errorHandler: CoroutineExceptionHandler.Key,
    private val viewModel: PersonalSettingViewModel
) : AbstractCoroutineContextElement(errorHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogDelegator.w("PersonalSettingViewModel", "registerInfo fail, error msg ${exception.message}")
        // The exception itself is not passed on; observers see only Fail.
        viewModel.mutableRegisterResult.emitInScope(viewModel.viewModelScope, value = RegisterResultEnum.Fail)
    }
}
