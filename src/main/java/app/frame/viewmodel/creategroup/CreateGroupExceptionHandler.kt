/*
 * Coroutine exception handler for CreateGroupViewModel's create coroutine. An exception that
 * escapes that coroutine is logged and mapped to NormalGroupStatusEnum.FAIL on the view model's
 * mutableStatus, so observers of status see the failure instead of staying in their last state.
 */
package app.frame.viewmodel.creategroup

import androidx.lifecycle.viewModelScope
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.main.frame.impl.viewmodel.NormalGroupStatusEnum
import calendar.util.emitInScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CreateGroupExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val viewModel: CreateGroupViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A supported proxy result skips both the log and the FAIL emission.
        if (PatchProxy.proxy(arrayOf<Any?>(context, exception), this, null, false, 12637).isSupported) {
            return
        }
        LogDelegator.w("CreateGroupViewModel", "startCreateGroup fail, errorMsg ${exception.message}")
        viewModel.mutableStatus.emitInScope(viewModel.viewModelScope, value = NormalGroupStatusEnum.FAIL)
    }
}
