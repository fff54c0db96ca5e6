/*
 * Handles media-control calls from JS (load, play, pause, stop, stop all) and records lifecycle
 * state. Each handler logs its arguments and derives a play key from id, URL or vid with
 * calPlayKey. An empty key ends the call early with a reply. playMedia also resolves a local sound
 * path in one of three ways: from the offline resource service for network URLs, from the URL
 * itself for local files, or from the vid lookup. onStop and onResume flip a shared stopped flag.
 */
package com.zalvolia.android.ecp.jsbridge

import android.text.TextUtils
import android.webkit.URLUtil

import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.jsbridge.api.MediaBridgeModuleApi
import com.zalvolia.android.webview.api.gecko.IEyWebOffline

import app.bridge.BridgeModuleImpl
import bridge.webview.BridgeCallback
import app.bridge.result.BridgeResults
import app.support.utils.AppUtils
import bridge.annotation.BridgeContextParam
import bridge.annotation.BridgeMethod
import app.bridge.annotation.BridgeParam

import org.json.JSONObject

class MediaBridgeModule : BridgeModuleImpl(), MediaBridgeModuleApi {
    companion object {
        private const val TAG = "MediaBridgeModule"
    }

    /**
     * Starts false; onStop sets it to true and onResume sets it back to false.
     */
    private var onStoped: Boolean = false

    @BridgeMethod("edu.loadMedia")
    override fun loadMedia(@BridgeContextParam ctx: BridgeCallback,
                  @BridgeParam("id") id: String?,
                  @BridgeParam("media_url") mediaUrl: String?,
                  @BridgeParam("media_vid") mediaVid: String?,
                  @BridgeParam("mediaType") mediaType: String?) {
        LogDelegator.d(TAG, "loadMedia: $id, $mediaUrl, $mediaVid, $mediaType")
        if (TextUtils.equals(mediaType, "sound")) {
        }
    }

    @BridgeMethod("edu.playMedia")
    override fun playMedia(@BridgeContextParam ctx: BridgeCallback,
                  @BridgeParam("id") id: String?,
                  @BridgeParam("media_url") mediaUrl: String?,
                  @BridgeParam("media_vid") mediaVid: String?,
                  @BridgeParam("mediaType") mediaType: String?,
                  @BridgeParam("clearBlankness") clearBlankness: Boolean,
                  @BridgeParam("recordUrl") recordUrl: String?) {
        LogDelegator.d(TAG, "playMedia: $id, $mediaUrl, $mediaVid, $mediaType")
        // The key is the first non-empty value among id, mediaUrl and mediaVid, so a call that
        // carries none of them is rejected here.
        val playKey = calPlayKey(id, mediaUrl, mediaVid)
        if (TextUtils.isEmpty(playKey)) {
            // A missing key is reported as status 3 inside the data object, not as an error
            // result.
            ctx.sendResult(BridgeResults.createResult(data = JSONObject().put("status", 3)))
            return
        }
        var soundFilePath: String? = null
        if (URLUtil.isNetworkUrl(mediaUrl)) {
            // 网络url地址
            soundFilePath = checkUrlCache(mediaUrl)
        } else if (URLUtil.isFileUrl(mediaUrl) || AppUtils.fileExists(mediaUrl)) {
            // 端内资源
            soundFilePath = mediaUrl
        } else {
            // 火山资源
            soundFilePath = checkVidCache(mediaVid)
        }
        if (TextUtils.equals(mediaType, "sound")) {
        }


    }

    @BridgeMethod("edu.pauseMedia")
    override fun pauseMedia(@BridgeContextParam ctx: BridgeCallback,
                   @BridgeParam("id") id: String?,
                   @BridgeParam("media_url") mediaUrl: String?,
                   @BridgeParam("media_vid") mediaVid: String?,
                   @BridgeParam("mediaType") mediaType: String?,
                   @BridgeParam("recordUrl") recordUrl: String?) {
        LogDelegator.d(TAG, "pauseMedia: $id, $mediaUrl, $mediaVid, $mediaType")
        val playKey = calPlayKey(id, mediaUrl, mediaVid)
        // An empty key here gets createResult() with no arguments, unlike playMedia's status 3
        // reply.
        if (TextUtils.isEmpty(playKey)) {
            ctx.sendResult(BridgeResults.createResult())
            return
        }
        if (TextUtils.equals(mediaType, "sound")) {
        }

        // Every pause call with a key ends in an empty success payload, whatever its mediaType.
        ctx.sendResult(BridgeResults.createSuccessResult(JSONObject()))
    }

    @BridgeMethod("edu.stopMedia")
    override fun stopMedia(@BridgeContextParam ctx: BridgeCallback,
                  @BridgeParam("id") id: String?,
                  @BridgeParam("media_url") mediaUrl: String?,
                  @BridgeParam("media_vid") mediaVid: String?,
                  @BridgeParam("mediaType") mediaType: String?,
                  @BridgeParam("recordUrl") recordUrl: String?) {
        LogDelegator.d(TAG, "stopMedia: $id, $mediaUrl, $mediaVid, $mediaType")
        val playKey = calPlayKey(id, mediaUrl, mediaVid)
        if (TextUtils.isEmpty(playKey)) {
            ctx.sendResult(BridgeResults.createResult())
            return
        }
        // Only non-"sound" types get a success reply here; for "sound" this method sends nothing
        // through ctx.
        if (!TextUtils.equals(mediaType, "sound")) {
            ctx.sendResult(BridgeResults.createSuccessResult(JSONObject()))
        }
    }

    override fun onStop() {
        LogDelegator.d(TAG, "onStop")
        onStoped = true
    }

    override fun onResume() {
        LogDelegator.d(TAG, "onResume")
        onStoped = false
    }

    override fun onDestroy() {
        LogDelegator.d(TAG, "onDestroy")
    }

    // id > mediaUrl > mediaVid
    private fun calPlayKey(id: String?, mediaUrl: String?, mediaVid: String?): String? {
        return if (TextUtils.isEmpty(id)) {
            if (!TextUtils.isEmpty(mediaUrl)) {
                mediaUrl
            } else if (!TextUtils.isEmpty(mediaVid)) {
                mediaVid
            } else {
                null
            }
        } else {
            id
        }
    }

    /**
     * Returns null for every vid, so the vid branch in playMedia always yields a null path.
     */
    private fun checkVidCache(mediaVid: String?): String? {
        return null
    }

    private fun checkUrlCache(mediaUrl: String?): String? {
        // The safe-call comparison is true for both a null and an empty string, so neither reaches
        // the offline service.
        if (mediaUrl?.isEmpty() != false) {
            return null
        }
        // Asks the IEyWebOffline service for a local copy of the URL and passes an empty string as
        // the second argument.
        val tempPath =
            AppUtils.getServiceImpl(IEyWebOffline::class.java).tryLoadLocalResource(mediaUrl, "")
        // Null and empty results from the service both end in a null return below, so callers only
        // see a non-empty path or null.
        val path: String = tempPath ?: ""
        if (!TextUtils.isEmpty(path)) {
            return path
        }

        return null
    }

    @BridgeMethod("edu.stop_all_media")
    override fun stopMediaAll(@BridgeContextParam ctx: BridgeCallback) {

    }
}
