/*
 * Reports a failed group-creation coroutine. It logs the uncaught exception's message as a warning
 * and posts Fail to the view model's createGroupStatus event, so observers learn of the failure
 * when the job dies.
 */
package im.classgroup.create

import calendar.util.CalendarUtils
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.im.impl.classgroup.viewmodel.CreateGroupStatusEnum
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CreateGroupExceptionHandler(key: CoroutineExceptionHandler.Key, private val viewModel: CreateGroupViewModel): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogDelegator.w("CreateClassGroupViewModel", "create Group fail, errorMsg is ${exception.message}")
        CalendarUtils.postLiveDataValue(viewModel.createGroupStatus, CreateGroupStatusEnum.Fail)
    }
}
