/*
 * Declares the bridge calls offered to open web pages: header and navigation bar styling, screen
 * orientation lock, image preview and picking, cookie and user info access, network fetch, file
 * download and save, and closing the web view. Unlike CommonBridgeModuleApi, every String
 * parameter here is non-null, so callers must supply values before invoking. Only getAppInfo
 * returns a BridgeResult.
 */
package com.zalvolia.android.ecp.jsbridge.api.open

import com.bytedance.news.common.service.manager.IService
import com.bytedance.sdk.bridge.model.BridgeResult
import bridge.webview.BridgeCallback
import org.json.JSONArray
import org.json.JSONException

interface OpenBridgeModuleApi : IService {
    fun setHeader(
        callback: BridgeCallback,
        headers: String
    )

    fun coverHeader(
        callback: BridgeCallback,
        color: String
    )

    /**
     * urls may be null and current is a plain Int; JSONException is declared for Java callers.
     */
    @Throws(JSONException::class)
    fun previewImage(
        callback: BridgeCallback,
        urls: JSONArray?,
        current: Int
    )

    fun hideNavigationBar(
        callback: BridgeCallback,
        hidden: Boolean
    )

    fun setScreenLockOrientation(
        callback: BridgeCallback,
        type: String,
        lockStatus: Boolean
    )

    fun getAppInfo(callback: BridgeCallback): BridgeResult

    @Throws(JSONException::class)
    fun getCookie(
        callback: BridgeCallback
    )

    @Throws(JSONException::class)
    fun getLocalImgData(
        callback: BridgeCallback,
        key: String
    )

    fun getUserInfo(
        callback: BridgeCallback
    )

    /**
     * enableHttp2 is the only nullable argument, so absent can be told from false; networkTimeout
     * is a Boolean flag, not a duration.
     */
    fun fetch(
        callback: BridgeCallback,
        url: String,
        headers: String,
        data: String,
        method: String,
        customError: String,
        networkTimeout: Boolean,
        enableHttp2: Boolean?
    )

    fun chooseImage(
        callback: BridgeCallback,
        maxSize: Int,
        from: String
    )

    fun isCloudPlatform(
        callback: BridgeCallback
    )

    fun downloadFile(
        callback: BridgeCallback,
        url: String,
        name: String,
        placeholder: String
    )

    fun saveFile(
        callback: BridgeCallback,
        name: String
    )

    fun closeWebview(
        callback: BridgeCallback
    )

    fun hideStatusBar(
        callback: BridgeCallback,
        hide: Boolean
    )
}
