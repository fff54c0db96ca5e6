/*
 * Reports API outcomes to the monitoring pipeline. monitorApiOk and monitorApiError both read the
 * remote IP from the request info and fill a JSONObject through packageRequestParamters, which
 * first adds bandwidth and Cronet fields. Both then pass the object to ApiMonitor.monitorApi. The
 * success path reports a fixed status 200. The error path takes the status from the
 * HttpRequestContext, defaulting to 400, and also queues an ApiErrorTask and, when MonitorSwitch
 * is on, an ApiErrorUploadTask. Every failure inside either method is caught and dropped, so
 * monitoring errors never reach the caller.
 */
package com.zalvolia.android.ecp.network.cosmoshook

import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.StringUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.config.api.network.INetworkMonitorProcessHook
import com.bytedance.frameworks.baselib.network.connectionclass.CdnConnectionClassManager
import com.bytedance.frameworks.baselib.network.connectionclass.ConnectionClassManager

import lib.base.monitor.ApiErrorTask
import lib.base.monitor.ApiErrorUploadTask
import lib.base.monitor.ApiMonitor
import lib.base.monitor.MonitorSwitch
import lib.base.monitor.thread.MonitorExecutor
import lib.base.monitor.thread.MonitorSerialExecutor
import lib.base.net.config.NetworkClientConfig
import lib.base.net.http.HttpRequestContext
import com.bytedance.frameworks.baselib.network.http.BaseHttpRequestInfo

import kotlin.jvm.JvmStatic

import org.json.JSONException
import org.json.JSONObject

object NetworkMonitorProcessHook : INetworkMonitorProcessHook {
    private const val TAG = "NetworkMonitorProcessHook"

    override fun monitorApiOk(sendTime: Long,receiveTime: Long,apiName:String?,cdnHost:String?,requestInfo: BaseHttpRequestInfo?){
        try {
            var remoteIp: String? = null
            // A config retry is marked when apiName contains "&config_retry=b". For example,
            // "/api/x?a=1&config_retry=b" adds log_config_retry=1, while a null apiName does not.
            val isApi =
                apiName?.contains("&config_retry=b") == true
            val logInfo = JSONObject()
            if (isApi) {
                logInfo.put("log_config_retry", 1)
            }
            // remoteIp is still null here, so only a non-null requestInfo is required.
            if (StringUtils.isEmpty(remoteIp) && requestInfo != null) {
                remoteIp = requestInfo.remoteIp
                // A non-null context of any other type makes the cast below throw, and the outer
                // catch then drops the whole report.
                val requestContext = requestInfo.reqContext
                if (requestContext != null) {
                    // the request context is expected to be an HttpRequestContext
                    requestContext as HttpRequestContext
                }
            }
            // With a null requestInfo nothing is added here, so the report carries only
            // log_config_retry if it was set.
            packageRequestParamters(requestInfo, logInfo)
            // Download requests are never reported; a null requestInfo still reports status 200.
            if (requestInfo == null || !requestInfo.downloadFile) {
                ApiMonitor.monitorApi(
                    sendTime, receiveTime,
                    apiName,
                    remoteIp,
                    cdnHost,
                    200,
                    logInfo
                )
            }
        } catch (t: Throwable) {
        }
    }
    override fun monitorApiError(
        sendTime: Long,
        receiveTime: Long,
        apiName: String?,
        cdnHost: String?,
        requestInfo: BaseHttpRequestInfo?,
        ex: Throwable?
    ){
        try {
            var remoteIp: String? = null
            val logInfo = JSONObject()
            // A reqContext that is not an HttpRequestContext throws here and the error goes
            // unreported. Without requestInfo or a context, the code defaults to 400.
            val requestContext = if (requestInfo != null) requestInfo.reqContext as HttpRequestContext? else null
            var code = if (requestContext != null) requestContext.status else 400
            // Records the exception class name, such as java.net.SocketTimeoutException, under
            // ex_name.
            if (ex != null && !StringUtils.isEmpty(ex.javaClass.name)) {
                logInfo.put("ex_name", ex.javaClass.name)
            }
            if (StringUtils.isEmpty(remoteIp) && requestInfo != null) {
                remoteIp = requestInfo.remoteIp
                val reqContext = requestInfo.reqContext
                if (reqContext != null) {
                    // the request context is expected to be an HttpRequestContext
                    reqContext as HttpRequestContext
                }
            }
            packageRequestParamters(requestInfo, logInfo)

            // Debug-logs only codes outside 200..399: 500 or 0 are logged, 302 is not.
            if (code >= 400 || code < 200) {
                var logMsg: String? = null
                if (ex != null && ex.message != null) {
                    logMsg = ex.message
                }
                if (Logger.debug()) Logger.d(
                    "AppConfig",
                    "status = $code tr = $logMsg"
                )
            }

            // hand the error over to the monitor
            val ip = remoteIp
            // Both async tasks get the object returned by ApiMonitor.copyJson and the same ip,
            // while monitorApi below gets logInfo itself. Unlike monitorApiOk, download requests
            // are reported here too.
            val logInfoCopy = ApiMonitor.copyJson(logInfo)
            // ApiErrorTask always goes to the serial monitor executor; the upload task is
            // submitted to the general executor only when MonitorSwitch.enabled is true.
            MonitorSerialExecutor.Holder.instance.post(
                ApiErrorTask(sendTime, receiveTime, apiName, ip, cdnHost, code, logInfoCopy)
            )
            if (MonitorSwitch.enabled) {
                val monitorExecutor = MonitorExecutor.getInstance()
                val uploadTask = ApiErrorUploadTask(sendTime, receiveTime, apiName, ip, cdnHost, code, logInfoCopy)
                monitorExecutor.executor.submit(uploadTask)
            }
            ApiMonitor.monitorApi(
                sendTime, receiveTime,
                apiName,
                remoteIp,
                cdnHost,
                code,
                logInfo
            )
        } catch (throwable: Throwable) {
        }
    }


    /**
     * Does nothing unless both arguments are non-null. Timestamps, recycle count, extra info and
     * the download flag are always written, but the timing_* fields and request_log only when
     * httpClientType is 0. A JSONException stops at the failing put and keeps the fields added
     * before it.
     */
    private fun packageRequestParamters(requestInfo: BaseHttpRequestInfo?, logInfo: JSONObject?) {
        if (requestInfo != null && logInfo != null) {
            tryAddCronetSwitchAndOther(logInfo)
            try {
                logInfo.put("appLevelRequestStart", requestInfo.appLevelRequestStart)
                logInfo.put("beforeAllInterceptors", requestInfo.beforeAllInterceptors)
                logInfo.put("requestStart", requestInfo.requestStart)
                logInfo.put("responseBack", requestInfo.responseBack)
                logInfo.put("completeReadResponse", requestInfo.completeReadResponse)
                logInfo.put("requestEnd", requestInfo.requestEnd)
                logInfo.put("recycleCount", requestInfo.recycleCount)
                if (requestInfo.httpClientType == 0) {
                    logInfo.put("timing_dns", requestInfo.dnsTime)
                    logInfo.put("timing_connect", requestInfo.connectTime)
                    logInfo.put("timing_ssl", requestInfo.sslTime)
                    logInfo.put("timing_send", requestInfo.sendTime)
                    logInfo.put("timing_waiting", requestInfo.ttfbMs)
                    logInfo.put("timing_receive", requestInfo.receiveTime)
                    logInfo.put("timing_total", requestInfo.totalTime)
                    logInfo.put("timing_isSocketReused", requestInfo.isSocketReused)
                    logInfo.put("timing_totalSendBytes", requestInfo.sentByteCount)
                    logInfo.put("timing_totalReceivedBytes", requestInfo.receivedByteCount)
                    logInfo.put("timing_remoteIP", requestInfo.remoteIp)
                    logInfo.put("request_log", requestInfo.requestLog)
                }
                val extraInfo = requestInfo.extraInfo
                if (extraInfo != null) {
                    logInfo.put("req_info", extraInfo)
                }
                logInfo.put("download", requestInfo.downloadFile)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Bandwidth quality for API and CDN traffic and the current Cronet state are read live, while
     * cronet_plugin_install and cronet_crash are fixed at true and false. Any failure is printed,
     * and whatever was put before it stays.
     */
    private fun tryAddCronetSwitchAndOther(reportMsgJson: JSONObject?) {
        if (reportMsgJson == null) {
            return
        }
        try {
            reportMsgJson.put("nt_band_width", ConnectionClassManager.getInstance().getCurrentBandwidthQuality())
            reportMsgJson.put("cdn_nt_band_width", CdnConnectionClassManager.getInstance().getCurrentBandwidthQuality())
            reportMsgJson.put("cronet_open", NetworkClientConfig.getInstance(AppConfigDelegate.context).isCronetOpen())
            reportMsgJson.put("cronet_plugin_install", true)
            reportMsgJson.put("cronet_crash", false)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Exposes the singleton through a static accessor so Java callers can reach it as a static
     * member.
     */
    @JvmStatic
    val inst: NetworkMonitorProcessHook
        get() = this
}
