package com.zalvolia.android.ecp.app.settings.impl.viewmodel

import com.bytedance.edu.log.api.LogDelegator
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Context element for the settings screen's user config refresh: a failure is only logged.
 */
class RefreshUserConfigExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        LogDelegator.w("AppSettingsViewModel", "refreshUserConfig fail, error message ${throwable.message}")
    }
}
