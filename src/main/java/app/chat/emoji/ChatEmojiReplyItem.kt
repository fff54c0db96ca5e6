/*
 * Holds one emoji reaction on a message: the emoji resource, a map of user names to ids for those
 * who chose it, the message, its conversation, the emoji text and whether the message is the
 * user's own. Each override first asks PatchProxy and returns its result when the call is reported
 * supported.
 */
package app.chat.emoji

import app.support.utils.AppUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Message

class ChatEmojiReplyItem(val emojiRes: Int,// emoji资源Id
                         val names: Map<String, Long>,// 选中这个emoji的用户姓名和Id
                         val message: Message,// 消息实体
                         val conversation: Conversation,// 会话实体
                         val emojiText: String,// emoji资源
                         val isSelfMsg: Boolean// 是否是自己发送的消息 true 是自己的消息 false 不是自己的消息
) {
    /**
     * Only emojiRes and names decide equality, so the same emoji chosen by the same users on two
     * different messages compares equal.
     */
    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other), this, null, false, 9010)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ChatEmojiReplyItem
        if (emojiRes != other.emojiRes) return false
        if (names != other.names) return false
        return true
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, null, false, 9009)
        if (result.isSupported) {
            return result.result as Int
        }
        // Uses the same two fields as equals so equal items hash alike, e.g. emojiRes 5 with a
        // names hash of 2 gives 31*5+2 = 157.
        var hash = emojiRes
        hash = 31 * hash + names.hashCode()
        return hash
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf(), this, null, false, 9011)
        if (result.isSupported) {
            return result.result as String
        }
        // Prints emojiText and names but not the resource id or message.
        return AppUtils.newBuilderWithString("ChatEmojiReplyItem(emojiText=").append(emojiText).append(", names=").append(names).append(')').toString()
    }
}
