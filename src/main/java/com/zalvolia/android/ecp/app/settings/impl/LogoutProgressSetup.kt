/*
 * Sets the logging-out tip on a loading dialog and then shows it.
 */
package com.zalvolia.android.ecp.app.settings.impl

import com.zalvolia.android.ecp.R
import app.dialog.LoadingDialog

object LogoutProgressSetup : (LoadingDialog) -> Unit {
    override fun invoke(dialog: LoadingDialog) {
        dialog.setTip(R.string.app_settings_logout_ing)
        dialog.show()
    }
}
