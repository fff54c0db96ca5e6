package com.zalvolia.android.ecp.webview.quality

class UserBackErrorTask(
    private val transaction: WebQualityTransaction
) : () -> Unit {
    /**
     * Reports a user interrupt; this is ignored once the transaction has committed or an exception
     * is already recorded.
     */
    override fun invoke() {
        transaction.reportError(
            WebQualityErrNo.USER_ACTIVE_INTERRUPT.errNo,
            WebQualityErrNo.USER_ACTIVE_INTERRUPT.errTips
        )
    }
}
