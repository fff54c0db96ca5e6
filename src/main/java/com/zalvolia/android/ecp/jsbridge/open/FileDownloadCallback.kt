/*
 * Reports a download started by op.downloadFile back to the page. Success sends the object built
 * by BridgeResults.toJsonObject("", 0), without the downloaded path, and an exception sends a
 * failed result. Start, progress and cancel send nothing.
 */
package com.zalvolia.android.ecp.jsbridge.open

import app.bridge.result.BridgeResults
import lib.app.base.common.download.api.model.callback.DownloadCallback
import bridge.webview.BridgeCallback

class FileDownloadCallback(private val callback: BridgeCallback): DownloadCallback {
    override fun onCancelled() {
    }

    override fun onException(e: Exception) {
        callback.sendResult(BridgeResults.createFailedResult())
    }

    override fun onProgress(progress: Int) {
    }

    override fun onStart() {
    }

    override fun onSuccess(path: String, isHtml: Boolean) {
        callback.sendResult(BridgeResults.createSuccessResult(BridgeResults.toJsonObject("", 0)))
    }

}
