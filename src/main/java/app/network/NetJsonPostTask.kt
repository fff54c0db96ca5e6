/*
 * Sends a JSON body by POST on whichever thread calls run, then hands the response or the failure
 * message to EduNetClient.handleResponse. The network handler is looked up on every run. If no
 * handler is found, response stays null and handleResponse reports the default "response is null"
 * message.
 */
package app.network

import com.bytedance.edu.network.api.ITTNetHandler
import com.bytedance.news.common.service.manager.ext.impl
import com.bytedance.retrofit2.SsResponse
import com.ss.ttvideoengine.net.TTVNetClient

import org.json.JSONObject

internal class NetJsonPostTask(
    val url: String,
    val headers: Map<String, String>?,
    val body: JSONObject?,
    val client: EduNetClient,
    val listener: TTVNetClient.CompletionListener,
) : Runnable {
    override fun run() {
        var response: SsResponse<String>? = null
        var errorMsg = "response is null"
        try {
            val iTtNetHandler = impl(ITTNetHandler::class)
            // The body goes as its JSON text; a null body as the text "null".
            val bodyStr: String = body.toString()
            // Kotlin's toByteArray encodes the text as UTF-8 by default.
            val byteArray = bodyStr.toByteArray()
            response =
                iTtNetHandler?.post(
                    url, headers,
                    1024000, byteArray
                )
        } catch (e: java.lang.Exception) {
            // An exception that has no message keeps the default text.
            e.message?.let {
                errorMsg = it
            }
        }

        client.handleResponse(response, url, errorMsg, listener)
    }
}
