package app.im.core.handler

import app.platform.im.sdk.internal.request.ConversationMonitorInfo
import com.bytedance.im.core.proto.IMCMD

/**
 * The client's acknowledgement of a packet the server pushed (CLIENT_ACK); its answer carries
 * nothing the client reads.
 */
class AckRequest : BaseRequest<Any>(IMCMD.CLIENT_ACK.value) {
    override fun isLocalOnly(): Boolean = true

    override fun handleResponse(info: ConversationMonitorInfo, then: Runnable?) = Unit

    override fun isSuccess(info: ConversationMonitorInfo): Boolean = true
}
