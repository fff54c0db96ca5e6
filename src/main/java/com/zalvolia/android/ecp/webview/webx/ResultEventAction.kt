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
        val jsonObject1 = JsonParser().parse(sendData.data)
        jsonObject.put("result", jsonObject1)
        jsonObject.put("type", sendData.type)
        activity.callJsBridge("edu.onResult", jsonObject)
    }
}
