/*
 * Runs on each status the view model posts: only NORMAL leaves the layout clickable, and only
 * DISABLE dims it.
 */
package app.login

import android.view.View
import androidx.lifecycle.Observer
import com.zalvolia.android.ecp.login.PhoneInputActivity
import com.zalvolia.android.ecp.login.viewmodel.NextStepStatus

/**
 * Shows the next-step button's status: disabled, ready, or loading with the spinning image in
 * place of its text.
 */
class PhoneInputStatusObserver(private val activity: PhoneInputActivity) : Observer<NextStepStatus?> {
    /**
     * A null status matches no case, so the button is disabled at full opacity with its text
     * shown. LOADING is disabled too, but keeps full opacity while the spinner replaces the text.
     */
    override fun onChanged(status: NextStepStatus?) {
        val binding = activity.inputViewbinding
        binding.nextStepLayout.isEnabled = status == NextStepStatus.NORMAL
        binding.nextStepLayout.alpha = if (status == NextStepStatus.DISABLE) 0.5f else 1f
        if (status == NextStepStatus.LOADING) {
            binding.loadingImage.visibility = View.VISIBLE
            binding.nextStepText.visibility = View.GONE
            activity.rotateAnimation.start()
        } else {
            binding.loadingImage.visibility = View.GONE
            binding.nextStepText.visibility = View.VISIBLE
            activity.rotateAnimation.cancel()
        }
    }
}
