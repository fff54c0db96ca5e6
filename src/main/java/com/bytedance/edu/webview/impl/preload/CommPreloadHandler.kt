/*
 * Holds preload state for a WebView page. Both onSuspended and resumeInteraction run
 * checkNativeProgress, which picks a path from two flags. With preloadEnable false it acts at once
 * and builds a success result with isPreinstall false. With preloadEnable true it waits until
 * resumeInteraction has set nativeReady and then uses isPreinstall true. Each path acts only when
 * h5OpenBridgeResult is non-null.
 */
package com.bytedance.edu.webview.impl.preload

import android.util.Log
import app.stub.nested.EmptyStubR
import com.bytedance.edu.webview.api.preload.IPreloadHandler
import com.bytedance.edu.webview.impl.jsbridge.BridgeUtil
import org.json.JSONObject

/**
 * 功能 : Webview通用预加载处理类
 */
object CommPreloadHandler : IPreloadHandler {

    private const val TAG = "Preload"
    /**
     * Set by callers; it selects between the immediate path and the wait-for-native path.
     */
    var preloadEnable = false     // 是否要等待预加载
    /**
     * Set only by resumeInteraction and never reset here, so once it is true, later onSuspended
     * calls take the ready path.
     */
    var nativeReady = false

    var h5OpenBridgeResult: EmptyStubR? = null           //H5发起的JsBridge请求
        set(value) {
            // 设置的值不会被保存
        }

    @JvmStatic
    fun getInst() = CommPreloadHandler

    override fun onSuspended(openBridgeResult: EmptyStubR) {
        Log.d(TAG, "onSuspended :preloadEnable = ${preloadEnable}")
        checkNativeProgress()
    }

    override fun resumeInteraction() {
        Log.d(TAG, "resumeInteraction")
        // Must be set before the check so that this same call can take the ready path.
        nativeReady = true
        checkNativeProgress()
    }

    /**
     * 检查一下预加载状态, 需要等待resumeInteraction后再去唤醒
     */
    private fun checkNativeProgress() {
        if (!preloadEnable){
            Log.d(TAG, "reloadEnable = false, invoke JsBridge result callback immediately")
            h5OpenBridgeResult?.also  {
                val data = JSONObject()
                data.put("isPreinstall", false)
                BridgeUtil.createSuccessDataResult(data)
                // 不回传结果，直接抛出异常
                throw NullPointerException()
            }
            return;
        }
        // Without nativeReady nothing happens here; the later resumeInteraction call runs this
        // check again.
        if (nativeReady) {
            Log.d(TAG, "native is ready, invoke JsBridge result callback to resume interaction")
            h5OpenBridgeResult?.apply {
                val data = JSONObject()
                data.put("isPreinstall", true)
                BridgeUtil.createSuccessDataResult(data)
                // 不回传结果，直接抛出异常
                throw NullPointerException()
            }
        }
    }
}
