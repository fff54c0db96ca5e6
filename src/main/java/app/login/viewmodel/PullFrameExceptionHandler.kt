/*
 * Coroutine exception handler for the frame pull. An uncaught exception is logged as a warning and
 * turned into a Fail result on the view model's frameResult, so observers see the same outcome as
 * a failed callback.
 */
package app.login.viewmodel

import app.common.livedata.emit
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.login.viewmodel.PullFrameResultEnum
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key passed in becomes this element's context key; CoroutineExceptionHandler.Key is the key
 * coroutines use to find an exception handler.
 */
class PullFrameExceptionHandler constructor(
    errorHandler: CoroutineExceptionHandler.Key,
    private val viewModel: PhoneInputViewModel
) : AbstractCoroutineContextElement(errorHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogDelegator.w(
            "PhoneInputViewModel",
            "pullMainFrameByVisitor fail, errorMsg ${exception.message}"
        )
        viewModel.frameResult.emit(PullFrameResultEnum.Fail)
    }
}
