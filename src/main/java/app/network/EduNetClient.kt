/*
 * Runs each video engine network request as a task on the network thread pool and turns the text
 * response into a JSON object or an Error for the completion listener. Method 1 goes to
 * NetJsonPostTask and every other method to NetTextTask. Both tasks end by calling handleResponse
 * on the pool thread.
 */
package app.network

import android.util.Log

import app.common.util.StringHelpers

import com.bytedance.edu.threadpool.api.EduThreadPool
import com.bytedance.retrofit2.SsResponse
import com.ss.ttvideoengine.net.TTVNetClient
import com.ss.ttvideoengine.utils.Error
import com.ss.ttvideoengine.utils.TTVideoEngineLog

import kotlin.jvm.internal.Ref

import org.json.JSONObject

class EduNetClient : TTVNetClient() {
    /**
     * A null or unsuccessful response gives a null result with code -9994 and the error body text,
     * or errorMsg when there is no error body. A body that cannot be parsed gives -9979, and any
     * other throwable gives -9969.
     */
    fun handleResponse(
        response: SsResponse<String>?,
        url: String,
        errorMsg: String,
        listener: CompletionListener,
    ) {
        try {
            if (response == null || !response.isSuccessful) {
                var respMsg: String? = errorMsg
                response?.errorBody()?.`in`()?.let {
                    respMsg = StringHelpers.streamToString(it).toString()
                }
                Log.d("errorMsg", "errorMsg=$respMsg")
                listener.onCompletion(
                    null,
                    Error(
                        url,
                        -9994, respMsg
                    )
                )
                // This runs after the listener call. A failure while closing is swallowed so that
                // the outer catch does not report a second error.
                try {
                    response?.errorBody()?.`in`()?.close()
                } catch (t: Throwable) {
                    // suppress any exception when closing stream
                }
                return
            }

            var resultJson: JSONObject? = null
            var e: Exception? = null
            var errorCode = -1
            try {
                // Text that is not a JSON object throws here, which leaves resultJson null.
                resultJson = JSONObject(response.body())
            } catch (ex: Exception) {
                e = ex
                TTVideoEngineLog.d(e)
                errorCode = -9979
            }
            if (e == null) {
                listener.onCompletion(resultJson, null)
            } else {
                listener.onCompletion(
                    resultJson,
                    Error(url, errorCode, e.toString())
                )
            }
        } catch (t: Throwable) {
            // This catches anything thrown outside the parse step, including exceptions from the
            // listener calls above, and the result is then null.
            listener.onCompletion(
                null,
                Error(
                    url, -9969, "handle result has Throwable",
                )
            )
        }
    }

    override fun startTask(
        urlString: String,
        headers: MutableMap<String, String>?,
        listener: CompletionListener,
    ) {
        // The holder starts with the fallback message. NetTextTask replaces it with the
        // exception's message if its request throws.
        val errorHolder = Ref.ObjectRef<String>()
        errorHolder.element = "response is null"
        EduThreadPool.network().submit(
            NetTextTask(
                urlString,
                headers,
                this,
                errorHolder, listener
            )
        )
    }

    override fun startTask(urlString: String, listener: CompletionListener) {
        super.startTask(urlString, listener)
        startTask(urlString, null, listener)
    }

    override fun startTask(
        urlString: String,
        headers: MutableMap<String, String>?,
        jsonbody: JSONObject?,
        method: Int,
        listener: CompletionListener,
    ) {
        super.startTask(urlString, headers, null, method, listener)

        // method 1 is a POST request
        if (method != 1) {
            // Every method other than 1 drops jsonbody and is sent as a GET through NetTextTask.
            startTask(urlString, headers, listener)
        } else {
            EduThreadPool.network().submit(
                NetJsonPostTask(
                    urlString,
                    headers,
                    jsonbody,
                    this,
                    listener
                )
            )
        }
    }
}
