package app.im.core.listener

import app.sdk.im.core.internal.command.Command
import app.sdk.im.core.internal.command.result.CommandPayload
import app.sdk.im.core.internal.command.result.CommandResult
import app.sdk.im.core.internal.utils.SettingsStore
import app.sdk.im.core.store.ConversationStore
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Message

/**
 * Only the abstract members must be implemented; every optional query defaults to false or null,
 * and every optional hook does nothing.
 */
abstract class ConversationListener {
    abstract fun isEnabled(conversation: Conversation?): Boolean

    open fun onInit() = Unit

    /**
     * The ready, pending and paused flags all default to false, so a subclass that overrides none
     * of them is reported idle.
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

    abstract fun getAppId(): Int

    abstract fun getLabel(): String?

    open fun getSettings(): ConversationSettings? {
        return null
    }

    open fun getConfig(): ConversationConfig? {
        return null
    }

    abstract fun getChannelId(): Int

    open fun getExtras(): Map<String, String>? {
        return null
    }

    open fun getStore(): ConversationStore? {
        return null
    }

    abstract fun getToken(): String?

    abstract fun getDeviceId(): String?

    abstract fun getUid(): Long

    abstract fun isLocal(): Boolean

    abstract fun isDeleted(): Boolean

    open fun isDebug(): Boolean {
        return false
    }

    abstract fun isSupportedKey(): Boolean

    /**
     * Returns null for any key unless overridden.
     */
    open fun getParticipant(key: String?): SettingsStore? {
        return null
    }

    open fun onRequest(command: Command?) = Unit

    abstract fun onUpdate(type: Int, value: Int)
    abstract fun onIndexUpdate(type: Int, index: Long, order: Long)
    abstract fun onRemove(type: Int, value: Int)
    abstract fun onMessages(messages: List<Message>?)
    abstract fun onReset(type: Int, value: Int)
    abstract fun onSyncStatus(status: Int)
    abstract fun onPushData(type: Int, id: Long, key: String?, data: ByteArray?)
    abstract fun onCommandResult(payload: CommandPayload?, result: CommandResult?)
}
