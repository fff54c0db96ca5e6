/*
 * Exposes native phone features to web pages through a JavaScript bridge: each handler tagged with
 * BridgeMethod answers a named page call, takes the calling page's activity from the
 * BridgeCallback, does its work and replies through sendResult, or, for SYNC handlers, returns a
 * BridgeResult directly. Picture and video selection run in three stages. A PermissionRequester
 * asks for access, a per-request ResultCallback opens the picker once access is granted, and a
 * PickCallback passes the chosen media to getUploadPictureUrl, which base64-encodes the file for
 * the page. The two fields keep the newest permission requester and save-image listener alive
 * between a request and its answer. Many handlers quietly skip their work when the page has no
 * activity, and some of them then send no reply at all.
 */
package com.zalvolia.android.ecp.jsbridge

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import android.view.WindowManager
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.router.SmartRouter
import com.bytedance.rpc.RpcException
import com.bytedance.sdk.bridge.model.BridgeResult
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.account.api.AccountManagerDelegator
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import com.zalvolia.android.ecp.account.api.ICommonUserInfoDelegator
import com.zalvolia.android.ecp.account.api.LaunchLoginDelegator
import com.zalvolia.android.ecp.app.downloader.api.DownloaderDelegate
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.jsbridge.api.CommonBridgeModuleApi
import com.zalvolia.android.ecp.jsbridge.utils.CommonHelper
import com.zalvolia.android.ecp.jsbridge.utils.SaveImageComponent
import com.zalvolia.android.ecp.model.ApplicationInfo
import com.zalvolia.android.ecp.monitor.api.EcpTrackDelegate
import com.zalvolia.android.ecp.multimedia.api.MultiMediaDelegate
import com.zalvolia.android.ecp.multimedia.api.preview.PreView
import com.zalvolia.android.ecp.ui.LightenEngine
import com.zalvolia.android.ecp.ui.screen.ScreenUtils
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.ui.toast.ToastDrawable
import com.zalvolia.android.webview.api.IWebViewWrapper
import com.zalvolia.android.webview.api.permission.WebViewPermissionReceiverDel
import com.zalvolia.android.webview.api.utils.WebViewNetworkUtilDel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.dallaren.android.eb.store.api.highversion.StoreScene
import com.ss.android.common.applog.AppLog
import app.ui.base.ActivityStack
import app.permission.RuntimePermissionUtil
import app.download.request.DownloadRequest
import app.bridge.image.PermissionRequester
import app.bridge.image.SaveImagePermissionListener
import app.bridge.result.BridgeResults
import app.statusbar.BitmapConverter
import app.statusbar.KeyboardUtils
import app.animation.UiUtils
import app.audio.VolumeHelper
import app.web.view.WebViewController
import app.bridge.BridgeModuleImpl
import common.core.bridge.base.annotation.BridgeContext
import bridge.annotation.BridgeMethod
import common.core.bridge.base.annotation.BridgeParam
import bridge.webview.BridgeCallback
import common.core.bridge.base.web.context.PageBroadcastListener
import common.core.data.json.putWithTrack
import im.sdk.util.IMUtils
import common.core.rpc.callback.RpcCallback
import app.deeplink.util.AppHelper
import common.picker.library.core.PostLoadTask
import common.picker.library.core.RequestDispatcher
import common.picker.library.core.listener.PickCallback
import java.io.InputStream
import java.lang.ref.WeakReference
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pub.devrel.easypermissions.EasyPermissions
import androidx.core.app.NotificationManagerCompat

/**
 * Pages reach handlers by the string in each BridgeMethod annotation, which can differ from the
 * Kotlin name; for example, copyToClipboard answers edu.setClipboardData. Renaming a Kotlin method
 * therefore leaves the page-facing name unchanged, but editing an annotation string breaks every
 * page that uses the old name.
 */
class CommonBridgeModule : BridgeModuleImpl(), CommonBridgeModuleApi {

    companion object {
        /**
         * Shared log tag for this module and its nested callback classes, so that every log line
         * from one picture, video or fetch flow can be filtered together.
         */
        const val TAG = "CommonBridgeModule123"
    }

    /**
     * Assigned from outside through the CommonBridgeModuleApi property. Only h5MonitorTrack reads
     * it, and while it is null that handler drops the monitoring data and still reports success.
     */
    override var iWebViewWrapper: IWebViewWrapper? = null

    // The permission receiver keeps a request's callback only weakly; the latest ones are held here.
    private var permissionRequester: PermissionRequester? = null
    /**
     * Each saveImage call overwrites this field, so only the listener of the most recent save
     * request is held; an earlier request still waiting for its permission answer loses this
     * reference.
     */
    private var saveImagePermissionListener: SaveImagePermissionListener? = null

    /**
     * On Android O and later, returns false when the app-level switch is off or when any single
     * notification channel has importance NONE. For example, one muted channel among three working
     * ones makes the whole answer false. An app with no channels passes the loop and returns true.
     */
    private fun areNotificationsEnabled(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (!manager.areNotificationsEnabled()) {
                return false
            }
            // A channel switched off by the user counts as disabled notifications
            for (channel in manager.notificationChannels) {
                if (channel.importance == NotificationManager.IMPORTANCE_NONE) {
                    return false
                }
            }
            return true
        }
        // Below API 26 there are no channels, so only the app-wide notification switch decides the
        // answer.
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * Builds the {resultCode, data} object that the picture, video and back handlers return. In
     * this module the codes are: 1 with base64 data after a pick, 0 when no media path was found,
     * -1 on cancel or when there is no activity, and otherwise the raw code the permission
     * requester reported.
     */
    private fun createChooseJson(resultCode: Int, data: String): JSONObject {
        val dataObj = JSONObject()
        dataObj.put("resultCode", resultCode)
        dataObj.put("data", data)
        return dataObj
    }

    /**
     * Uses only the first item of the picked list and ignores the rest. It always sends exactly
     * one reply: resultCode 1 when a path was found, even if encoding then failed and data is
     * empty, and resultCode 0 when the list was null or empty or the chosen field was null.
     */
    private fun getUploadPictureUrl(result: List<LocalMedia>?, callback: BridgeCallback) {
        var url: String? = null
        if (!result.isNullOrEmpty()) {
            val media = result[0]
            LogDelegator.d(
                TAG,
                "realPath = ${media.c}, androidQToPath = ${media.g}, path = ${media.b}"
            )
            // Takes media.b on Android Q and later and media.c on older versions; the log line
            // above prints both, together with media.g, to help trace which one was picked.
            url = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                media.b
            } else {
                media.c
            }
        }
        LogDelegator.d(TAG, "get upload picture url $url")
        if (url != null) {
            val base64 = if (url.startsWith("content://")) {
                getUriBase64(url)
            } else {
                BitmapConverter.pathToBase64(callback.activity, url)
            }
            callback.sendResult(BridgeResults.createSuccessResult(createChooseJson(1, base64 ?: "")))
        } else {
            callback.sendResult(BridgeResults.createSuccessResult(createChooseJson(0, "")))
        }
    }

    /**
     * Reads the whole stream into memory and encodes it with Base64.DEFAULT, which wraps the
     * output with line breaks. It returns null if opening or reading fails, and passes each
     * exception to AppHelper.ensureNotReachedError instead of throwing it.
     */
    private fun getUriBase64(url: String): String? {
        var base64: String? = null
        var input: InputStream? = null
        try {
            // Opening and reading are wrapped separately. A failed open leaves input null, so the
            // read step is skipped, while the outer finally still closes a stream that was opened
            // and then failed during the read.
            try {
                input =
                    AppConfigDelegate.getContext().contentResolver.openInputStream(Uri.parse(url))
            } catch (e: Exception) {
                AppHelper.ensureNotReachedError(e)
            }
            if (input != null) {
                try {
                    val data = input.readBytes()
                    base64 = Base64.encodeToString(data, Base64.DEFAULT)
                } catch (e: Exception) {
                    AppHelper.ensureNotReachedError(e)
                }
            }
        } finally {
            try {
                input?.close()
            } catch (e: Exception) {
                AppHelper.ensureNotReachedError(e)
            }
        }
        return base64
    }

    /**
     * Fills an ApplicationInfo from the page parameters, asks UiUtils.webViewFunctionApi for the
     * matching float button, and runs that button's click listener with the page's WebView as the
     * clicked view. Nothing happens when the API or the button is missing.
     */
    @BridgeMethod("edu.actionToFloat")
    override fun actionToFloat(
        @BridgeContext bridgeCallback: BridgeCallback,
        @BridgeParam("appId") appId: String?,
        @BridgeParam("jumpTarget") jumpTarget: String?,
        @BridgeParam("appIconUrl") appIconUrl: String?,
        @BridgeParam("appName") appName: String?
    ) {
        val info = ApplicationInfo()
        info.jumpTarget = jumpTarget
        info.appIconURL = appIconUrl
        info.appName = appName
        val floatButton = UiUtils.webViewFunctionApi?.getFloatButton(info)
        if (floatButton != null) {
            val listener = floatButton.onClickListener
            listener?.onClick(bridgeCallback.webView)
        }
        try {
            // A reply is sent only while the page still has an activity; without one, the page
            // receives no answer.
            if (bridgeCallback.activity != null) {
                bridgeCallback.sendResult(BridgeResult.d.h())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            bridgeCallback.sendResult(BridgeResults.createErrorResult(" error " + e.message))
        }
    }

    /**
     * Shows a dialog through showAlertDlg only when an activity exists. A missing activity
     * produces the error "Activity is null", and an exception thrown while showing the dialog is
     * turned into an error result carrying its message.
     */
    @BridgeMethod("edu.alert")
    override fun alert(
        @BridgeContext bridgeCallback: BridgeCallback,
        @BridgeParam("title") title: String?,
        @BridgeParam("content") content: String?,
        @BridgeParam("left_btn_text") leftBtnText: String?,
        @BridgeParam("right_btn_text") rightBtnText: String?
    ) {
        try {
            if (bridgeCallback.activity != null) {
                showAlertDlg(bridgeCallback, title, content, leftBtnText, rightBtnText)
            } else {
                bridgeCallback.sendResult(BridgeResults.createErrorResult("Activity is null"))
            }
        } catch (e: Exception) {
            bridgeCallback.sendResult(BridgeResults.createErrorResult(e.message!!))
        }
    }

    /**
     * Runs the activity's normal back handling, so the page may close or step back in its own
     * history. Success is reported even when there was no activity and nothing happened.
     */
    @BridgeMethod("edu.back")
    override fun back(@BridgeContext bridgeCallback: BridgeCallback) {
        val activity = bridgeCallback.activity
        activity?.onBackPressed()
        bridgeCallback.sendResult(BridgeResults.createSuccessResult())
    }

    @BridgeMethod("edu.onBack")
    override fun onBack(@BridgeContext bridgeCallback: BridgeCallback) {
    }

    /**
     * Finishes every activity in ActivityStack whose class exactly equals the current one, the
     * current page included. For example, from the second Web page in a stack of [Main, Web, Web],
     * both Web pages finish and Main is left on top. Subclasses do not count as a match. Without
     * an activity, the page gets a resultCode 0 payload.
     */
    @BridgeMethod("edu.backToLatestNative")
    override fun backToLatestNative(@BridgeContext bridgeCallback: BridgeCallback) {
        val activity = bridgeCallback.activity
        activity?.let {
            // Finish every stacked activity of the same class as the current page
            val activityClass = it.javaClass
            for (stackActivity in ActivityStack.activityList) {
                if (activityClass == stackActivity.javaClass) {
                    stackActivity.finish()
                }
            }
            bridgeCallback.sendResult(BridgeResult.d.h())
        } ?: kotlin.run {
            bridgeCallback.sendResult(
                BridgeResults.createSuccessResult(
                    createChooseJson(
                        0,
                        ""
                    )
                )
            )
        }
    }

    /**
     * The event is forwarded only when the callback object itself implements
     * PageBroadcastListener. onBroadcast is called with no arguments, and this handler sends no
     * reply.
     */
    @BridgeMethod("edu.broadcast")
    override fun broadcast(
        @BridgeContext bridgeCallback: BridgeCallback,
        @BridgeParam("event") event: String?,
        @BridgeParam("extra") extra: JSONObject?
    ) {
        (bridgeCallback as? PageBroadcastListener)?.onBroadcast()
    }

    @BridgeMethod("edu.onBroadcast")
    override fun onBroadcast(@BridgeContext bridgeCallback: BridgeCallback) {
    }

    /**
     * Answers with one field, is_login, read from IAccountInfoDelegator; any exception becomes an
     * error result.
     */
    @BridgeMethod("edu.checkLoginStatus")
    override fun checkLoginStatus(@BridgeContext bridgeCallback: BridgeCallback) {
        val data = JSONObject()
        try {
            data.put("is_login", IAccountInfoDelegator.isLogin())
            bridgeCallback.sendResult(BridgeResult.d.h(data))
        } catch (e: Exception) {
            e.printStackTrace()
            bridgeCallback.sendResult(BridgeResults.createErrorResult("check login status error " + e.message))
        }
    }

    /**
     * The listener is built first because both the permission callback and the later picker need
     * the same one. "take" asks for camera permission and "album" asks for storage permission. Any
     * other action value sends no reply. The requester is stored in a field so that it outlives
     * this call until the user answers the permission prompt.
     */
    @BridgeMethod("edu.choosePicture")
    override fun choosePicture(
        @BridgeContext bridgeCallback: BridgeCallback,
        @BridgeParam("action") action: String?
    ) {
        val listener = PictureSelectListener(this, bridgeCallback)
        if (bridgeCallback.activity == null) {
            bridgeCallback.sendResult(BridgeResults.createSuccessResult(createChooseJson(-1, "")))
            return
        }
        if (action == "take") {
            //拍照
            val requester = bridgeCallback.activity?.let {
                PermissionRequester(it, null, TakePictureCallback(bridgeCallback, listener, this))
            }
            permissionRequester = requester
            requester?.requestCameraPermission()
        } else if (action == "album") {
            //相册
            val requester = bridgeCallback.activity?.let {
                PermissionRequester(it, null, AlbumPictureCallback(bridgeCallback, listener, this))
            }
            permissionRequester = requester
            requester?.requestStoragePermissions()
        }
    }

    /**
     * Opens the picker once the requester reports 1; any other code goes straight back to the page
     * as resultCode with empty data. It matches AlbumPictureCallback apart from the extra true
     * passed to PostLoadTask. Both set the crop engine and a 1:1 aspect ratio before starting the
     * picker activity, which reports to pictureSelectListener.
     */
    class TakePictureCallback(
        private val callback: BridgeCallback,
        private val pictureSelectListener: PictureSelectListener,
        private val module: CommonBridgeModule
    ) : PermissionRequester.ResultCallback {
        override fun onResult(result: Int, permission: String?) {
            if (result == 1) {
                val activity = callback.activity
                val selectionModel = PostLoadTask(RequestDispatcher(activity), 1, true)
                selectionModel.setCropEngine(LightenEngine.instance)
                selectionModel.config.selectionMode = 1
                selectionModel.withAspectRatio(1, 1)
                selectionModel.forResultActivity(pictureSelectListener)
            } else {
                callback.sendResult(BridgeResults.createSuccessResult(module.createChooseJson(result, "")))
            }
        }
    }

    /**
     * The album branch of choosePicture. It builds the same picker as TakePictureCallback but
     * passes only the dispatcher and 1 to PostLoadTask. A result other than 1 is returned to the
     * page unchanged, with empty data.
     */
    class AlbumPictureCallback(
        private val callback: BridgeCallback,
        private val pictureSelectListener: PictureSelectListener,
        private val module: CommonBridgeModule
    ) : PermissionRequester.ResultCallback {
        override fun onResult(result: Int, permission: String?) {
            if (result == 1) {
                val activity = callback.activity
                val selectionModel = PostLoadTask(RequestDispatcher(activity), 1)
                selectionModel.setCropEngine(LightenEngine.instance)
                selectionModel.config.selectionMode = 1
                selectionModel.withAspectRatio(1, 1)
                selectionModel.forResultActivity(pictureSelectListener)
            } else {
                callback.sendResult(BridgeResults.createSuccessResult(module.createChooseJson(result, "")))
            }
        }
    }

    /**
     * Ends a picture request. A cancel replies resultCode -1, and a result is encoded by
     * getUploadPictureUrl, which itself replies 0 when the list is empty, so each picker outcome
     * yields one reply.
     */
    class PictureSelectListener(
        private val module: CommonBridgeModule,
        private val callback: BridgeCallback
    ) : PickCallback<LocalMedia> {

        override fun onCancel() {
            callback.sendResult(
                BridgeResults.createSuccessResult(
                    module.createChooseJson(
                        -1,
                        ""
                    )
                )
            )
        }

        override fun onResult(result: List<LocalMedia>?) {
            LogDelegator.d(TAG, "choose picture onResult")
            module.getUploadPictureUrl(result, callback)
        }
    }

    /**
     * Only the "videos" action does any work: it asks for storage permission and then opens the
     * picker through VideoPickCallback. Every other action, and "videos" without an activity,
     * returns without replying to the page.
     */
    @BridgeMethod("edu.chooseVideo")
    override fun chooseVideo(
        @BridgeContext bridgeCallback: BridgeCallback,
        @BridgeParam("action") action: String?
    ) {
        val listener = VideoSelectListener(this, bridgeCallback)
        when (action) {
            "videos" -> {
                //相册
                val requester = bridgeCallback.activity?.let {
                    PermissionRequester(it, null, VideoPickCallback(bridgeCallback, listener, this))
                }
                permissionRequester = requester
                requester?.requestStoragePermissions()
            }
            "record" -> {
            }
        }
    }

    /**
     * Same flow as AlbumPictureCallback, with the same crop engine, selection mode and 1:1 ratio,
     * except that PostLoadTask receives 2 instead of 1 as its second argument.
     */
    class VideoPickCallback(
        private val callback: BridgeCallback,
        private val videoSelectListener: VideoSelectListener,
        private val module: CommonBridgeModule
    ) : PermissionRequester.ResultCallback {
        override fun onResult(result: Int, permission: String?) {
            if (result == 1) {
                val activity = callback.activity
                val selectionModel = PostLoadTask(RequestDispatcher(activity), 2)
                selectionModel.setCropEngine(LightenEngine.instance)
                selectionModel.config.selectionMode = 1
                selectionModel.withAspectRatio(1, 1)
                selectionModel.forResultActivity(videoSelectListener)
            } else {
                callback.sendResult(BridgeResults.createSuccessResult(module.createChooseJson(result, "")))
            }
        }

    }

    /**
     * A picked video goes through the same getUploadPictureUrl as pictures. The page therefore
     * gets the whole file as base64 in the same resultCode/data shape, and the full file is read
     * into memory first.
     */
    class VideoSelectListener(
        private val module: CommonBridgeModule,
        private val callback: BridgeCallback
    ) : PickCallback<LocalMedia> {

        override fun onCancel() {
            callback.sendResult(
                BridgeResults.createSuccessResult(
                    module.createChooseJson(
                        -1,
                        ""
                    )
                )
            )
        }

        override fun onResult(result: List<LocalMedia>?) {
            LogDelegator.d(TAG, "choose video onResult")
            module.getUploadPictureUrl(result, callback)
        }

    }

    /**
     * Finishes the page's activity and reports success, or sends the null-context result when
     * there is no activity.
     */
    @BridgeMethod("edu.close")
    override fun close(@BridgeContext bridgeCallback: BridgeCallback) {
        if (bridgeCallback.activity != null) {
            bridgeCallback.activity!!.finish()
            bridgeCallback.sendResult(BridgeResults.createSuccessResult())
        } else {
            bridgeCallback.sendResult(BridgeResults.createNullContextResult())
        }
    }

    @BridgeMethod("edu.closeAll")
    override fun closeAll(@BridgeContext callback: BridgeCallback) {
        TODO("Not yet implemented")
    }

    @BridgeMethod("edu.closeMiddle")
    override fun closeMiddle(@BridgeContext callback: BridgeCallback) {
        TODO("Not yet implemented")
    }

    @BridgeMethod("edu.closePrevious")
    override fun closePrevious(@BridgeContext callback: BridgeCallback) {
        TODO("Not yet implemented")
    }

    /**
     * Copies content as a plain-text clip with an empty label. A null content skips the copy but
     * still reports success. A Throwable from the clipboard service is sent as a failure and
     * returns before any toast. The toast appears only when showToast is true and toastText is not
     * null.
     */
    @BridgeMethod("edu.setClipboardData")
    override fun copyToClipboard(
        @BridgeContext bridgeCallback: BridgeCallback,
        @BridgeParam("content") content: String?,
        @BridgeParam("showToast") showToast: Boolean,
        @BridgeParam("toastText") toastText: String?
    ) {
        if (bridgeCallback.activity != null) {
            val mContext = bridgeCallback.activity
            try {
                if (mContext != null && content != null) {
                    val cmb = mContext
                        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cmb.setPrimaryClip(ClipData.newPlainText("", content))
                }
            } catch (e: Throwable) {
                bridgeCallback.sendResult(BridgeResults.createFailureResult(e.message))
                return
            }

            if (showToast && toastText != null) {
                CenterToast.showTopToast(toastText)
            }
            bridgeCallback.sendResult(BridgeResults.createSuccessResult())
        } else {
            bridgeCallback.sendResult(BridgeResults.createFailureResult("bridgeContext: empty activity"))
        }
    }

    /**
     * When the hosting activity is a WebViewController, it loads img through that controller. It
     * replies with BridgeResults.toJsonObject("", 0) whether or not the cast succeeded.
     */
    @BridgeMethod(value = "edu.coverHeader", sync = "ASYNC")
    override fun coverHeader(
        @BridgeContext bridgeCallback: BridgeCallback,
        @BridgeParam("img") img: String?
    ) {
        val wrapper = bridgeCallback.activity as? WebViewController
        wrapper?.loadUrl(img)
        bridgeCallback.sendResult(BridgeResults.createSuccessResult(BridgeResults.toJsonObject("", 0)))
    }

    /**
     * enable defaults to true when the page leaves it out, and its value is passed to the
     * controller's setLoadingVisible. Success is reported even when the activity is not a
     * WebViewController.
     */
    @BridgeMethod("edu.enableToSlideFinish")
    override fun enableSlideToFinish(
        @BridgeContext bridgeCallback: BridgeCallback, @BridgeParam(
            value = "enable",
            defaultBoolean = true
        ) enable: Boolean
    ) {
        val webViewWrapper =
            bridgeCallback.activity as? WebViewController
        webViewWrapper?.setLoadingVisible(enable)
        bridgeCallback.sendResult(BridgeResults.createSuccessResult())
    }

    /**
     * Logs the request and hands it to CommonHelper.fetch, with a null url or method turned into
     * "". The reply comes later through FetchCallback. A new dataObj for each call means that
     * parallel fetches never write into the same response object.
     */
    @BridgeMethod("edu.fetch")
    override fun fetch(
        @BridgeContext bridgeCallback: BridgeCallback,
        @BridgeParam("url") url: String?,
        @BridgeParam("method") method: String?,
        @BridgeParam("header") header: String?,
        @BridgeParam("params") params: String?,
        @BridgeParam("data") data: String?,
        @BridgeParam("needCommonParams") needCommonParams: Boolean,
        @BridgeParam("prefetchEnable") prefetchEnable: Boolean?
    ) {
        LogDelegator.d(
            TAG,
            "url: $url,method: $method,header: $header,params: $params,data: $data,needCommonParams $needCommonParams"
        )
        val dataObj = JSONObject()
        CommonHelper.fetch(
            url.orEmpty(), params, header, method.orEmpty(), data,
            FetchCallback(dataObj, bridgeCallback)
        )
    }

    /**
     * SYNC handler, so the result is returned to the page directly instead of being sent. All
     * fields are collected in one try block; any exception, for example from a system service,
     * discards the partly built data and returns only an error. user_id is added only for a
     * logged-in user, and carrier only when the operator name is not empty.
     */
    @BridgeMethod(value = "edu.getAppInfo", sync = "SYNC")
    override fun getAppInfo(@BridgeContext bridgeCallback: BridgeCallback): BridgeResult {
        val data = JSONObject()
        return try {
            data.put("app_version", AppConfigDelegate.getVersionName())
            data.put("net_type", WebViewNetworkUtilDel.getNetworkType(AppConfigDelegate.getContext()))
            val versionName = AppConfigDelegate.getVersionName()
            if (!TextUtils.isEmpty(versionName)) {
                data.put("app_version", versionName)
            }
            val aid = AppConfigDelegate.getAid().toString()
            if (!TextUtils.isEmpty(aid)) {
                data.put("aid", aid)
            }
            if (IAccountInfoDelegator.isLogin()) {
                data.put("user_id", IAccountInfoDelegator.getPassportUserId().toString())
            }
            val appName = AppConfigDelegate.getAppName()
            if (appName.isNotEmpty()) {
                data.put("app_name", appName)
            }
            data.put("device_id", AppLog.getDeviceId())
            // This is the SDK level as a number, for example 33, not the release version string.
            data.put("os_version", Build.VERSION.SDK_INT)
            data.put("device_model", Build.MODEL)
            val carrier = (IMUtils.appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                .networkOperatorName
            if (!carrier.isNullOrEmpty()) {
                data.put("carrier", carrier)
            }
            data.put("status_bar_height", ScreenUtils.getStatusBarHeight(AppConfigDelegate.getContext()))
            LogDelegator.d("CommonHelper", "result=$data")
            BridgeResults.createSuccessResult(data)
        } catch (e: Exception) {
            BridgeResults.createErrorResult("getAppInfo error " + e.message)
        }
    }

    /**
     * Reads the system-wide brightness setting on its 0 to 255 scale and divides it by 255, so a
     * stored value of 128 becomes about 0.502. A missing setting gives 0.0. The window override
     * set by setBrightness is not read, so a brightness set through the bridge does not show up
     * here. No reply is sent without an activity.
     */
    @BridgeMethod("edu.getBrightness")
    override fun getBrightness(@BridgeContext bridgeCallback: BridgeCallback) {
        val data = JSONObject()
        try {
            val activity = bridgeCallback.activity
            if (activity != null) {
                val brightness = try {
                    Settings.System.getInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS) * 1.0f / 255.0f
                } catch (e: Settings.SettingNotFoundException) {
                    e.printStackTrace()
                    0.0f
                }
                data.put("brightness", brightness)
                bridgeCallback.sendResult(BridgeResult.d.h(data))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            bridgeCallback.sendResult(BridgeResults.createErrorResult("getVolume error " + e.message))
        }
    }

    /**
     * Looks up the height in three places: the in-memory KeyboardUtils value, then the
     * "keyboard.info" preferences, then a fresh calculation. Once a non-zero height has been found
     * it is reused and never read again. If every source gives 0, the next call repeats all three
     * lookups. No reply is sent without an activity.
     */
    @BridgeMethod("edu.getKeyboardHeight")
    override fun getKeyBoardHeight(@BridgeContext bridgeCallback: BridgeCallback) {
        val activity = bridgeCallback.activity
        if (activity != null) {
            val data = JSONObject()
            // Cached height first, then the stored one, then a computed one
            if (KeyboardUtils.keyboardHeight == 0) {
                KeyboardUtils.keyboardHeight = activity.getSharedPreferences("keyboard.info", Context.MODE_PRIVATE)
                    .getInt("sp.key.keyboard.actualheight", 0)
            }
            if (KeyboardUtils.keyboardHeight == 0) {
                KeyboardUtils.keyboardHeight = KeyboardUtils.calculateKeyboardHeight(activity)
            }
            val height = KeyboardUtils.keyboardHeight
            data.put("keyboard_height", height)
            bridgeCallback.sendResult(BridgeResults.createSuccessResult(data))
        }
    }

    @BridgeMethod("edu.onKeyBoardShow")
    override fun onKeyBoardShow(@BridgeContext bridgeCallback: BridgeCallback) {
    }

    @BridgeMethod("edu.onKeyBoardHide")
    override fun onKeyBoardHide(@BridgeContext bridgeCallback: BridgeCallback) {
    }

    /**
     * The status bar height comes from the application context and the navigation bar height from
     * the page's activity. tab_bar_height and safe_bottom_height are fixed at 0.
     */
    @BridgeMethod("edu.getNavBarInfo")
    override fun getNavBarInfo(@BridgeContext bridgeCallback: BridgeCallback) {
        val data = JSONObject()
        try {
            data.put(
                "status_bar_height", ScreenUtils.getStatusBarHeight(
                    AppConfigDelegate.getContext()
                )
            )
            data.put("nav_bar_height", ScreenUtils.getNavigationBarHeight(bridgeCallback.activity))
            data.put("tab_bar_height", 0)
            data.put("safe_bottom_height", 0)
            bridgeCallback.sendResult(BridgeResult.d.h(data))
        } catch (e: Exception) {
            bridgeCallback.sendResult(BridgeResults.createErrorResult("getBarInfo error " + e.message))
        }
    }

    /**
     * Turns the network type into a status code: NONE or UNKNOWN becomes 0, WIFI becomes 1, and
     * every other type, such as a mobile network, becomes 2.
     */
    @BridgeMethod("edu.getNetInfo")
    override fun getNetInfo(@BridgeContext bridgeCallback: BridgeCallback) {
        val data = JSONObject()
        try {
            val type = NetworkUtils.getNetworkType(bridgeCallback.activity)
            if (type == NetworkUtils.NetworkType.NONE || type == NetworkUtils.NetworkType.UNKNOWN) {
                data.put("status", 0)
            } else if (type == NetworkUtils.NetworkType.WIFI) {
                data.put("status", 1)
            } else {
                data.put("status", 2)
            }
            bridgeCallback.sendResult(BridgeResult.d.h(data))
        } catch (e: Exception) {
            bridgeCallback.sendResult(BridgeResults.createErrorResult("getNetInfo error " + e.message))
        }
    }

    /**
     * Gathers profile fields from the two account delegators. sex and birthday are fixed at 0, and
     * the user id is turned into a string before it is sent.
     */
    @BridgeMethod("edu.getUserInfo")
    override fun getUserInfo(@BridgeContext bridgeCallback: BridgeCallback) {
        val data = JSONObject()
        try {
            data.put("mobile_with_bits", IAccountInfoDelegator.getMobile())
            data.put("avatar_url", ICommonUserInfoDelegator.currentUserAvatar())
            data.put("sex", 0)
            data.put("nickname", ICommonUserInfoDelegator.currentUserName())
            data.put("birthday", 0)
            data.put("userId", ICommonUserInfoDelegator.currentUserId().toString())
            data.put("is_login", IAccountInfoDelegator.isLogin())
            bridgeCallback.sendResult(BridgeResult.d.h(data))
        } catch (e: Exception) {
            e.printStackTrace()
            bridgeCallback.sendResult(BridgeResults.createErrorResult("useInfo error " + e.message))
        }
    }

    /**
     * Answers with VolumeHelper's ratio for the music stream. No reply is sent when there is no
     * activity.
     */
    @BridgeMethod("edu.getVolume")
    override fun getVolume(@BridgeContext bridgeCallback: BridgeCallback) {
        val data = JSONObject()
        try {
            val activity = bridgeCallback.activity
            if (activity != null) {
                data.put(
                    "volume",
                    VolumeHelper.getVolumeRatio(activity, AudioManager.STREAM_MUSIC)
                )
                bridgeCallback.sendResult(BridgeResult.d.h(data))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            bridgeCallback.sendResult(BridgeResults.createErrorResult("getVolume error " + e.message))
        }
    }

    /**
     * Reports the current member type, organisation, student, user and job keys from
     * ICommonUserInfoDelegator. The ids are turned into strings and the other values are sent as
     * returned.
     */
    @BridgeMethod("ecp.getEcpClientInfo")
    override fun getEcpClientInfo(@BridgeContext bridgeCallback: BridgeCallback) {
        val data = JSONObject()
        try {
            data.put(
                "memberType",
                ICommonUserInfoDelegator.currentMemberType()
            )
            data.put("orgId", ICommonUserInfoDelegator.currentOrgId().toString())
            data.put("orgType", ICommonUserInfoDelegator.currentOrgType())
            data.put("studentId", ICommonUserInfoDelegator.currentStudentId().toString())
            data.put("userId", ICommonUserInfoDelegator.currentUserId().toString())
            data.put("jobKeys", ICommonUserInfoDelegator.jobsKeys())
            bridgeCallback.sendResult(BridgeResult.d.h(data))
        } catch (e: Exception) {
            e.printStackTrace()
            bridgeCallback.sendResult(BridgeResults.createErrorResult("getEcpClientInfo error " + e.message))
        }
    }

    /**
     * Starts a download-and-open through DownloaderDelegate under StoreScene.DOWNLOAD. The reply
     * is sent at once, before the download finishes, and is sent even when there was no activity
     * and nothing started.
     */
    @BridgeMethod("ecp.openFile")
    override fun openFile(
        @BridgeContext bridgeCallback: BridgeCallback,
        @BridgeParam("url") url: String?,
        @BridgeParam("fileName") fileName: String?,
        @BridgeParam("mimeType") mimeType: String?
    ) {
        LogDelegator.d(TAG, "openFile url=$url, fileName=$fileName, mimeType=$mimeType")
        bridgeCallback.activity?.let {
            DownloaderDelegate.openFileByDownload(
                it,
                DownloadRequest(fileName, url, StoreScene.DOWNLOAD),
                null,
                null
            )

        }
        bridgeCallback.sendResult(BridgeResult.d.h())
    }

    /**
     * status is false when the float API or the matching button is missing, and otherwise comes
     * from the button's isAdd. No reply is sent without an activity.
     */
    @BridgeMethod("edu.getFloatStatus")
    override fun getFloatStatus(
        @BridgeContext bridgeCallback: BridgeCallback,
        @BridgeParam("appId") appId: String?,
        @BridgeParam("jumpTarget") jumpTarget: String?
    ) {
        val info = ApplicationInfo()
        info.jumpTarget = jumpTarget
        val floatButton = UiUtils.webViewFunctionApi?.getFloatButton(info)
        val data = JSONObject()
        try {
            if (bridgeCallback.activity != null) {

                data.put("status", floatButton?.isAdd ?: false)
                bridgeCallback.sendResult(BridgeResult.d.h(data))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            bridgeCallback.sendResult(BridgeResults.createErrorResult(" error " + e.message))
        }
    }

    /**
     * Passes the five monitoring sections unchanged to iWebViewWrapper and reports success whether
     * or not a wrapper is set.
     */
    @BridgeMethod("edu.h5MonitorTrack")
    override fun h5MonitorTrack(
        @BridgeContext bridgeCallback: BridgeCallback,
        @BridgeParam("performance") performance: JSONObject?,
        @BridgeParam("renderSuccess") renderSuccess: JSONObject?,
        @BridgeParam("renderFailure") renderFailure: JSONObject?,
        @BridgeParam("business") business: JSONArray?,
        @BridgeParam("dimension") dimension: JSONObject?
    ) {
        iWebViewWrapper?.h5MonitorTrack(
            performance,
            renderSuccess,
            renderFailure,
            business,
            dimension
        )
        bridgeCallback.sendResult(BridgeResults.createSuccessResult())
    }

    /**
     * Types 1, 2, 3, 5 and 6 are checked against runtime permissions, type 4 against notification
     * settings, and any other type fails. When a permission is missing, the handler first replies
     * with status 0 and then starts the request. The outcome of that request is only logged by
     * PermissionCallback, so the page has to call again to learn the new state. No reply is sent
     * when there is no activity.
     */
    @BridgeMethod("edu.hasPermission")
    override fun hasPermission(
        @BridgeContext bridgeCallback: BridgeCallback,
        @BridgeParam("auth_type") type: Int
    ) {
        LogDelegator.d(TAG, "hasPermission $type")
        val permissionName = getPermission(type)
        val currentActivity = bridgeCallback.activity
        if (permissionName.isNotEmpty()) {
            val activity = bridgeCallback.activity ?: return
            val data = JSONObject()
            if (EasyPermissions.hasPermissions(activity, permissionName)) {
                //有权限
                LogDelegator.d(TAG, "hasPermissions ")
                data.put("permission_status", 1)
                bridgeCallback.sendResult(BridgeResults.createSuccessResult(data))
            } else {
                // Do not have permissions, request them now
                //没有权限, 去申请
                data.put("permission_status", 0)
                bridgeCallback.sendResult(BridgeResults.createSuccessResult(data))
                WebViewPermissionReceiverDel.requestPermissions(
                    WeakReference(currentActivity),
                    arrayOf(permissionName),
                    getPermissionRes(type),
                    WeakReference<PermissionCallback>(PermissionCallback())
                )
            }
        } else if (type == 4) {
            bridgeCallback.activity?.let {
                val data = JSONObject()
                val isNotificationEnabled = areNotificationsEnabled(it)
                if (isNotificationEnabled) {
                    data.put("permission_status", 1)
                } else {
                    data.put("permission_status", 0)
                }
                bridgeCallback.sendResult(BridgeResults.createSuccessResult(data))
            }
        } else {
            bridgeCallback.sendResult(BridgeResults.createFailureResult("permissionName: error"))
        }
    }

    @BridgeMethod("edu.onLoginStateChanged")
    override fun onLoginStateChanged(@BridgeContext bridgeCallback: BridgeCallback) {
    }

    /**
     * Returns "" for types that have no runtime permission here, which includes 4; hasPermission
     * uses that empty string to move on to its notification branch.
     */
    private fun getPermission(type: Int): String {
        return when (type) {
            1 -> Manifest.permission.CAMERA
            2 -> Manifest.permission.READ_EXTERNAL_STORAGE
            3 -> Manifest.permission.RECORD_AUDIO
            5 -> Manifest.permission.WRITE_EXTERNAL_STORAGE
            6 -> Manifest.permission.ACCESS_FINE_LOCATION
            else -> ""
        }
    }

    /**
     * Picks the rationale text shown with a permission request. Types 2 and 5 share the storage
     * text, and unknown types get the generic string.
     */
    private fun getPermissionRes(type: Int): Int {
        return when (type) {
            1 -> R.string.ecp_jsbridge_base_permission_camera
            2 -> R.string.ecp_jsbridge_base_permission_storage
            3 -> R.string.ecp_jsbridge_base_permission_audio
            5 -> R.string.ecp_jsbridge_base_permission_storage
            6 -> R.string.ecp_jsbridge_base_permission_station
            else -> R.string.ecp_jsbridge_base_permission
        }
    }

    /**
     * Calls hideLoading on the hosting WebViewController, if there is one, and reports success
     * either way.
     */
    @BridgeMethod("edu.hideLoading")
    override fun hideCommonLoadingView(@BridgeContext bridgeCallback: BridgeCallback) {
        val webViewWrapper =
            bridgeCallback.activity as? WebViewController
        webViewWrapper?.hideLoading()
        bridgeCallback.sendResult(BridgeResults.createSuccessResult())
    }

    /**
     * Calls refresh on the hosting WebViewController; edu.hideLoading is the handler that calls
     * hideLoading.
     */
    @BridgeMethod("edu.hideLoadingView")
    override fun hideLoadingView(@BridgeContext bridgeCallback: BridgeCallback) {
        val activity = bridgeCallback.activity
        val webViewWrapper = activity as? WebViewController
        webViewWrapper?.refresh()
        bridgeCallback.sendResult(BridgeResults.createSuccessResult())
    }

    /**
     * Levels 0 to 4 map to verbose, debug, info, warn and error, and any other level is logged as
     * debug. A null msg is logged as "". Success is always reported.
     */
    @BridgeMethod("edu.log")
    override fun log(
        @BridgeContext bridgeCallback: BridgeCallback,
        @BridgeParam("tag") tag: String?,
        @BridgeParam("msg") msg: String?,
        @BridgeParam("level") level: Int
    ) {
        when (level) {
            0 -> LogDelegator.v(tag, msg.orEmpty())
            1 -> LogDelegator.d(tag, msg.orEmpty())
            2 -> LogDelegator.i(tag, msg.orEmpty())
            3 -> LogDelegator.w(tag, msg.orEmpty())
            4 -> LogDelegator.e(tag, msg.orEmpty())
            else -> LogDelegator.d(tag, msg.orEmpty())
        }
        bridgeCallback.sendResult(BridgeResults.createSuccessResult())
    }

    /**
     * Opens the login flow from the page's activity. No reply is sent here, even when there is no
     * activity.
     */
    @BridgeMethod("edu.login")
    override fun login(@BridgeContext bridgeCallback: BridgeCallback) {
        val activity: Activity? = bridgeCallback.activity
        activity?.let {
            LaunchLoginDelegator.launchLogin(it)
        }
    }

    @BridgeMethod("edu.silentLogin")
    override fun silentLogin(@BridgeContext bridgeCallback: BridgeCallback) {
    }

    /**
     * Logs the user out through AccountManagerDelegator and sends no reply to the page.
     */
    @BridgeMethod("edu.logout")
    override fun logout(@BridgeContext bridgeCallback: BridgeCallback) {
        AccountManagerDelegator.logout()
    }

    /**
     * Posts the event name on the LiveEventBus channel "h5_notify_event" for native listeners. An
     * empty event and "event_update_user_and_page" are not posted. No reply is sent.
     */
    @BridgeMethod("edu.notify")
    override fun notify(
        @BridgeContext bridgeCallback: BridgeCallback,
        @BridgeParam("event") event: String?
    ) {
        LogDelegator.d(TAG, "notify $event")
        if (!TextUtils.isEmpty(event) && event != "event_update_user_and_page") {
            LiveEventBus.get<String>("h5_notify_event").post(event)
        }
    }

    /**
     * SYNC handler that returns its result directly. An http or https URL opens the in-app web
     * route with the URL as a parameter and ignores requestCode. Any other URL is used as the
     * router path itself, opened for a result when requestCode is not the default -1. The scheme
     * match is case-sensitive, so "HTTPS" goes down the router-path branch. close_self finishes
     * the page only after the new screen has been opened.
     */
    @BridgeMethod(value = "edu.open", sync = "SYNC")
    override fun open(
        @BridgeContext bridgeCallback: BridgeCallback,
        @BridgeParam("url") url: String?,
        @BridgeParam(value = "close_self", defaultBoolean = false) close_self: Boolean,
        @BridgeParam(value = "requestCode", defaultInt = -1) requestCode: Int
    ): BridgeResult {
        val activity = bridgeCallback.activity ?: return BridgeResults.createNullContextResult()
        LogDelegator.d(TAG, "open url $url close_self $close_self")
        try {
            val uri = Uri.parse(url)
            when {
                uri.scheme == "https" || uri.scheme == "http" -> {
                    val sridBuilder = SmartRouter.buildRoute(
                        activity,
                        "//applink-ecp.byted.edu/web/open"
                    ).withParam("url", url)
                    sridBuilder.open()
                }
                requestCode != -1 -> {
                    SmartRouter.buildRoute(activity, url).open(requestCode)
                }
                else -> {
                    SmartRouter.buildRoute(activity, url).open()
                }
            }
            if (close_self) {
                activity.finish()
            }
        } catch (t: Throwable) {
            return BridgeResults.createErrorResult("open error " + t.message)
        }
        return BridgeResults.createSuccessResult(JSONObject())
    }

    @BridgeMethod("edu.onResult")
    override fun onSetResult(@BridgeContext bridgeCallback: BridgeCallback) {
    }

    /**
     * Only "wechat" is accepted, and it replies only when there is no activity. Every other
     * appName gets a failure that names it.
     */
    @BridgeMethod("edu.openThird")
    override fun openApp(
        @BridgeContext bridgeCallback: BridgeCallback,
        @BridgeParam("appName") appName: String?
    ) {
        if (TextUtils.equals(appName, "wechat")) {
            if (bridgeCallback.activity == null) {
                bridgeCallback.sendResult(BridgeResults.createFailureResult("bridgeContext: empty activity"))
            }
        } else {
            bridgeCallback.sendResult(BridgeResults.createFailureResult("unsupported appName: $appName"))
        }
    }

    /**
     * Uses the same router web route that open uses for http(s) URLs, passing url as a parameter.
     * It reports failure when there is no activity.
     */
    @BridgeMethod("edu.openBrowser")
    override fun openBrowser(
        @BridgeContext bridgeCallback: BridgeCallback,
        @BridgeParam("url") url: String?
    ) {
        val activity = bridgeCallback.activity
        if (activity != null) {
            val sridBuilder = SmartRouter.buildRoute(
                activity,
                "//applink-ecp.byted.edu/web/open"
            ).withParam("url", url)
            sridBuilder.open()
            bridgeCallback.sendResult(BridgeResults.createSuccessResult())
        } else {
            bridgeCallback.sendResult(BridgeResults.createFailureResult("activity is null"))
        }
    }

    /**
     * Opens the router web route with the URL, the title (null becomes "") and the title-bar flag,
     * then reports success. It reports failure when there is no activity.
     */
    @BridgeMethod("edu.openWebView")
    override fun openWebView(
        @BridgeContext bridgeCallback: BridgeCallback,
        @BridgeParam("url") url: String?,
        @BridgeParam("show_title_bar") show_title_bar: Boolean,
        @BridgeParam("title_bar_text") title_bar_text: String?,
        @BridgeParam("refresh_after_back") refresh_after_back: Boolean
    ) {
        LogDelegator.i(TAG, url ?: "")
        val activity = bridgeCallback.activity
        if (activity != null) {
            SmartRouter.buildRoute(activity, "//applink-ecp.byted.edu/web/open")
                .withParam("url", url)
                .withParam("title", title_bar_text ?: "")
                .withParam("show_title_bar", show_title_bar)
                .open()
            bridgeCallback.sendResult(BridgeResults.createSuccessResult())
        } else {
            bridgeCallback.sendResult(BridgeResults.createFailureResult("activity is null"))
        }
    }

    @BridgeMethod("edu.perfermance")
    override fun perferermance(@BridgeContext callback: BridgeCallback) {
        TODO("Not yet implemented")
    }

    @BridgeMethod("edu.payOrder")
    override fun payOrder(
        @BridgeContext bridgeCallback: BridgeCallback,
        @BridgeParam("payInfo") payInfo: String?,
        @BridgeParam("platform") platform: String?
    ) {
    }

    /**
     * Builds one PreView for each entry. A missing name or url becomes "" through optString, and a
     * null list gives an empty preview. An entry that is not a JSON object makes getJSONObject
     * throw, and that exception is not caught here. curIndex is passed on unchecked.
     */
    @BridgeMethod("ecp.previewImages")
    override fun previewImages(
        @BridgeContext bridgeCallback: BridgeCallback,
        @BridgeParam("imageList") imageList: JSONArray?,
        @BridgeParam("curIndex") curIndex: Int
    ) {
        val tempData = ArrayList<PreView>()
        val length = imageList?.length() ?: 0
        for (index in 0 until length) {
            val json = imageList?.getJSONObject(index) ?: JSONObject()
            val name = json.optString("name")
            val url = json.optString("url")
            tempData.add(PreView(imageUrl = url, name = name))
        }
        val activity = bridgeCallback.activity
        activity?.let { MultiMediaDelegate.gotoMultiPreviewActivity(it, tempData, curIndex) }
        bridgeCallback.sendResult(BridgeResult.d.h())
    }

    /**
     * Builds a SaveImageComponent that does the saving and reports through SaveImageCallback, then
     * asks for write-storage permission with the rationale_ask text. The listener is stored in a
     * field so that it outlives this call until the permission answer arrives. No reply is sent
     * without an activity.
     */
    @BridgeMethod("edu.saveImage")
    override fun saveImage(
        @BridgeContext bridgeCallback: BridgeCallback,
        @BridgeParam("url") url: String?,
        @BridgeParam("imageBase64") imageBase64: String?
    ) {
        val activity = bridgeCallback?.activity
        activity?.let {
            val component = SaveImageComponent(
                it,
                url,
                imageBase64,
                SaveImageCallback(bridgeCallback)
            )
            val permissionListener = SaveImagePermissionListener(component)
            saveImagePermissionListener = permissionListener
            WebViewPermissionReceiverDel.requestPermissions(
                WeakReference(component.activity),
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                R.string.rationale_ask,
                WeakReference(permissionListener)
            )
        }
    }

    /**
     * The page receives only errCode, placed under resultCode.
     */
    class SaveImageCallback(private val callback: BridgeCallback) :
        SaveImageComponent.Callback {
        override fun onResult(errCode: Int, errTips: String?) {
            val data = JSONObject()
            // putWithTrack is used here instead of put, so this write goes through that helper's
            // handling.
            data.putWithTrack("resultCode", errCode)
            callback.sendResult(BridgeResult.d.h(data))
        }
    }

    /**
     * Used by hasPermission. Every handler only logs and returns true, so no permission outcome
     * reaches the page.
     */
    class PermissionCallback : RuntimePermissionUtil.PermissionCallback {

        override fun handleGranted(perms: MutableList<String>?, fromDialog: Boolean): Boolean {
            LogDelegator.d(TAG, "ndispatchPermissionGranted ")
            return true
        }


        override fun handleDenied(perms: MutableList<String>?): Boolean {
            LogDelegator.d(TAG, "dispatchPermissionDenied ")
            return true
        }

        override fun onRationaleShown(perms: MutableList<String>?): Boolean {
            LogDelegator.d(TAG, "dispatchPermissionNeverAsk ")
            return true
        }

        override fun onNeverAskAnswer(perms: MutableList<String>?, isNeverAsk: Boolean): Boolean {
            LogDelegator.d(TAG, "dispatchNeverAskDialogClick ")
            return true
        }
    }

    /**
     * Passes visible to the controller's setTitleBarVisible and reports success even when the
     * activity is not a WebViewController.
     */
    @BridgeMethod("edu.setBackIconVisibility")
    override fun setBackIconVisibility(
        @BridgeContext bridgeCallback: BridgeCallback,
        @BridgeParam("visible") visible: Boolean
    ) {
        val activity = bridgeCallback?.activity
        val webViewWrapper = activity as? WebViewController
        webViewWrapper?.setTitleBarVisible(visible)
        bridgeCallback?.sendResult(BridgeResults.createSuccessResult())
    }

    /**
     * Changes brightness only for this window, not the system setting. Android reads
     * screenBrightness as 0 to 1, and a negative value means follow the system. The value is
     * passed through unchecked, and no reply is sent without an activity.
     */
    @BridgeMethod("edu.setBrightness")
    override fun setBrightness(
        @BridgeContext bridgeCallback: BridgeCallback,
        @BridgeParam("brightness") brightness: Float,
    ) {
        val activity = bridgeCallback.activity

        if (activity != null) {
            val lp: WindowManager.LayoutParams = activity.window.attributes
            lp.screenBrightness = brightness
            activity.window?.attributes = lp
            bridgeCallback.sendResult(BridgeResult.d.h())
        }
    }

    /**
     * params holds every parameter the page sent. Each option is read only when its key exists,
     * and absent ones stay null. A value of the wrong type throws, the catch swallows the error,
     * and that option plus every option read after it stays null. For example, a numeric
     * full_screen keeps show_title_bar and show_back_icon but drops full_screen and everything
     * after it. No reply is sent.
     */
    @BridgeMethod("edu.setWebviewOptions")
    override fun setWebviewOptions(
        @BridgeContext bridgeCallback: BridgeCallback,
        @BridgeParam("__all_params__") params: JSONObject?
    ) {

        LogDelegator.d(TAG, "setWebviewOptions params=$params")
        var show_title_bar: Boolean? = null
        var show_back_icon: Boolean? = null
        var full_screen: Boolean? = null
        var show_status_bar_text: Boolean? = null
        var status_bar_color: String? = null
        var light_status_bar: Boolean? = null
        var title: String? = null
        // Missing options stay null
        try {
            show_title_bar = params?.takeIf { it.has("show_title_bar") }?.getBoolean("show_title_bar")
            show_back_icon = params?.takeIf { it.has("show_back_icon") }?.getBoolean("show_back_icon")
            full_screen = params?.takeIf { it.has("full_screen") }?.getBoolean("full_screen")
            show_status_bar_text = params?.takeIf { it.has("show_status_bar_text") }?.getBoolean("show_status_bar_text")
            status_bar_color = params?.takeIf { it.has("status_bar_color") }?.getString("status_bar_color")
            light_status_bar = params?.takeIf { it.has("light_status_bar") }?.getBoolean("light_status_bar")
            title = params?.takeIf { it.has("title") }?.getString("title")
        } catch (e: Exception) {
        }
        val activity = bridgeCallback?.activity
        val webViewWrapper =
            activity as? WebViewController
        webViewWrapper?.updateSettings(
            show_title_bar,
            show_back_icon,
            full_screen,
            show_status_bar_text,
            status_bar_color,
            light_status_bar,
            title
        )
    }

    @BridgeMethod("edu.share")
    override fun share(
        @BridgeContext bridgeCallback: BridgeCallback,
        @BridgeParam("platform") platform: String?,
        @BridgeParam("title") title: String?,
        @BridgeParam("desc") desc: String?,
        @BridgeParam("imageUrl") imageUrl: String?,
        @BridgeParam("h5Url") h5Url: String?,
        @BridgeParam("imageBase64") imageBase64: String?,
        @BridgeParam("extraEntry") extraEntry: JSONArray?
    ) {
        bridgeCallback.activity
    }

    /**
     * Calls release on the hosting WebViewController; edu.showLoadingView is the handler that
     * calls showLoading.
     */
    @BridgeMethod("edu.showLoading")
    override fun showCommonLoadingView(@BridgeContext bridgeCallback: BridgeCallback) {
        val activity = bridgeCallback.activity
        val webViewWrapper = activity as? WebViewController
        webViewWrapper?.release()
        bridgeCallback.sendResult(BridgeResults.createSuccessResult())
    }

    /**
     * Shows the controller's loading view with the given text and reports success even when the
     * activity is not a WebViewController.
     */
    @BridgeMethod("edu.showLoadingView")
    override fun showLoadingView(
        @BridgeContext bridgeCallback: BridgeCallback,
        @BridgeParam("text") text: String?
    ) {
        val activity = bridgeCallback.activity
        val webViewWrapper = activity as? WebViewController
        webViewWrapper?.showLoading(text)
        bridgeCallback.sendResult(BridgeResults.createSuccessResult())
    }

    @BridgeMethod("edu.storeMark")
    override fun storeMark(@BridgeContext callback: BridgeCallback) {
        TODO("Not yet implemented")
    }

    /**
     * Every failure path stores its message in errMsg and falls through to the one failure reply
     * at the end. The success path returns early so that only one reply is sent. An empty or null
     * text fails before the activity is checked.
     */
    @BridgeMethod("edu.toast")
    override fun toast(
        @BridgeContext bridgeCallback: BridgeCallback,
        @BridgeParam("text") text: String?,
        @BridgeParam("icon_type") iconType: Int
    ) {
        var errMsg: String? = ""
        try {
            if (!TextUtils.isEmpty(text)) {
                if (bridgeCallback.activity == null) {
                    errMsg = "activity is null"
                } else {
                    text?.let { CenterToast.showTopToast(it, ToastDrawable.TYPE_NONE) }
                    bridgeCallback.sendResult(BridgeResults.createSuccessResult())
                    return
                }
            } else {
                errMsg = "text can not be null"
            }
        } catch (e: Exception) {
            errMsg = e.message
        }
        bridgeCallback.sendResult(BridgeResults.createFailureResult(errMsg))
    }

    /**
     * Hands the event and its params to IMApi.IMApiHelper.reportEventOrDefault with
     * EcpTrackDelegate, then reports success.
     */
    @BridgeMethod("edu.track")
    override fun track(
        @BridgeContext callback: BridgeCallback,
        @BridgeParam("event") event: String?,
        @BridgeParam("params") params: JSONObject?
    ) {
        IMApi.IMApiHelper.reportEventOrDefault(EcpTrackDelegate, event, params)
        callback.sendResult(BridgeResults.createSuccessResult())
    }

    @BridgeMethod("edu.updateApp")
    override fun updateApp(@BridgeContext callback: BridgeCallback) {
        TODO("Not yet implemented")
    }

    /**
     * Fills the per-request object with the same three keys, statusCode, error and response, on
     * both paths, so the page always receives the same shape.
     */
    class FetchCallback(private val jsonObject: JSONObject, private val callback: BridgeCallback) :
        RpcCallback<String> {
        /**
         * statusCode is the RpcException code, or null when no exception was given, and response
         * is an empty object. A JSONException here is only logged, so the page then gets no reply.
         */
        override fun onFailure(e: RpcException?) {
            try {
                jsonObject.put("statusCode", e?.code)
                jsonObject.put("error", e.toString())
                jsonObject.put("response", JSONObject())
                LogDelegator.d(TAG, "statusCode=${e?.code}, error=$e")
                LogDelegator.d(TAG, "onFailure=$jsonObject")
                callback.sendResult(BridgeResult.d.a("network error", jsonObject))
            } catch (e: JSONException) {
                LogDelegator.e(TAG, e, "RpcCallback onFailure error")
            }
        }

        /**
         * The body must parse as a JSON object. On success, statusCode is 0 and error is its
         * err_tips value, or "". A body that is a JSON array or plain text throws JSONException
         * and is sent back as a fetch error result.
         */
        override fun onSuccess(result: String) {
            try {
                val response = JSONObject(result)
                jsonObject.put("statusCode", 0)
                jsonObject.put("error", response.optString("err_tips", ""))
                jsonObject.put("response", response)
                callback.sendResult(BridgeResults.createSuccessResult(jsonObject))
            } catch (e: JSONException) {
                LogDelegator.e(TAG, e, "RpcCallback onSuccess error")
                callback.sendResult(BridgeResults.createErrorResult("fetch error " + e.message))
            }
        }
    }

    private fun showAlertDlg(
        context: BridgeCallback,
        title: String?,
        content: String?,
        leftBtnText: String?,
        rightBtnText: String?
    ) {
    }

    @BridgeMethod("edu.onPageInvisible")
    override fun onPageInvisible(@BridgeContext callback: BridgeCallback) {
    }

    @BridgeMethod("edu.onPageVisible")
    override fun onPageVisible(@BridgeContext callback: BridgeCallback) {
    }

    @BridgeMethod("edu.onVolumeChange")
    override fun onVolumeChange(@BridgeContext callback: BridgeCallback) {
    }

    @BridgeMethod("edu.setVolume")
    override fun setVolume(
        @BridgeContext callback: BridgeCallback,
        @BridgeParam("volume") volume: Float
    ) {
    }
}
