/*
 * Finishes a load that was never committed: if no exception was recorded, it reports a generic
 * error, which commits; otherwise it commits directly.
 */
package com.zalvolia.android.ecp.webview.quality

class CommitFallbackTask(
    private val transaction: WebQualityTransaction
) : () -> Unit {
    override fun invoke() {
        if (transaction.committed.get()) {
            return
        }
        val data = transaction.state ?: return
        // 尚未记录异常时，按其他错误上报
        if (data.dimensions.isThrowException.value == -1) {
            // This is set before reportError because reportError commits, and the summary uses the
            // dimensions as they are at that moment.
            data.dimensions.isLoadingBackground.value = 1
            transaction.reportError(WebQualityErrNo.OTHER_ERR.errNo, WebQualityErrNo.OTHER_ERR.errTips)
            return
        }
        transaction.commit()
    }
}
