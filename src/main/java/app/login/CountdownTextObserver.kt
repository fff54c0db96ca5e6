/*
 * Observes the verify-code countdown, formats each seconds value into a hint, colours its leading
 * part and shows it; a value of zero also sends the status back to UNSENT.
 */
package app.login

import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.login.InputVerifyCodeFragment
import com.zalvolia.android.ecp.login.viewmodel.SendVerifyCodeStatus
import com.zalvolia.android.ecp.ui.extension.getString

class CountdownTextObserver(private val fragment: InputVerifyCodeFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // null passes this cast, but any value that is not an Int throws ClassCastException before
        // the proxy check runs.
        val seconds = value as Int?

        if (PatchProxy.proxy(
                arrayOf(fragment, seconds),
                null,
                null,
                true,
                11577
            ).isSupported
        ) {
            return
        }

        val hint = getString(R.string.login_obtain_verify_code_after_seconds, seconds)
        // Zero resets the status, but the hint below is still built and shown for that same value.
        if (seconds != null && seconds == 0) {
            fragment.verifyCodeViewModel.updateVerifyCodeStatus(
                SendVerifyCodeStatus.UNSENT
            )
        }
        // Highlight the leading seconds part up to and including the first 's'
        val spannableString = SpannableString(hint)
        // If the hint has no 's', indexOf gives -1 and the span covers 0 to 0, so nothing is
        // coloured; for a hint starting "45s", index is 2 and the first three characters are
        // coloured.
        val index = hint.indexOf('s')
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(fragment.requireContext(), R.color.ecp_common_text_1)),
            0, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        fragment.verifyCodeBinding.obtainCodeAgainAfterSecondsDescText.text = spannableString
    }
}
