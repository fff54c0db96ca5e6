package app.im.core.listener

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.callback.ImResultCallback
import app.im.core.util.ImLogger
import app.im.readindex.ConversationListModel
import app.im.readindex.ImError
import app.im.sync.MessagesByUserInitHandler
import app.im.sdk.ImSdk
import app.platform.im.sdk.client.IMClientBridge
import com.bytedance.im.core.model.Conversation
import com.zalvolia.android.ecp.wschannel.api.WsChannelDelegator
import com.zalvolia.android.ecp.wschannel.api.WsChannelInitDelegator
import java.util.concurrent.ConcurrentHashMap

/**
 * The IM client: one instance holding the listener the IM layer registers, the bridge to the app,
 * the signed-in state and the sync of the user's conversations.
 */
class IMClient private constructor() {

    private var listener: Any? = null

    private val options = IMOptions()

    /** The app's context, set when the IM client is set up. */
    @JvmField
    var context: Context? = null

    /** What the client asks of the app (the signed-in user). */
    @JvmField
    var bridge: IMClientBridge? = null

    /** Whether the IM database failed to open or upgrade. */
    @JvmField
    var dbError = false

    /** When the client was set up, and the name of the context's class. */
    @JvmField
    var initTime = 0L

    @JvmField
    var contextName: String? = null

    @JvmField
    var config: ImConfig? = null

    /** The services the client keeps, by key (ServiceKeys). */
    @JvmField
    val services: MutableMap<String, Any> = ConcurrentHashMap()

    @JvmField
    var defaultParams: RequestParams? = null

    private val heartbeatHandler = Handler(Looper.getMainLooper())

    /** While started, an empty packet goes over the bridge's channel every 30 s. */
    private val heartbeat = object : Runnable {
        override fun run() {
            bridge?.let { (it as? BaseClientBridge)?.onPushData(0, 0L, null, null) }
            heartbeatHandler.postDelayed(this, HEARTBEAT_INTERVAL)
        }
    }

    fun startHeartbeat() {
        stopHeartbeat()
        heartbeatHandler.postDelayed(heartbeat, HEARTBEAT_INTERVAL)
    }

    fun stopHeartbeat() = heartbeatHandler.removeCallbacks(heartbeat)

    /** The order of the conversation list; newest first when not set. */
    @JvmField
    var comparator: Comparator<Conversation>? = null

    /** Whether a user is signed in to the IM client (between login() and logout()). */
    @Volatile
    var isLoggedIn = false
        private set

    fun getOptions(): IMOptions = options

    /** Whether the client runs: a user is signed in. */
    val enabled: Boolean
        get() = isLoggedIn

    /**
     * Makes the IM connection again (reason 3: the network came back): the channel is opened
     * again where it is down, and the user's conversations are synced for what came meanwhile.
     */
    fun triggerReconnect(reason: Int) {
        ImLogger.info("imsdk", "triggerReconnect, reason: $reason")
        if (!WsChannelDelegator.isConnected()) {
            WsChannelInitDelegator.init(ImSdk.application)
        }
        sync()
    }

    /**
     * Signs the bridge's user in and syncs the user's conversations, the client's init; a repeat
     * call does nothing.
     */
    fun login() {
        if (isLoggedIn) return
        isLoggedIn = true
        MessagesByUserInitHandler(true, null).sync(0)
    }

    /** Signs out and forgets the user's conversations. */
    fun logout() {
        isLoggedIn = false
        ConversationListModel.getInstance().conversationMap.clear()
        ConversationListModel.getInstance().members.clear()
    }

    /**
     * Asks the server for the signed-in user's conversations and messages; the newest message of
     * each conversation that another user sent since the conversation was last synced goes to the
     * bridge's local push (its notification).
     */
    fun sync() {
        if (!isLoggedIn) return
        val known = ConversationListModel.getInstance().allConversations.associate { it.conversationId to it.lastMessageIndex }
        MessagesByUserInitHandler(false, object : ImResultCallback<List<Conversation>> {
            override fun onSuccess(synced: List<Conversation>?) {
                val received = synced.orEmpty().mapNotNull { it.lastMessage }
                    .filter { !it.isSelf && it.index > (known[it.conversationId] ?: 0L) }
                if (received.isNotEmpty()) {
                    (bridge as? BaseClientBridge)?.onMessages(received.toMutableList())
                }
            }

            override fun onFailure(error: ImError?) {}
        }).sync(0)
    }

    fun setDbError(error: Boolean) {
        dbError = error
    }

    fun getListener(): Any? = listener

    fun setListener(listener: Any?) {
        this.listener = listener
    }

    companion object {
        private const val HEARTBEAT_INTERVAL = 30_000L

        private val instance = IMClient()

        @JvmStatic
        fun getInstance(): IMClient = instance

        @JvmStatic
        fun inst(): IMClient = instance
    }
}
