/*
 * Declares the media-control bridge service: load, play, pause and stop each take a scope, data,
 * event name and type, while stopMediaAll takes only the callback.
 */
package com.zalvolia.android.ecp.jsbridge.api

import com.bytedance.news.common.service.manager.IService
import bridge.webview.BridgeCallback
import org.json.JSONException

interface MediaBridgeModuleApi : IService {
    /**
     * Only playMedia declares JSONException, so Java callers must handle it for this method alone.
     */
    @Throws(JSONException::class)
    fun playMedia(cb: BridgeCallback, scope: String?, data: String?, eventName: String?, type: String?, flag: Boolean, params: String?)
    fun loadMedia(cb: BridgeCallback, scope: String?, data: String?, eventName: String?, type: String?)
    fun pauseMedia(cb: BridgeCallback, scope: String?, data: String?, eventName: String?, type: String?, params: String?)
    fun stopMedia(cb: BridgeCallback, scope: String?, data: String?, eventName: String?, type: String?, params: String?)
    fun stopMediaAll(cb: BridgeCallback)

}
