package app.im.core.packet

import app.im.core.listener.IMClient
import app.im.readindex.TraceStruct
import com.bytedance.im.core.proto.IMCMD
import com.bytedance.im.core.proto.Response
import java.util.concurrent.CopyOnWriteArrayList

/** What processes a pushed packet once a handler takes it. */
fun interface PacketProcessor {
    fun process(response: Response, trace: TraceStruct)
}

/** A handler of pushed packets: the first whose canHandle takes a packet processes it. */
interface PacketHandler {
    fun canHandle(response: Response): Boolean

    fun getProcessor(): PacketProcessor
}

/**
 * The handlers of the packets the server pushes over the web socket. A new message notice
 * (NEW_MSG_NOTIFY) makes the signed-in client sync, which brings the new messages to the
 * conversations.
 */
class PacketDispatcher private constructor() {
    val handlers: MutableList<PacketHandler> = CopyOnWriteArrayList()

    init {
        handlers.add(object : PacketHandler {
            override fun canHandle(response: Response) = response.cmd == IMCMD.NEW_MSG_NOTIFY.value

            override fun getProcessor() = PacketProcessor { _, _ -> IMClient.getInstance().sync() }
        })
    }

    companion object {
        private val instance = PacketDispatcher()

        @JvmStatic
        fun getInstance(): PacketDispatcher = instance
    }
}
