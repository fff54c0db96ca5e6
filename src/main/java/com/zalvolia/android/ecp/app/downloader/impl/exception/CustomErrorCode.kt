/*
 * Integer codes the download tracker sends as status_code, one per outcome.
 */
package com.zalvolia.android.ecp.app.downloader.impl.exception

enum class CustomErrorCode(val errCode: Int) {
    SAVE_TASK(5555),
    UNKNOWN_ERR(5558),
    SUCCESS(5556),
    RETRYING(5557),
    PAUSED(5559),
    CANCEL(5560)
}
