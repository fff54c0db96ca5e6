/*
 * Marks the native load start: one timestamp becomes both request start and display time, and init
 * duration is that timestamp minus startTime.
 */
package com.zalvolia.android.ecp.webview.quality

class StartLoadTask(
    private val transaction: WebQualityTransaction,
    private val ts: Long
) : () -> Unit {
    override fun invoke() {
        val data = transaction.state ?: return
        data.nativeRequestStart.value = ts
        data.nativeDisplay.value = ts
        // Example: startTime 1000 and ts 1300 give 300. Nothing is written while startTime is
        // unset.
        transaction.computeDuration(
            data.nativeInitDuration,
            data.nativeRequestStart.value,
            data.startTime.value
        )
    }
}
