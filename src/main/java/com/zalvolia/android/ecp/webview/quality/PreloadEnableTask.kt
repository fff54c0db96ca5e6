/*
 * Records on the current state whether the page was preloaded, as 1 or 0.
 */
package com.zalvolia.android.ecp.webview.quality

class PreloadEnableTask(
    private val transaction: WebQualityTransaction,
    private val isPreload: Boolean
) : () -> Unit {
    override fun invoke() {
        val data = transaction.state ?: return
        data.dimensions.isPagePreload.value = if (isPreload) 1 else 0
    }
}
