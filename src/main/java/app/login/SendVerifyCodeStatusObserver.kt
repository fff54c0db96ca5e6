/*
 * Switches the verify-code screen between the resend prompt and the seconds countdown as the send
 * status changes. On COUNT_DOWN it also starts, at most once while the view model's counting flag
 * is set, a timer that runs CountdownTask every second on the view model. Any other status,
 * including null, changes nothing.
 */
package app.login

import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.login.InputVerifyCodeFragment
import com.zalvolia.android.ecp.login.viewmodel.SendVerifyCodeStatus
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer
import java.util.concurrent.atomic.AtomicInteger
import app.login.viewmodel.CountdownTask

class SendVerifyCodeStatusObserver(private val fragment: InputVerifyCodeFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val status = value as SendVerifyCodeStatus?

        if (PatchProxy.proxy(
                arrayOf(fragment, status),
                null,
                null,
                true,
                11587
            ).isSupported
        ) {
            return
        }

        when (status) {
            SendVerifyCodeStatus.UNSENT -> {
                fragment.verifyCodeBinding.obtainCodeAgainDescText.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the seconds text's space in the layout.
                fragment.verifyCodeBinding.obtainCodeAgainAfterSecondsDescText.visibility = View.INVISIBLE
            }
            SendVerifyCodeStatus.COUNT_DOWN -> {
                fragment.verifyCodeBinding.obtainCodeAgainDescText.visibility = View.GONE
                fragment.verifyCodeBinding.obtainCodeAgainAfterSecondsDescText.visibility = View.VISIBLE

                val viewModel = fragment.verifyCodeViewModel
                // For example, a retryDuration of 60 and a countDown of 15 give 45 seconds; a
                // result of exactly 0 becomes 60 below.
                val seconds = fragment.verifyCodeViewModel.retryDuration - fragment.countDown
                // Start the resend countdown only once; zero falls back to 60 seconds
                if (!PatchProxy.proxy(arrayOf<Any>(seconds), viewModel, null, false, 11847).isSupported &&
                    !viewModel.counting
                ) {
                    // counting is set before scheduling, so a repeated COUNT_DOWN while it stays
                    // true skips this whole block.
                    viewModel.counting = true
                    // Any earlier timer is cancelled before being replaced, so its task stops
                    // scheduling further ticks.
                    viewModel.countdownTimer?.cancel()
                    viewModel.countdownTimer = PthreadTimer()
                    viewModel.countdownSeconds = AtomicInteger(if (seconds == 0) 60 else seconds)
                    // A delay of 0 runs the first tick at once, then one every 1000 ms.
                    viewModel.countdownTimer?.scheduleAtFixedRate(CountdownTask(viewModel), 0L, 1000L)
                }
            }
            else -> {
            }
        }
    }
}
