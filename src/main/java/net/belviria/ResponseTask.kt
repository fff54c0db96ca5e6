package net.belviria

import android.os.SystemClock
import app.im.core.listener.IMClient
import app.im.core.request.RequestCostEvent
import app.im.core.request.RequestManager
import app.im.core.request.http.HttpCallback
import app.im.core.request.http.HttpResult
import app.im.core.util.ImLogger
import app.im.core.util.ImMonitor
import app.im.monitor.MonitorEvent
import app.rpc.network.client.RawResponse
import com.bytedance.hotfix.PatchProxy
import com.bytedance.im.core.proto.Response
import com.bytedance.retrofit2.mime.TypedByteArray
import java.util.HashMap
import java.util.Objects

/**
 * @Description 把IM HTTP请求的响应转成结果并交给请求回调
 */
class ResponseTask(
    private val rawResponse: RawResponse,
    private val callback: HttpCallback?
) : Runnable {
    /**
     * A non-null callback must be a RequestManager.SendCallback, because both branches cast it
     * without a check.
     */
    override fun run() {
        if (PatchProxy.proxy(arrayOf(rawResponse, callback), null, null, true, 9919).isSupported) {
            return
        }
        // Only a successful response builds a result. Otherwise the callback gets a failure
        // carrying the HTTP status, and no metrics are reported.
        if (rawResponse.isSuccessful()) {
            val patchResult = PatchProxy.proxy(arrayOf(rawResponse), ResponseHolder, null, false, 9916)
            val result: HttpResult
            if (patchResult.isSupported) {
                result = patchResult.result as HttpResult
            } else {
                // The body is attached only when it is a TypedByteArray. Any other body type, or
                // an exception while reading it, leaves a result with only status and reason.
                var withBody: HttpResult? = null
                try {
                    val body = rawResponse.body
                    if (body is TypedByteArray) {
                        val converted = HttpResult(null)
                        converted.code = rawResponse.status
                        converted.message = rawResponse.reasonPhrase
                        converted.body = body.bytes
                        withBody = converted
                    }
                } catch (e: Exception) {
                    // 取不到body时退回到只有状态码和信息的结果
                }
                if (withBody != null) {
                    result = withBody
                } else {
                    result = HttpResult(null)
                    result.code = rawResponse.status
                    result.message = rawResponse.reasonPhrase
                }
            }
            if (callback != null) {
                val sendCallback = callback as RequestManager.SendCallback
                val item = sendCallback.requestItem
                if (item.request != null) {
                    val code = result.code
                    // Only 2xx results are decoded as a protobuf Response. If decoding throws, the
                    // error is logged and item.response is left as it was.
                    if (code >= 200 && code < 300) {
                        try {
                            Objects.requireNonNull(IMClient.inst().getOptions())
                            item.response = Response.ADAPTER.decode(result.body)
                        } catch (e: Exception) {
                            ImLogger.error("imsdk", "RequestItem setResponse", e)
                            e.printStackTrace()
                        }
                    }
                    // When nothing was decoded, a Response is built from the request's cmd and
                    // inbox type, the reason text and the seq id. This way handleResponse always
                    // gets a response whenever item.request is set.
                    if (item.response == null) {
                        val builder = Response.Builder()
                        val itemRequest = item.request
                        builder.cmd = itemRequest.cmd
                        builder.inbox_type = itemRequest.inbox_type
                        builder.error_desc = result.message
                        builder.sequence_id = item.seqId
                        val status = result.code
                        // 成功的状态码统一记为200
                        builder.status_code = if (status >= 200 && status < 300) 200 else status
                        item.response = builder.build()
                    }
                    item.httpCode = result.code
                }
                RequestManager.handleResponse(sendCallback.manager, sendCallback.requestItem)
                // The time is read after handleResponse, so both reported durations include the
                // callback handling.
                val uptimeMillis = SystemClock.uptimeMillis()
                val metrics = HashMap<String, Any?>()
                val extra = HashMap<String, Any?>()
                metrics["message_uuid"] = sendCallback.requestItem.getMessageUuid()
                metrics["duration"] = uptimeMillis - sendCallback.requestItem.startTime
                metrics["cmd"] = sendCallback.requestItem.getCmd()
                metrics["url"] = sendCallback.httpRequest.url
                metrics["success"] = 1
                val response = sendCallback.requestItem.response
                // "-1" marks reports where the item has no response, as when item.request was
                // null.
                metrics["logid"] = if (response != null) response.log_id else "-1"
                ImMonitor.report(MonitorEvent("network", "http", metrics, extra))
                val requestItem = sendCallback.requestItem
                val duration = uptimeMillis - requestItem.startTime
                ImMonitor.report(RequestCostEvent(requestItem, duration, false))
            }
        } else {
            if (callback != null) {
                (callback as RequestManager.SendCallback).onFailure(RuntimeException("网络错误"), "", "", rawResponse.status)
            }
        }
    }

}
