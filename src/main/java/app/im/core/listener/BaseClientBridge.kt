/*
 * Abstract base for a client bridge. It answers the request layer's IMClientBridge calls for user
 * id, token and device id from the abstract getSelfUserId, getKey and getSelfDeviceId, and returns
 * fixed defaults for the load switch, request headers, the main-process check and the open-helper
 * hook. Optional hooks default to null, false or doing nothing, so a subclass overrides only what
 * it needs and must implement the abstract members.
 */
package app.im.core.listener

import app.conversation.ConversationStore
import app.im.core.request.http.HttpCallback
import app.im.core.request.http.HttpRequest
import app.lib.im.sdk.core.base.SettingsStore
import app.platform.im.sdk.client.IMClientBridge
import app.sdk.im.core.internal.command.Command
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Message

abstract class BaseClientBridge : IMClientBridge {
    abstract fun filterConversation(conversation: Conversation): Boolean

    open fun onInit() = Unit

    /**
     * The status checks here and below return false unless a subclass overrides them.
     */
    open fun isReady(): Boolean {
        return false
    }

    open fun isPending(): Boolean {
        return false
    }

    open fun isPaused(): Boolean {
        return false
    }

    abstract fun getType(): Int

    abstract fun getLabel(): String?

    open fun getSettings(): ConversationSettings? {
        return null
    }

    open fun getConfig(): ConversationConfig? {
        return null
    }

    abstract fun getCount(): Int

    open fun getExtras(): Map<String, String>? {
        return null
    }

    open fun getStore(): ConversationStore? {
        return null
    }

    /**
     * The value returned here is what getToken hands to the request layer.
     */
    abstract fun getKey(): String?

    abstract fun getSelfDeviceId(): String?

    abstract fun getSelfUserId(): Long

    /** The request layer's names for the user, token and device id. */
    override fun getUid(): Long = getSelfUserId()

    override fun getToken(): String? = getKey()

    override fun getDeviceId(): String? = getSelfDeviceId()

    override fun getLoadSwitch(): IMClientBridge.LoadSwitch? = null

    override fun getRequestHeaders(): Map<String, String>? = null

    /**
     * Reports the main process unless a subclass overrides it.
     */
    override fun isMainProcess(): Boolean = true

    override fun onCreateOpenHelper() = Unit

    abstract fun isLocal(): Boolean

    abstract fun isDeleted(): Boolean

    open fun isDebug(): Boolean {
        return false
    }

    abstract fun isSupported(): Boolean

    open fun getParticipant(key: String?): SettingsStore? {
        return null
    }

    open fun onRequest(command: Command?) = Unit

    /**
     * The callbacks from here to the end have no default, so every concrete bridge has to handle
     * them.
     */
    abstract fun onUpdate(type: Int, value: Int)
    abstract fun onIndexUpdate(type: Int, index: Long, order: Long)
    abstract fun onRemove(type: Int, value: Int)
    abstract fun onMessages(messages: MutableList<Message>?)
    abstract fun onReset(type: Int, value: Int)
    abstract fun onSyncStatus(status: Int)
    abstract fun onPushData(type: Int, id: Long, key: String?, data: ByteArray?)
    abstract fun onCommandResult(request: HttpRequest?, listener: HttpCallback?)
}
