/*
 * Starts a new cycle: it clears the committed flag and replaces state with fresh data.
 */
package com.zalvolia.android.ecp.webview.quality

import app.util.concurrent.WebQualityData

class ResetStateTask(
    private val transaction: WebQualityTransaction
) : () -> Unit {
    override fun invoke() {
        transaction.committed.set(false)
        transaction.state = WebQualityData()
    }
}
