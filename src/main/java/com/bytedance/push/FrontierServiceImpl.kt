/*
 * Adapts the push SDK's frontier service to WsChannelDelegator, keeping the last registered
 * listener so unregisterListener can remove it and clear the field; with none stored, unregister
 * only clears it.
 */
package com.bytedance.push

import com.zalvolia.android.ecp.wschannel.api.WsChannelDelegator

import lib.sdk.push.frontier.service.FrontierService
import app.net.ws.channel.listener.WsChannelListener

class FrontierServiceImpl: FrontierService {
    var listener: WsChannelListener? = null

    override fun registerListener(listener: WsChannelListener) {
        this.listener = listener
        WsChannelDelegator.registerWsChannelListener(listener)
    }

    override fun unregisterListener() {
        this.listener?.let {
            WsChannelDelegator.unregisterWsChannelListener(it)
        }
        this.listener = null
    }
}
