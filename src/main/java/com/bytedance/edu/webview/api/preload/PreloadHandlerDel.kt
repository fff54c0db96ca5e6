/*
 * Singleton that forwards both preload calls unchanged to the IPreloadHandler implementation,
 * which AppUtils.getServiceImpl looks up once when the object initializes.
 */
package com.bytedance.edu.webview.api.preload

import app.support.utils.AppUtils
import app.stub.nested.EmptyStubR

object PreloadHandlerDel : IPreloadHandler {

    private val mDp = AppUtils.getServiceImpl(IPreloadHandler::class.java)

    override fun onSuspended(openBridgeResult: EmptyStubR) {
        mDp.onSuspended(openBridgeResult)
    }

    override fun resumeInteraction() {
        mDp.resumeInteraction()
    }
}
