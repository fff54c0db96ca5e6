/*
 * Builds a display snapshot of one Conversation for a list row: by default every val is computed
 * once at construction, either straight from the conversation or through ConversationManager
 * helpers, and is not refreshed afterwards. Only position, swipeLeftPinned and enableSwipe can
 * change later. equals compares conversationId plus the displayed fields, while hashCode uses
 * conversationId alone, so two snapshots of the same conversation hash alike but are unequal once
 * anything shown differs. updateConversation produces a fresh snapshot that keeps the swipe pin
 * state, and updatePosition changes the index in place.
 */
package com.zalvolia.android.ecp.im.impl.conversation.model

import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager
import com.zalvolia.android.ecp.im.impl.message.MessageStatus
import com.zalvolia.android.ecp.model.GroupType

class ConversationItem(
    // 会话项位置
    var position: Int = -1,
    // 侧滑是否置顶
    var swipeLeftPinned: Boolean = false,
    // 是否开启侧滑
    var enableSwipe: Boolean = true,
    // 会话实体
    val conversation: Conversation,
    // 会话id(会话的shortid)
    val id: Long = conversation.conversationShortId,
    // 会话conversationId
    val conversationId: String = conversation.conversationId,
    // 会话类型（p2p 单聊  group 群聊）
    val type: Int = conversation.conversationType,
    // 群聊的头像
    val groupHead: String? = ConversationManager.getGroupHead(conversation),
    // 群聊名称（群聊名称/对方信息名字）
    val groupName: String? = ConversationManager.getGroupName(conversation),
    // 当前账号的uid，单聊为对方的uid
    val yourUid: Long = ConversationManager.getYourUid(conversationId),
    // 未读数量
    val unreadCount: Long = conversation.unreadCount,
    // 是否置顶
    val isTop: Boolean = conversation.isStickTop,
    // 是否禁言
    val isMute: Boolean = conversation.isMute,
    // 群聊类型
    val groupType: GroupType? = ConversationManager.getGroupType(conversation),
    // 展示时间
    val time: String? = ConversationManager.getTimeText(conversation),
    // 是否有草稿
    val hasDraft: Boolean = ConversationManager.hasDraft(conversation),
    // 草稿内容
    val draft: CharSequence? = ConversationManager.getDraft(conversation),
    // 最后一条消息
    val lastMsg: Message? = ConversationManager.getLastMessage(conversation),
    // 最后一条消息中的userId列表
    val userIdsInLastMsg: List<Long>? = ConversationManager.getUserIdsInLastMsg(conversation),
    // 最后一条消息是否有@我
    val hasAtMe: Boolean = ConversationManager.hasAtMe(conversation),
    // 是否显示会话的最后一条消息状态
    val showLastMsgStatus: Boolean = ConversationManager.showLastMsgStatus(conversation),
    // 会话的最后一条消息状态
    val lastMsgStatus: MessageStatus? = ConversationManager.getLastMsgStatus(conversation),
    // 是否有表情回复
    val hasEmojiReply: Boolean = ConversationManager.hasEmojiReply(conversation),
    // 表情回复
    val emojiReply: List<ConversationEmojiReplyItem> = ConversationManager.getEmojiReply(conversation)
) {
    // Equal items always share a conversationId, so hashing only that id stays consistent with
    // equals.
    override fun hashCode(): Int {
        return conversationId.hashCode()
    }

    override fun toString(): String {
        return "ConversationItem[$position](id=$id, conversationId=$conversationId"
    }

    // position, the two swipe flags, id, type, groupType and userIdsInLastMsg are left out, so an
    // item that only moved index or only changed group type still compares equal to its earlier
    // snapshot.
    override fun equals(other: Any?): Boolean {
        if (other is ConversationItem) {
            if (other.conversationId != conversationId) {
                return false
            }
            if (other.groupHead != groupHead) {
                return false
            }
            if (other.groupName != groupName) {
                return false
            }
            if (other.yourUid != yourUid) {
                return false
            }
            if (other.unreadCount != unreadCount) {
                return false
            }
            if (other.isTop != isTop) {
                return false
            }
            if (other.isMute != isMute) {
                return false
            }
            if (other.time != time) {
                return false
            }
            if (other.showLastMsgStatus != showLastMsgStatus) {
                return false
            }
            if (other.lastMsgStatus != lastMsgStatus) {
                return false
            }
            if (other.hasDraft != hasDraft) {
                return false
            }
            if (other.draft != draft) {
                return false
            }
            // Uses Message's own equals, so the outcome depends on how that class defines
            // equality.
            if (other.lastMsg != lastMsg) {
                return false
            }
            if (other.hasAtMe != hasAtMe) {
                return false
            }
            if (other.hasEmojiReply != hasEmojiReply) {
                return false
            }
            // Replies are compared pairwise in order, so the same replies in a different order
            // make the items unequal; checking sizes first keeps the loop's index inside the other
            // list.
            if (other.emojiReply.size != emojiReply.size) {
                return false
            }
            for (i in emojiReply.indices) {
                if (other.emojiReply[i] != emojiReply[i]) {
                    return false
                }
            }
            return true
        }
        // Null and any object that is not a ConversationItem are unequal.
        return false
    }

    // Returns a new item rather than changing this one; its fields are recomputed from the given
    // conversation, and enableSwipe goes back to its default of true.
    fun updateConversation(position: Int, conversation: Conversation): ConversationItem {
        return ConversationItem(position = position, conversation = conversation).apply {
            // Inside apply, plain this is the new item, so the qualified this@ConversationItem is
            // needed to read the old item's pin state.
            swipeLeftPinned = this@ConversationItem.swipeLeftPinned
        }
    }

    // Changes and returns this same instance, not a copy; because position is outside equals and
    // hashCode, the item still compares and hashes exactly as before.
    fun updatePosition(position: Int): ConversationItem {
        this.position = position
        return this
    }
}
