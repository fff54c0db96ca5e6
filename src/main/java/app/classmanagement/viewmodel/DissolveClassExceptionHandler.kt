/*
 * Handles an uncaught failure of the dissolve-class coroutine of EditClassInfoViewModel. It is
 * installed under the exception-handler key passed in. It logs a warning carrying the exception
 * message and posts FAIL to the view model's dissolveStatus, so observers of that LiveData learn
 * the dissolve ended.
 */
package app.classmanagement.viewmodel

import calendar.util.CalendarUtils
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.classmanagement.impl.viewmodel.EditClassInfoViewModel
import com.zalvolia.android.ecp.classmanagement.impl.viewmodel.OperationStatusEnum
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class DissolveClassExceptionHandler(key: CoroutineExceptionHandler.Key, val viewModel: EditClassInfoViewModel): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A supported PatchProxy result skips both the warning and the FAIL post.
        if (PatchProxy.proxy(arrayOf<Any>(context, exception), this, null, false, 5303).isSupported) {
            return
        }
        LogDelegator.w("EditClassInfoViewModel", "dissolveClass fail, error msg ${exception.message}")
        CalendarUtils.postLiveDataValue(viewModel.dissolveStatus, OperationStatusEnum.FAIL)
    }
}
