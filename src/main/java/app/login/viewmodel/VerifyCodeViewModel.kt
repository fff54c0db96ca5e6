/*
 * Holds the verify-code screen state: send status, login result and the resend countdown, each
 * exposed as LiveData. A Timer held in countdownTimer calls countdown() each time CountdownTask
 * runs. The login and send-code callbacks write retryDuration and isOldUser here. Clearing the
 * view model cancels the timer.
 */
package app.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.login.viewmodel.SendVerifyCodeStatus
import com.zalvolia.android.ecp.login.viewmodel.VerifyLoginResultEnum
import common.livedata.postLiveDataValue
import java.util.Timer
import java.util.concurrent.atomic.AtomicInteger

internal const val TAG = "VerifyCodeViewModel"

private const val RESEND_DURATION = 60

class VerifyCodeViewModel : ViewModel() {
    var countdownTimer: Timer? = null

    var counting = false
    var countdownSeconds = AtomicInteger(RESEND_DURATION)
    var sendCodeStatus: MutableLiveData<SendVerifyCodeStatus> = MutableLiveData()
    var verifyResult: MutableLiveData<VerifyLoginResultEnum> = MutableLiveData()
    var countdownLiveData: MutableLiveData<Int> = MutableLiveData()
    var retryDuration: Int = RESEND_DURATION
    var isOldUser: Boolean = true

    /**
     * 执行倒计时逻辑
     */
    fun countdown() {
        // The value is posted before it is decremented, so a count starting at 60 shows 60 down to
        // 0. The tick that posts 0 stops the timer and leaves countdownSeconds at -1.
        val leftTime = countdownSeconds.get()
        postLiveDataValue(countdownLiveData, leftTime)
        countdownSeconds.decrementAndGet()
        if (leftTime <= 0) {
            cancelCountdown()
        }
    }

    /**
     * 停止计时器
     */
    fun cancelCountdown() {
        // counting is cleared even when no timer was ever set.
        countdownTimer?.cancel()
        this.counting = false
    }

    /**
     * 更新验证码发送状态
     */
    fun updateVerifyCodeStatus(status: SendVerifyCodeStatus) {
        LogDelegator.i(TAG, "updateVerifyCodeStatus $status")
        postLiveDataValue(sendCodeStatus, status)
    }

    override fun onCleared() {
        super.onCleared()
        cancelCountdown()
    }
}
