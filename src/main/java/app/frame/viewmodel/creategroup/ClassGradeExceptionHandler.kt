/*
 * Supplies the coroutine exception handler for a ClassGradeSelectViewModel coroutine: an uncaught
 * failure is logged as a warning and becomes a Fail value on the view model's createGroupStatus,
 * emitted through emitInScope on viewModelScope. The key argument goes to
 * AbstractCoroutineContextElement, so the element sits under CoroutineExceptionHandler.Key, where
 * coroutines look up their handler.
 */
package app.frame.viewmodel.creategroup

import androidx.lifecycle.viewModelScope
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.main.frame.impl.viewmodel.ClassGradeSelectViewModel
import com.zalvolia.android.ecp.main.frame.impl.viewmodel.LoadDataStatusEnum
import calendar.util.emitInScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Logs a failed class/grade load and marks the load status as failed.
 */
class ClassGradeExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val viewModel: ClassGradeSelectViewModel,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // When the proxy reports the call as supported, nothing is logged or emitted.
        if (PatchProxy.proxy(arrayOf<Any?>(context, exception), this, null, false, 12625).isSupported) {
            return
        }
        LogDelegator.w("ClassGradeSelectViewModel", "enterCreateGroup, message ${exception.message}")
        viewModel.createGroupStatus.emitInScope(viewModel.viewModelScope, value = LoadDataStatusEnum.Fail)
    }
}
