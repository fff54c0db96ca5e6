/*
 * Delivers the images chosen in the picker to the page. A null list fails and a cancel sends a
 * cancel result. Otherwise OpenBridgeModule.getImagePath turns each LocalMedia into a path, and
 * createImageJson wraps the paths and records them so getLocalImgData accepts them. An empty list
 * still succeeds, with no ids.
 */
package com.zalvolia.android.ecp.jsbridge.open

import app.bridge.result.BridgeResults
import bridge.webview.BridgeCallback
import com.luck.picture.lib.entity.LocalMedia
import lib.picture.selector.core.listener.PickCallback
import java.util.ArrayList

class ImagePickCallback(
    private val callback: BridgeCallback,
    private val module: OpenBridgeModule
) : PickCallback<LocalMedia> {
    override fun onResult(list: MutableList<LocalMedia>?) {
        if (list == null) {
            callback.sendResult(BridgeResults.createFailedResult())
        } else {
            ArrayList<String>().apply {
                list.forEach {
                    add(module.getImagePath(it))
                }
            }.let {
                callback.sendResult(BridgeResults.createSuccessResult(module.createImageJson(it)))
            }
        }
    }
    override fun onCancel() {
        callback.sendResult(BridgeResults.createCancelResult())
    }
}
