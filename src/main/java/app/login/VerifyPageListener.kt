package app.login

import com.zalvolia.android.ecp.login.VerifyPageType

/**
 * Told by a verify page which page to show next: password or code input.
 */
interface VerifyPageListener {
    fun onVerifyPageChanged(type: VerifyPageType)
}
