/*
 * Service interface for a websocket channel. It pairs register and unregister calls for channel,
 * message and connection listeners, and adds sending a Message, checking the connection state and
 * refreshing device info. WsChannelDelegator resolves it as a service.
 */
package com.zalvolia.android.ecp.wschannel.api

import com.bytedance.news.common.service.manager.IService

import app.wschannel.listener.ConnectionListener
import app.wschannel.listener.WsMessageHandler
import app.net.ws.channel.listener.WsChannelListener

interface WsChannelApi : IService {
    fun registerWsChannelListener(callback: WsChannelListener)
    fun unregisterWsChannelListener(callback: WsChannelListener)
    fun registerMessageReceiver(messageReceiver: WsMessageHandler)
    fun unregisterMessageReceiver(messageReceiver: WsMessageHandler)
    fun sendMessage(message: Message)
    fun isConnected(): Boolean
    fun registerConnectListener(listener: ConnectionListener)
    fun unregisterConnectListener(listener: ConnectionListener)
    fun updateDeviceInfo()
}
