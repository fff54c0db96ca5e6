/*
 * Overwrites the native display time, marks the preloaded page as shown, and recomputes full
 * display duration from the FMP end.
 */
package com.zalvolia.android.ecp.webview.quality

class UpdateNativeDisplayTsTask(
    private val transaction: WebQualityTransaction,
    private val ts: Long
) : () -> Unit {
    override fun invoke() {
        val data = transaction.state ?: return
        data.nativeDisplay.value = ts
        data.dimensions.isPagePreloadShown.value = 1
        transaction.computeDisplayDuration()
    }
}
