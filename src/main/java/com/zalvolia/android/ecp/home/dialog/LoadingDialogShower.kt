/*
 * Function object that shows whatever LoadingDialog it is given.
 */
package com.zalvolia.android.ecp.home.dialog

import app.dialog.LoadingDialog

object LoadingDialogShower: (LoadingDialog)->Unit {
    override fun invoke(dialog: LoadingDialog) {
        dialog.show()
    }
}
