/*
 * Keeps a single OkHttp web socket and fans its events out on the main thread. connect replaces
 * the current socket. Because setConnected compares each callback's socket with the current one,
 * events from a replaced socket are ignored. Messages go both ways as encoded WsChannelMsg binary
 * frames. The listener lists are copy-on-write, so callbacks may register or unregister during
 * dispatch.
 */
package com.zalvolia.android.ecp.wschannel.impl

import android.app.Application
import android.os.Handler
import android.os.Looper
import app.net.ws.channel.listener.WsChannelListener
import app.wschannel.listener.ConnectionListener
import app.wschannel.listener.WsMessageHandler
import app.wschannel.registry.WsChannelRegistry
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.ttnet.TTNetInit
import com.zalvolia.android.ecp.network.api.AppNetConstDel
import com.zalvolia.android.ecp.wschannel.api.Message
import com.zalvolia.android.ecp.wschannel.api.WsChannelApi
import com.zalvolia.android.ecp.wschannel.api.WsChannelInitApi
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The web socket channel: one connection to the frontier at WsChannelRegistry.serviceUrl (by
 * default the app's base url + "/ws/v2"). Each message received goes to the receivers registered
 * for its service and method, and to every channel listener, on the main thread.
 */
class WsChannelManager private constructor() : WsChannelApi, WsChannelInitApi {
    private val client = OkHttpClient()
    private val handlers = CopyOnWriteArrayList<WsMessageHandler>()
    private val channelListeners = CopyOnWriteArrayList<WsChannelListener>()
    private val connectListeners = CopyOnWriteArrayList<ConnectionListener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Replaced by each connect and read without the lock by sendMessage and the socket callbacks.
     */
    @Volatile
    private var socket: WebSocket? = null

    @Volatile
    private var connected = false

    /**
     * The application is not used; init only opens the first connection.
     */
    override fun init(application: Application) {
        connect()
    }

    private fun frontierUrl(): String =
        WsChannelRegistry.serviceUrl.ifEmpty { AppNetConstDel.getBaseUrl() + "/ws/v2" }

    /**
     * Synchronized so that concurrent reconnects can't interleave their closing of the old socket
     * and installing of a new one.
     */
    @Synchronized
    private fun connect() {
        // Since connected is cleared directly, not through setConnected, listeners get no
        // onDisconnected for the replaced socket, only the next onConnected.
        socket?.close(1000, "reconnect")
        // the new socket is not open until its onOpen
        connected = false
        val request = Request.Builder().url(TTNetInit.resolveUrl(frontierUrl())).build()
        socket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                setConnected(webSocket, true)
            }

            // Only binary frames are handled; text frames fall to the listener's default, which
            // does nothing.
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                // A frame that fails to decode is logged and dropped without closing the channel.
                val msg = try {
                    WsChannelMsg.decode(bytes.toByteArray())
                } catch (e: Exception) {
                    LogDelegator.e(TAG, e, "undecodable frame")
                    return
                }
                mainHandler.post { dispatch(msg) }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                setConnected(webSocket, false)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                LogDelegator.e(TAG, t, "channel failure")
                setConnected(webSocket, false)
            }
        })
    }

    /**
     * Drops events from any socket but the current one, and repeats of the current state. Example:
     * onFailure after onClosed on the same socket notifies nobody a second time.
     */
    private fun setConnected(webSocket: WebSocket, state: Boolean) {
        if (webSocket !== socket || connected == state) {
            return
        }
        connected = state
        // The posted block uses the state captured here, not the field's value when it runs.
        mainHandler.post {
            for (listener in connectListeners) {
                if (state) listener.onConnected() else listener.onDisconnected()
            }
            for (listener in channelListeners) {
                listener.onConnectionChanged(state)
            }
        }
    }

    /**
     * Each channel listener gets every message, and a handler gets it only when its service and
     * message type equal the message's service and method.
     */
    private fun dispatch(msg: WsChannelMsg) {
        for (listener in channelListeners) {
            listener.onReceiveMsg(msg)
        }
        for (handler in handlers) {
            if (handler.getService() == msg.service && handler.getMessageType() == msg.method) {
                handler.onMessage(msg)
            }
        }
    }

    override fun registerWsChannelListener(callback: WsChannelListener) {
        // addIfAbsent stops a callback from being registered twice and so being called twice per
        // event.
        channelListeners.addIfAbsent(callback)
    }

    override fun unregisterWsChannelListener(callback: WsChannelListener) {
        channelListeners.remove(callback)
    }

    override fun registerMessageReceiver(messageReceiver: WsMessageHandler) {
        handlers.addIfAbsent(messageReceiver)
    }

    override fun unregisterMessageReceiver(messageReceiver: WsMessageHandler) {
        handlers.remove(messageReceiver)
    }

    override fun sendMessage(message: Message) {
        val msg = WsChannelMsg()
        msg.seqId = message.requestId
        // A null trace id is sent as 0 and a null payload as an empty array.
        msg.logId = message.traceId ?: 0L
        msg.service = message.service
        msg.method = message.method
        msg.payload = message.payload ?: ByteArray(0)
        msg.f = message.payloadType
        msg.payloadType = message.responseType
        message.headers?.let { msg.headers.putAll(it) }
        // A null socket counts as not sent, and so does a false from send on a closing socket or a
        // full queue; the message is then only logged, not kept for retry.
        val sent = socket?.send(msg.encode().toByteString()) ?: false
        if (!sent) {
            LogDelegator.w(TAG, "message not sent, channel not open: $msg")
        }
    }

    override fun isConnected(): Boolean = connected

    override fun registerConnectListener(listener: ConnectionListener) {
        connectListeners.addIfAbsent(listener)
    }

    override fun unregisterConnectListener(listener: ConnectionListener) {
        connectListeners.remove(listener)
    }

    /**
     * The frontier learns the device info when the channel opens, so the channel reconnects.
     */
    override fun updateDeviceInfo() {
        connect()
    }

    companion object {
        private const val TAG = "WsChannelManager"
        /**
         * Built on the first getInstance; Kotlin's default lazy is synchronized, so only one
         * instance is ever made.
         */
        private val manager by lazy { WsChannelManager() }

        @JvmStatic
        fun getInstance(): WsChannelManager = manager
    }
}
