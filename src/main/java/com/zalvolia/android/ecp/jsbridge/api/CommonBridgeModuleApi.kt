/*
 * Declares the service contract for the native calls a web page can make through the JS bridge.
 * Every method takes a BridgeCallback first, followed by the page's arguments as typed parameters.
 * Only getAppInfo and open return a BridgeResult, and all the others return Unit. Implementations
 * also expose an IWebViewWrapper property that callers can read or replace.
 */
package com.zalvolia.android.ecp.jsbridge.api

import com.bytedance.news.common.service.manager.IService
import com.bytedance.sdk.bridge.model.BridgeResult
import com.zalvolia.android.webview.api.IWebViewWrapper
import bridge.webview.BridgeCallback
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

interface CommonBridgeModuleApi :IService {

    /**
     * Declared as a nullable var, so every implementation must provide a setter and every reader
     * must handle the wrapper being absent.
     */
    var iWebViewWrapper: IWebViewWrapper?

    fun checkLoginStatus(callback: BridgeCallback)
    fun toast(callback: BridgeCallback, msg: String?, icon: Int)
    fun onBroadcast(callback: BridgeCallback)

    /**
     * One of only two methods here that hand back a BridgeResult directly; the callback is still
     * passed, so the signature allows an answer either way.
     */
    fun getAppInfo(callback: BridgeCallback): BridgeResult
    fun getNavBarInfo(callback: BridgeCallback)
    fun getUserInfo(callback: BridgeCallback)
    fun storeMark(callback: BridgeCallback)
    fun getEcpClientInfo(callback: BridgeCallback)
    fun log(callback: BridgeCallback, msg: String?, uri: String?, level: Int)
    /**
     * rule, dimension, metric and additionParams arrive as JSON objects while aggregate is a JSON
     * array; all are nullable, so implementations must tolerate missing sections.
     */
    fun h5MonitorTrack(
        callback: BridgeCallback,
        rule: JSONObject?,
        dimension: JSONObject?,
        metric: JSONObject?,
        aggregate: JSONArray?,
        additionParams: JSONObject?
    )
    fun perferermance(callback: BridgeCallback)
    fun login(callback: BridgeCallback)
    fun getNetInfo(callback: BridgeCallback)
    fun backToLatestNative(callback: BridgeCallback)
    fun getBrightness(callback: BridgeCallback)
    fun setBrightness(callback: BridgeCallback, brightness: Float)
    fun chooseVideo(callback: BridgeCallback, source: String?)
    fun onPageVisible(callback: BridgeCallback)
    fun onPageInvisible(callback: BridgeCallback)
    fun copyToClipboard(callback: BridgeCallback, data: String?, toast: Boolean, toastContent: String?)
    fun alert(callback: BridgeCallback, title: String?, content: String?, okTitle: String?, cancelTitle: String?)
    fun back(callback: BridgeCallback)
    fun onBack(callback: BridgeCallback)
    fun close(callback: BridgeCallback)


    /**
     * invokeApi is a plain Boolean but withCommonParams is Boolean?, so an absent value can be
     * told apart from false; customMethod and method are separate nullable strings.
     */
    fun fetch(
        callback: BridgeCallback,
        url: String?,
        customMethod: String?,
        headers: String?,
        method: String?,
        data: String?,
        invokeApi: Boolean,
        withCommonParams: Boolean?
    )

    fun choosePicture(callback: BridgeCallback, source: String?)
    fun closePrevious(callback: BridgeCallback)
    fun closeMiddle(callback: BridgeCallback)
    fun getFloatStatus(callback: BridgeCallback, floatType: String?, id: String?)
    fun actionToFloat(callback: BridgeCallback, actionType: String?, status: String?, float: String?, extraParams: String?)

    /**
     * shareModalTitle is the only structured argument; the other share options arrive as nullable
     * strings, so any structure inside them is left to the implementation to parse.
     */
    fun share(
        callback: BridgeCallback,
        channel: String?,
        params: String?,
        extraParams: String?,
        outDirectly: String?,
        shareStyle: String?,
        theme: String?,
        shareModalTitle: JSONArray?
    )

    fun openBrowser(callback: BridgeCallback, background: String?)
    fun onVolumeChange(callback: BridgeCallback)
    fun onLoginStateChanged(callback: BridgeCallback)
    fun getVolume(callback: BridgeCallback)
    fun setVolume(callback: BridgeCallback, volume: Float)
    fun onKeyBoardShow(callback: BridgeCallback)
    fun onKeyBoardHide(callback: BridgeCallback)
    @Throws(JSONException::class)
    fun getKeyBoardHeight(callback: BridgeCallback)
    @Throws(JSONException::class)
    fun previewImages(callback: BridgeCallback, images: JSONArray?, index: Int)
    fun saveImage(callback: BridgeCallback, url: String?, needFormkpt: String?)
    fun logout(callback: BridgeCallback)
    fun showLoadingView(callback: BridgeCallback, text: String?)
    fun hideLoadingView(callback: BridgeCallback)
    fun payOrder(callback: BridgeCallback, orderid: String?, paySource: String?)
    /**
     * The other direct-result method: it returns a BridgeResult alongside the callback, and type
     * is an unconstrained Int.
     */
    fun open(
        callback: BridgeCallback,
        url: String?,
        showTitle: Boolean,
        type: Int
    ): BridgeResult
    fun openFile(callback: BridgeCallback, filePath: String?, fileType: String?, fileDescription: String?)
    fun setBackIconVisibility(callback: BridgeCallback,  visible:Boolean)
    @Throws(JSONException::class)
    fun hasPermission(callback: BridgeCallback,  scope:Int)

    /**
     * closeCurrent and isMonitor are non-null flags, while scheme and resourcePath may both be
     * null.
     */
    fun openWebView(
        callback: BridgeCallback,
        scheme: String?,
        closeCurrent: Boolean,
        resourcePath: String?,
        isMonitor: Boolean
    )

    fun openApp(callback: BridgeCallback, url: String?)
    fun updateApp(callback: BridgeCallback)
    fun notify(callback: BridgeCallback, content: String?)
    fun setWebviewOptions(callback: BridgeCallback, options: JSONObject?)
    fun onSetResult(callback: BridgeCallback)
    fun silentLogin(callback: BridgeCallback)

    fun broadcast(callback: BridgeCallback, name: String?, params: JSONObject?)
    fun closeAll(callback: BridgeCallback)
    fun enableSlideToFinish(callback: BridgeCallback, content: Boolean)
    fun coverHeader(callback: BridgeCallback, color: String?)
    fun track(callback: BridgeCallback, event: String?, params: JSONObject?)

    fun showCommonLoadingView(callback: BridgeCallback)

    fun hideCommonLoadingView(callback: BridgeCallback)

}
