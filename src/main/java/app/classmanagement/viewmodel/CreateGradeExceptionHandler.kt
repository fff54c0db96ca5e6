/*
 * Reports an uncaught failure of the class-creation coroutine. It sits in the coroutine context
 * under the exception-handler key passed in. It logs the throwable under the CreateGradeViewModel
 * tag and posts FAIL to the view model's createResult, so observers see the attempt end.
 */
package app.classmanagement.viewmodel

import calendar.util.CalendarUtils
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.classmanagement.impl.viewmodel.CreateResultEnum
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CreateGradeExceptionHandler(key: CoroutineExceptionHandler.Key, val viewModel: CreateGradeViewModel): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // When PatchProxy reports the call as supported, neither the log nor the FAIL post
        // happens.
        if (PatchProxy.proxy(arrayOf<Any>(context, exception), this, null, false, 5289).isSupported) {
            return
        }
        LogDelegator.e("CreateGradeViewModel", exception, exception.message ?: "")
        CalendarUtils.postLiveDataValue(viewModel.createResult, CreateResultEnum.FAIL)
    }
}
