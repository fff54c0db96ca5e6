/*
 * Records whether a request was intercepted, but only for URLs that start with the main H5 URL.
 */
package com.zalvolia.android.ecp.webview.quality

class SetUrlInterceptTask(
    private val transaction: WebQualityTransaction,
    private val interceptedUrl: String?,
    private val h5MainUrl: String,
    private val intercepted: Boolean
) : () -> Unit {
    override fun invoke() {
        val data = transaction.state ?: return
        val url = interceptedUrl ?: return
        // This is a prefix match, so any matching URL overwrites the flag and the last matching
        // call wins.
        if (url.startsWith(h5MainUrl)) {
            data.dimensions.isHitGecko.value = if (intercepted) 1 else 0
        }
    }
}
