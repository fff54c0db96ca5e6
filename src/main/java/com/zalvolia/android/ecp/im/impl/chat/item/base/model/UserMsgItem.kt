/*
 * Holds the display state of one user-sent chat message: its message, sender, send status, replies
 * and reactions, plus a typed content payload C. contentSame decides whether two items look the
 * same by comparing the fields the view shows, and it ends with the content's own isSame. copy and
 * shallowCopy both build new items that keep the list position, and shallowCopy also re-reads the
 * sender's user info. ShowStyle places the item within a run of grouped messages, and
 * ItemEventListener receives the taps that the view binder forwards.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.base.model

import com.zalvolia.android.ecp.im.impl.user.UserCenter
import com.bytedance.im.core.model.Attachment
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Message
import app.chat.emoji.ChatEmojiReplyItem
import chat.item.model.ChatItem
import chat.item.model.MsgItem
import com.zalvolia.android.ecp.im.impl.message.MessageStatus

class UserMsgItem<C : UserMsgItem.ItemContent>(
    override val message: Message,
    var listener: ItemEventListener,
    var showTime: Boolean,
    var showStyle: ShowStyle,
    val conversation: Conversation,
    val avatarUrl: String,
    val senderName: String,
    val senderJobs: String,
    val showAvatar: Boolean,
    val isSelf: Boolean,
    val timeText: String,
    val status: MessageStatus,
    val progress: Int,
    val hasHeader: Boolean,
    val quoteId: String,
    val text: CharSequence,
    val replyCount: Int,
    val hasFooter: Boolean,
    val reactions: List<ChatEmojiReplyItem>,
    val isRecalled: Boolean,
    val hideName: Boolean,
    val msgContent: C,
    val attachment: Attachment?,
    val contentType: Int,
    val contentSubType: Int
) : MsgItem(message) {
    /**
     * Type-specific payload of an item. isSame is the last check in contentSame, so each content
     * type decides which of its own fields count as a visible change.
     */
    abstract class ItemContent {
        abstract fun isSame(other: ItemContent): Boolean
    }

    /**
     * Where the item sits in a run of grouped messages. The view binder shows the avatar and name
     * only for NORMAL and GROUP_FIRST, and it uses tighter vertical padding inside a run.
     */
    enum class ShowStyle {
        NORMAL,
        GROUP_FIRST,
        GROUP_MIDDLE,
        GROUP_LAST
    }


    /**
     * Compares field by field and returns false at the first difference. showTime, timeText,
     * senderJobs, showAvatar, hasHeader, hideName and attachment are not compared.
     */
    override fun contentSame(other: ChatItem): Boolean {
        if (other !is UserMsgItem<*>) {
            return false
        }
        if (this.avatarUrl != other.avatarUrl) {
            return false
        }
        if (this.senderName != other.senderName) {
            return false
        }
        // Send status and read progress count only when both items are one's own messages. For
        // anyone else's message, a status change alone leaves the items equal.
        if (this.isSelf && other.isSelf) {
            if (this.status != other.status) {
                return false
            }
            if (this.progress != other.progress) {
                return false
            }
        }

        if (this.quoteId != other.quoteId) {
            return false
        }

        if (this.text != other.text) {
            return false
        }

        if (this.replyCount != other.replyCount) {
            return false
        }

        if (this.hasFooter != other.hasFooter) {
            return false
        }

        if (this.reactions.size != other.reactions.size) {
            return false
        }

        // Reactions must match in order. At each index they need the same emoji and the same set
        // of user keys: equal sizes plus containsAll means equal key sets. For example, keys {a,b}
        // and {b,a} match, while {a,b} and {a,c} do not.
        for (i in reactions.indices) {
            if (this.reactions[i].emojiRes != other.reactions[i].emojiRes) {
                return false
            }
            val thisUserIds = this.reactions[i].names
            val otherUserIds = other.reactions[i].names

            if (thisUserIds.size != otherUserIds.size) {
                return false
            }
            if (!thisUserIds.keys.containsAll(otherUserIds.keys)) {
                return false
            }
        }

        if (this.isRecalled != other.isRecalled) {
            return false
        }

        if (this.showStyle != other.showStyle) {
            return false
        }

        if (this.contentType != other.contentType) {
            return false
        }

        if (this.contentSubType != other.contentSubType) {
            return false
        }

        if (!this.msgContent.isSame(other.msgContent)) {
            return false
        }
        return true
    }


    /**
     * Keeps every field value and the position; the message, content and reactions objects are
     * passed on as they are.
     */
    override fun copy(): ChatItem {
        return UserMsgItem(
            message, listener, showTime, showStyle, conversation, avatarUrl, senderName,
            senderJobs, showAvatar, isSelf, timeText, status, progress, hasHeader, quoteId, text, replyCount, hasFooter,
            reactions, isRecalled, hideName, msgContent, attachment, contentType, contentSubType
        ).also { it.position = position }
    }

    /**
     * A copy that takes the sender's user info as the user center holds it now (name, avatar,
     * jobs, and whether it is known).
     */
    fun shallowCopy(): UserMsgItem<C> {
        // The user-center values fill the avatarUrl, senderName, senderJobs and showAvatar slots.
        // Every other field, and the position, carry over unchanged.
        return UserMsgItem(
            message, listener, showTime, showStyle, conversation, UserCenter.getUserAvatar(sender),
            UserCenter.getUserName(sender), UserCenter.getUserJobTitles(sender), UserCenter.hasCachedUser(sender),
            isSelf, timeText, status, progress, hasHeader, quoteId, text, replyCount, hasFooter,
            reactions, isRecalled, hideName, msgContent, attachment, contentType, contentSubType
        ).also { it.position = position }
    }

    override fun toString(): String {
        return super.toString()
    }

    /**
     * Callbacks the view binder wires to taps. onItemClick comes from both the whole row and the
     * content layout, and onResendClick comes only from the failed-send icon.
     */
    interface ItemEventListener {
        fun onItemClick(item: UserMsgItem<*>)
        fun onHeadLongClick(item: UserMsgItem<*>)
        fun onItemLongClick(item: UserMsgItem<*>): Boolean
        fun onResendClick(item: UserMsgItem<*>)
    }
}
