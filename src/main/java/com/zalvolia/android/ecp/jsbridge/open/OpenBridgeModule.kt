/*
 * Serves the op.* calls a web page makes over the JS bridge, each answered through the
 * BridgeCallback it is given. Most methods act on the hosting activity when it is a
 * WebViewController and reply at once. chooseImage, downloadFile and fetch hand the callback to
 * the permission, download and RPC callback classes, which reply later. chooseImage and
 * getLocalImgData share pickedImages: paths enter it only through createImageJson, which
 * ImagePickCallback calls after a pick, so getLocalImgData accepts only ids that an earlier pick
 * returned.
 */
package com.zalvolia.android.ecp.jsbridge.open

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.webkit.CookieManager
import app.bridge.BridgeModuleImpl
import app.bridge.image.PermissionRequester
import app.bridge.result.BridgeResults
import app.deeplink.util.AppHelper
import app.download.request.DownloadRequest
import app.statusbar.BitmapConverter
import app.support.utils.AppUtils
import app.web.view.WebViewController
import bridge.annotation.BridgeContextParam
import bridge.annotation.BridgeMethod
import lib.core.jsbridge.module.annotation.BridgeParam
import bridge.webview.BridgeCallback
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.sdk.bridge.model.BridgeResult
import com.zalvolia.android.ecp.account.api.ICommonUserInfoDelegator
import com.zalvolia.android.ecp.app.downloader.api.DownloaderDelegate
import com.zalvolia.android.ecp.jsbridge.api.open.OpenBridgeModuleApi
import com.zalvolia.android.ecp.jsbridge.utils.CommonHelper
import com.zalvolia.android.ecp.multimedia.api.MultiMediaDelegate
import com.zalvolia.android.ecp.multimedia.api.preview.PreView
import com.zalvolia.android.ecp.network.api.AppNetConstDel
import com.luck.picture.lib.entity.LocalMedia
import com.dallaren.android.eb.store.api.highversion.StoreScene
import com.ss.android.common.applog.AppLog
import java.io.InputStream
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONObject

class OpenBridgeModule : BridgeModuleImpl(), OpenBridgeModuleApi {

    // The permission receiver keeps a request's callback only weakly; the latest request is held here.
    private var permissionRequester: PermissionRequester? = null

    // The images the chooser handed the page: the only ones the page may read back.
    private val pickedImages = HashSet<String>()

    /**
     * Registered as SYNC, so the reply is the return value and callback is not used. Any exception
     * while reading config or device values becomes an error result carrying its message.
     */
    @BridgeMethod(value = "op.getAppInfo", sync = "SYNC")
    override fun getAppInfo(@BridgeContextParam callback: BridgeCallback): BridgeResult {
        val result = JSONObject()
        return try {
            val versionName = AppConfigDelegate.versionName
            // Empty values are left out rather than sent as empty strings. appId is the aid turned
            // into a string, so it is skipped only if that string is empty.
            if (!TextUtils.isEmpty(versionName)) {
                result.put("appVersion", versionName)
            }
            val appId = AppConfigDelegate.aid.toString()
            if (!TextUtils.isEmpty(appId)) {
                result.put("appId", appId)
            }
            val appName = AppConfigDelegate.appName
            if (appName.length > 0) {
                result.put("appName", appName)
            }
            // These are put without an emptiness check. osVersion is the SDK level as a number,
            // e.g. 33, and a null deviceId makes JSONObject.put drop the key.
            result.put("deviceId", AppLog.getDeviceId())
            result.put("osVersion", Build.VERSION.SDK_INT)
            val model = Build.MODEL
            result.put("devicePlatform", "android")
            result.put("deviceType", model)
            LogDelegator.d("CommonHelper", "result=$result")
            BridgeResults.createSuccessResult(result)
        } catch (e: Exception) {
            BridgeResults.createErrorResult("getAppInfo error ${e.message}")
        }
    }

    /**
     * Picks images from the camera or the album depending on sourceType. The reply comes later
     * from ChooseCameraCallback, ChooseAlbumCallback or ImagePickCallback. Any other sourceType,
     * e.g. "gallery", fails at once and sets permissionRequester to null.
     */
    @BridgeMethod(value = "op.chooseImage", sync = "ASYNC")
    override fun chooseImage(
        @BridgeContextParam callback: BridgeCallback,
        @BridgeParam("count") count: Int,
        @BridgeParam("sourceType") sourceType: String
    ) {
        val imagePickCallback = ImagePickCallback(callback, this)
        val activity = callback.activity
        // Without an activity no permission request or chooser can be shown, so the call fails
        // before a requester is created or stored.
        if (activity == null) {
            callback.sendResult(BridgeResults.createFailedResult())
            return
        }

        // Assigning here replaces any earlier requester, so a previous request that has not
        // answered yet is no longer held by this module.
        permissionRequester = if (sourceType == "camera") {
            callback.activity?.let {
                PermissionRequester(it, null, ChooseCameraCallback(callback, count, imagePickCallback))
            }?.also {
                it.requestCameraPermission()
            }
        } else if (sourceType == "album") {
            callback.activity?.let {
                PermissionRequester(it, null, ChooseAlbumCallback(callback, count, imagePickCallback))
            }?.also {
                it.requestStoragePermissions()
            }
        } else {
            callback.sendResult(BridgeResults.createFailedResult())
            null
        }
    }

    /**
     * Opens the multi-image preview for imageList, starting at curIndex. Each entry becomes a
     * PreView from its name and url, and optString reads missing fields as empty strings. A null
     * or empty array gives an empty list, and an entry that is not a JSON object makes
     * getJSONObject throw.
     */
    @BridgeMethod(value = "op.previewImage", sync = "ASYNC")
    override fun previewImage(
        @BridgeContextParam callback: BridgeCallback,
        @BridgeParam("imageList") array: JSONArray?,
        @BridgeParam("curIndex") curIndex: Int
    ) {
        val previews = ArrayList<PreView>()
        array?.length()?.takeIf { it > 0 }?.let { length ->
            (0 until length).forEach { index ->
                val item = array.getJSONObject(index)
                PreView(
                    name = item.optString("name"),
                    imageUrl = item.optString("url")
                ).apply {
                    previews.add(this)
                }
            }
        }

        callback.activity?.let {
            MultiMediaDelegate.gotoMultiPreviewActivity(it, previews, curIndex)
        }

        // The reply is sent whether or not an activity was available to show the preview.
        callback.sendResult(
            BridgeResult.a_2.h(BridgeResult.d, null, null, 3)
        )
    }

    /**
     * Exposed as op.setStatusBar. isHide is passed to setProgressVisible on a WebViewController
     * activity. Any other activity is left unchanged, and the page still gets a success.
     */
    @BridgeMethod(value = "op.setStatusBar", sync = "ASYNC")
    override fun hideStatusBar(@BridgeContextParam callback: BridgeCallback, @BridgeParam("isHide") isHideStatusBar: Boolean) {
        val activity = callback.activity
        if (activity is WebViewController) {
            activity.setProgressVisible(isHideStatusBar)
        }

        callback.sendResult(BridgeResults.createSuccessResult(BridgeResults.toJsonObject("", 0)))
    }

    /**
     * Exposed as op.setNavigationBar. isHide is passed to setErrorVisible on a WebViewController
     * activity. The page gets a success either way.
     */
    @BridgeMethod(value = "op.setNavigationBar", sync = "ASYNC")
    override fun hideNavigationBar(@BridgeContextParam callback: BridgeCallback, @BridgeParam("isHide") isHideNavigationBar: Boolean) {
        val activity = callback.activity
        if (activity is WebViewController) {
            activity.setErrorVisible(isHideNavigationBar)
        }

        callback.sendResult(BridgeResults.createSuccessResult(BridgeResults.toJsonObject("", 0)))
    }

    @BridgeMethod(value = "op.setHeader", sync = "ASYNC")
    override fun setHeader(@BridgeContextParam callback: BridgeCallback, @BridgeParam("title") title: String) {
        val activity = callback.activity
        if (activity is WebViewController) {
            // Only the title is set: the first argument is true and the five arguments between are
            // null.
            activity.updateSettings(true, null, null, null, null, null, title)
        }
        callback.sendResult(BridgeResults.createSuccessResult(BridgeResults.toJsonObject("", 0)))
    }

    @BridgeMethod(value = "op.setScreenLockOrientation", sync = "ASYNC")
    override fun setScreenLockOrientation(@BridgeContextParam callback: BridgeCallback, @BridgeParam("orientation") orientation: String, @BridgeParam("isLocked") isLocked: Boolean) {
        // 1 for portrait, 0 for any other orientation
        val needLock = if (orientation == "portrait") 1 else 0
        val activity = callback.activity
        if (activity is WebViewController) {
            // For example orientation "landscape" with isLocked true calls setStatus(0, true), and
            // "portrait" with false calls setStatus(1, false).
            activity.setStatus(needLock, isLocked)
        }
        callback.sendResult(BridgeResults.createSuccessResult(BridgeResults.toJsonObject("", 0)))
    }

    @BridgeMethod(value = "op.coverHeader", sync = "ASYNC")
    override fun coverHeader(@BridgeContextParam callback: BridgeCallback, @BridgeParam("img") img: String) {
        val activity = callback.activity
        if (activity is WebViewController) {
            // img is handed to the activity's loadUrl exactly as the page sent it.
            activity.loadUrl(img)
        }
        callback.sendResult(BridgeResults.createSuccessResult(BridgeResults.toJsonObject("", 0)))
    }

    @BridgeMethod(value = "op.downloadFile", sync = "ASYNC")
    override fun downloadFile(@BridgeContextParam callback: BridgeCallback, @BridgeParam("url") url: String, @BridgeParam("name") name: String, @BridgeParam("fileType") fileType: String) {
        // "audio", "video" and "image" map to their own storage scenes. Any other fileType,
        // including an empty string, falls back to DOWNLOAD.
        val scene = when (fileType) {
            "audio" -> StoreScene.AUDIO
            "video" -> StoreScene.VIDEO
            "image" -> StoreScene.IMAGE
            else -> StoreScene.DOWNLOAD
        }
        // The page hears back only through FileDownloadCallback, so the reply arrives when the
        // download ends in success or an exception.
        DownloaderDelegate.download(
            DownloadRequest(name, url, scene),
            FileDownloadCallback(callback),
            null
        )
    }

    @BridgeMethod(value = "op.saveFile", sync = "ASYNC")
    override fun saveFile(@BridgeContextParam callback: BridgeCallback, @BridgeParam("filePath") filePath: String) {
    }

    @BridgeMethod(value = "op.closeWebview", sync = "ASYNC")
    override fun closeWebview(@BridgeContextParam callback: BridgeCallback) {
        // The activity is finished before the reply is sent. With no activity only the success
        // reply goes out.
        callback.activity?.finish()
        callback.sendResult(BridgeResults.createSuccessResult())
    }

    /**
     * Returns the base64 data of an image the page got from chooseImage.
     */
    @BridgeMethod(value = "op.getLocalImgData", sync = "ASYNC")
    override fun getLocalImgData(@BridgeContextParam callback: BridgeCallback, @BridgeParam("localId") localId: String) {
        // Ids not recorded by createImageJson fail at once, so only ids returned by an earlier
        // pick reach the readers below.
        if (localId !in pickedImages) {
            callback.sendResult(BridgeResults.createFailedResult())
            return
        }
        val uri = localId
        val imageData = if (uri.startsWith("content://")) {
            getUriBase64(localId)
        } else {
            BitmapConverter.getBase64(callback.activity, uri)
        }

        val result = JSONObject().apply {
            // If reading fails, imageData is null and JSONObject.put leaves localData out, yet the
            // reply is still a success.
            put("localData", imageData)
        }
        callback.sendResult(BridgeResults.createSuccessResult(result))
    }

    /**
     * Reads the whole stream into memory and encodes it with Base64.DEFAULT, which wraps lines
     * every 76 characters. Returns null when the resolver gives no stream or any exception is
     * thrown. The stream is closed in finally in every case.
     */
    private fun getUriBase64(uri: String): String? {
        var `is`: InputStream? = null
        var data: String? = null
        try {
            `is` = AppConfigDelegate.context.contentResolver.openInputStream(Uri.parse(uri))
            if (`is` != null) {
                val bytes = `is`.readBytes()
                data = Base64.encodeToString(bytes, Base64.DEFAULT)
            }
        } catch (e: Exception) {
            AppHelper.ensureNotReachedError(e)
        } finally {
            try {
                `is`?.close()
            } catch (e: Exception) {
                AppHelper.ensureNotReachedError(e)
            }
        }
        return data
    }

    /**
     * Collects role, institution and user fields from ICommonUserInfoDelegator. institutionId and
     * userId are turned into strings with toString before they reach the page. Any exception while
     * reading them is reported as an error result with its message.
     */
    @BridgeMethod(value = "op.getUserInfo", sync = "ASYNC")
    override fun getUserInfo(@BridgeContextParam callback: BridgeCallback) {
        try {
            val userInfo = JSONObject().apply {
                put("roleNames", ICommonUserInfoDelegator.jobsNames())
                put("roles", ICommonUserInfoDelegator.jobsKeys())
                put("institutionId", ICommonUserInfoDelegator.institutionId().toString())
                put("userName", ICommonUserInfoDelegator.currentUserName())
                put("userId", ICommonUserInfoDelegator.currentUserId().toString())
                put("institutionName", ICommonUserInfoDelegator.institutionName())
                put("institutionType", ICommonUserInfoDelegator.institutionType())
            }

            callback.sendResult(BridgeResult.a_2.h(BridgeResult.d, userInfo, null, 2))
        } catch (e: Exception) {
            e.printStackTrace()
            callback.sendResult(BridgeResults.createErrorResult("useInfo error ${e.message}"))
        }

    }

    /**
     * Registered without a sync mode. A fresh JSONObject is shared with FetchRpcCallback, which
     * puts the parsed response under "response" on success before sending it. CommonHelper.fetch
     * takes the arguments in its own order: url, params, header, method, data.
     */
    @BridgeMethod(value = "op.fetch")
    override fun fetch(
        @BridgeContextParam callback: BridgeCallback,
        @BridgeParam("url") url: String,
        @BridgeParam("method") method: String,
        @BridgeParam("header") header: String,
        @BridgeParam("params") params: String,
        @BridgeParam("data") data: String,
        @BridgeParam("needCommonParams") needCommonParams: Boolean,
        @BridgeParam("prefetchEnable") prefetchEnable: Boolean?
    ) {
        val result = JSONObject()
        val rpcCallback = FetchRpcCallback(result, callback)
        CommonHelper.fetch(url, params, header, method, data, rpcCallback)
    }

    @BridgeMethod(value = "op.getCookie")
    override fun getCookie(@BridgeContextParam callback: BridgeCallback) {
        val cookieManager = CookieManager.getInstance()
        // Reads the WebView cookies stored for the base URL from AppNetConstDel. If none exist
        // getCookie returns null and the "cookie" key is left out of the success payload.
        val cookieStr = cookieManager.getCookie(AppNetConstDel.getBaseUrl())
        val result = JSONObject()
        result.put("cookie", cookieStr)
        callback.sendResult(BridgeResults.createSuccessResult(result))
    }

    @BridgeMethod(value = "op.getCloudPlatform", sync = "ASYNC")
    override fun isCloudPlatform(@BridgeContextParam callback: BridgeCallback) {
        // Answers with platformType "app" every time, whatever the page or activity.
        callback.sendResult(
            BridgeResult.a_2.h(
                BridgeResult.d,
                AppUtils.createJsonWithEntry("platformType", "app"),
                null,
                2
            )
        )
    }

    /**
     * Records every path in pickedImages before building the reply, so getLocalImgData will later
     * accept them. Duplicates collapse in the set, and this class never removes entries. For
     * example ["/a.jpg"] gives {"localIds":["/a.jpg"]}.
     */
    internal fun createImageJson(path: ArrayList<String>): JSONObject {
        pickedImages.addAll(path)
        return JSONObject().apply {
            put("localIds", JSONArray(path))
        }
    }

    fun getImagePath(media: LocalMedia): String {
        // Below Android 10 (API 29, Q) the path comes from media.c; from Q on it comes from
        // media.b.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            media.c
        } else media.b
    }
}
