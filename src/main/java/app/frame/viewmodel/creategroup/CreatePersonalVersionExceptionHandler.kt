/*
 * Coroutine exception handler for CreatePersonalVersionViewModel. An exception that escapes its
 * coroutine is logged, and Fail is passed to postLiveDataValue with the view model's
 * mutableResult, which observers read through result. The handler is stored in the context under
 * CoroutineExceptionHandler.Key.
 */
package app.frame.viewmodel.creategroup

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.main.frame.impl.viewmodel.CreateResultEnum
import common.livedata.postLiveDataValue
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CreatePersonalVersionExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val viewModel: CreatePersonalVersionViewModel,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A supported proxy result skips both logging and posting.
        if (PatchProxy.proxy(arrayOf<Any?>(context, exception), this, null, false, 12656).isSupported) {
            return
        }
        LogDelegator.w("CreatePersonalVersionViewModel", "createPersonalVersion fail ,errorMsg ${exception.message}")
        postLiveDataValue(viewModel.mutableResult, CreateResultEnum.Fail)
    }
}
