/*
 * When invoked, wraps a WebSendData's parsed data string and its type into a JSON object and
 * passes it to the activity as the "edu.onResult" bridge event.
 */
package com.zalvolia.android.ecp.webview.webx

import app.web.send.WebSendData

import com.google.gson.JsonParser

import org.json.JSONObject

internal class ResultEventAction(
        private val sendData: WebSendData,
        private val activity: WebxWebViewActivity
) : Function0<Unit> {

    override fun invoke() {
        val jsonObject = JSONObject()
        jsonObject.put("result", JsonParser().parse(sendData.data))
        jsonObject.put("type", sendData.type)
        activity.callJsBridge("edu.onResult", jsonObject)
    }
}
