/*
 * Gives callers a static entry point to the channel service, so they do not have to look it up
 * themselves. The implementation is fetched once, when the object is first initialised, and held
 * in delegate. All nine methods pass their arguments straight through and return its result, with
 * no checks or state of their own.
 */
package com.zalvolia.android.ecp.wschannel.api

import app.wschannel.listener.ConnectionListener
import app.wschannel.listener.WsMessageHandler
import app.net.ws.channel.listener.WsChannelListener
import app.support.utils.AppUtils

/**
 * Forwards every call to the registered [WsChannelApi] service implementation.
 */
object WsChannelDelegator: WsChannelApi{
    /**
     * Because this is resolved during object initialisation, the service implementation must be
     * registered before any method here is first used. After that, the same instance is reused for
     * every call.
     */
    private val delegate = AppUtils.getServiceImpl(WsChannelApi::class.java)
    override fun registerWsChannelListener(callback: WsChannelListener) {
        delegate.registerWsChannelListener(callback)
    }

    override fun unregisterWsChannelListener(callback: WsChannelListener) {
        delegate.unregisterWsChannelListener(callback)
    }

    override fun registerMessageReceiver(messageReceiver: WsMessageHandler) {
        delegate.registerMessageReceiver(messageReceiver)
    }

    override fun unregisterMessageReceiver(messageReceiver: WsMessageHandler) {
        delegate.unregisterMessageReceiver(messageReceiver)
    }

    override fun sendMessage(message: Message) {
        delegate.sendMessage(message)
    }

    override fun isConnected(): Boolean {
        return delegate.isConnected()
    }

    override fun registerConnectListener(listener: ConnectionListener) {
        delegate.registerConnectListener(listener)
    }

    override fun unregisterConnectListener(listener: ConnectionListener) {
        delegate.unregisterConnectListener(listener)
    }

    override fun updateDeviceInfo() {
        delegate.updateDeviceInfo()
    }
}
