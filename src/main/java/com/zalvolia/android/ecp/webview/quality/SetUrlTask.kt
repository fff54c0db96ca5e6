/*
 * Stores the page URL and subject. A null subject becomes DEFAULT, and a null URL is stored blank,
 * which putStringField then omits.
 */
package com.zalvolia.android.ecp.webview.quality

class SetUrlTask(
    private val transaction: WebQualityTransaction,
    private val url: String?,
    private val subject: String?
) : () -> Unit {
    override fun invoke() {
        val data = transaction.state ?: return
        data.dimensions.url.text = url ?: ""
        data.dimensions.subject.text = subject ?: "DEFAULT"
    }
}
