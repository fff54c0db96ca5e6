/*
 * Performs a GET on whichever thread calls run and passes the response to
 * EduNetClient.handleResponse. The error message travels in the Ref holder that startTask creates:
 * an exception's message overwrites it, and handleResponse receives whatever the holder contains
 * at the end.
 */
package app.network

import com.bytedance.edu.network.api.ITTNetHandler
import com.bytedance.news.common.service.manager.ext.impl
import com.bytedance.retrofit2.SsResponse
import com.ss.ttvideoengine.net.TTVNetClient

import kotlin.jvm.internal.Ref

internal class NetTextTask(
    val url: String,
    val headers: Map<String, String>?,
    val client: EduNetClient,
    val errorHolder: Ref.ObjectRef<String>,
    val listener: TTVNetClient.CompletionListener,
) : Runnable {
    override fun run() {
        var response: SsResponse<String>? = null
        try {
            // If no handler is found, the ?. call leaves response null, and handleResponse reports
            // that as a failure with the holder's message.
            val iTtNetHandler = impl(ITTNetHandler::class)
            response =
                iTtNetHandler?.get(
                    url,
                    true,
                    1024000,
                    headers,
                )
        } catch (e: Exception) {
            e.message?.let {
                errorHolder.element = it
            }
        }
        client.handleResponse(response, url, errorHolder.element, listener)
    }

}
