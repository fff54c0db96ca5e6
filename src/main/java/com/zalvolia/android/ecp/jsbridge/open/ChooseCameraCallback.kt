/*
 * Receives the outcome of the camera permission request that OpenBridgeModule.chooseImage makes.
 * Result code 1 configures a PostLoadTask the same way as the album path, but passes true as a
 * third constructor argument. Any other code replies with a failed result, not the cancel result
 * the album path sends.
 */
package com.zalvolia.android.ecp.jsbridge.open

import app.bridge.image.PermissionRequester
import app.bridge.result.BridgeResults
import bridge.webview.BridgeCallback
import com.zalvolia.android.ecp.ui.LightenEngine
import lib.picture.selector.core.PostLoadTask
import lib.picture.selector.core.RequestDispatcher

class ChooseCameraCallback(
    private val callback: BridgeCallback,
    private val count: Int,
    private val pickCallback: ImagePickCallback
) : PermissionRequester.ResultCallback {
    override fun onResult(resultCode: Int, data: String?) {
        if (resultCode == 1) {
            PostLoadTask(
                RequestDispatcher(callback.activity), 1, true
            ).apply {
                setLightenEngine(LightenEngine.instance)
                config.maxSelectNum = count
                setAspectRatio(1, 1)
                setCallback(pickCallback)
            }
        } else {
            callback.sendResult(BridgeResults.createFailedResult())
        }
    }
}
