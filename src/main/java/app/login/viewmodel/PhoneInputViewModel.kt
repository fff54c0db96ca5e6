/*
 * Holds the phone-input screen's observable state: the next-step status posted through
 * postNextStepStatus and the frame-pull result. When constructed, frameResultLiveData refers to
 * the same MutableLiveData object as frameResult.
 */
package app.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.livedata.emit
import com.zalvolia.android.ecp.login.viewmodel.NextStepStatus
import com.zalvolia.android.ecp.login.viewmodel.PullFrameResultEnum
import kotlinx.coroutines.Job

class PhoneInputViewModel : ViewModel() {
    var job: Job? = null
    var nextStatus = MutableLiveData<NextStepStatus>()
    var frameResult = MutableLiveData<PullFrameResultEnum>()
    val frameResultLiveData: MutableLiveData<PullFrameResultEnum> = frameResult

    fun postNextStepStatus(status: NextStepStatus) {
        nextStatus.emit(status)
    }
}
