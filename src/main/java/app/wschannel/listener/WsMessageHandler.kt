package app.wschannel.listener

import com.bytedance.common.wschannel.model.WsChannelMsg

/**
 * WebSocket 消息处理器接口
 * 用于接收特定类型的 WebSocket 消息
 */
interface WsMessageHandler {
    fun onMessage(msg: WsChannelMsg)
    /**
     * The message type and service together select which messages reach onMessage.
     */
    fun getMessageType(): Int
    fun getService(): Int
}
