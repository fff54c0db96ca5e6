/*
 * Tracks per-member read indexes for conversations and turns them into read receipts for the
 * user's own sent messages. conversationListener queues updated conversations that have no read
 * data yet, and a main-looper handler flushes that queue at most once per five seconds by sending
 * each conversation's last message to MessageSyncManager; syncAllConversations does the same for
 * all conversations at startup. getReadInfo reads readInfoByConv to split members into readers and
 * counted members, and getReadInfo, syncAllConversations and sendLastMessages return early when
 * enableConvReadInfo is off.
 */
package app.im.readindex

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.im.core.listener.IMClient
import app.im.core.handler.MessageSyncManager
import im.sdk.util.IMUtils
import app.im.core.util.ImLogger
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.im.impl.conversation.ConversationListObserver
import java.util.concurrent.ConcurrentHashMap

internal object ConvReadInfoHelper {
    /**
     * Set only by syncAllConversations, and only when some conversation exists; nothing here
     * resets it.
     */
    var initialized: Boolean = false
    private val handler:Handler = object:Handler(Looper.getMainLooper()){
        public override fun handleMessage(msg: android.os.Message) {
            when (msg.what) {
                1 -> {
                    // Sends before clearing, so each id queued before this message is included in
                    // the send.
                    sendLastMessages(pendingConvIds, "conv_update")
                    pendingConvIds.clear()
                }
            }
        }
    }
    /**
     * Conversation id to member uid to read index; getReadInfo returns null for conversations
     * absent here.
     */
    val readInfoByConv: ConcurrentHashMap<String, HashMap<Long, MemberReadIndex>> = ConcurrentHashMap<String, HashMap<Long, MemberReadIndex>>()
    val pendingConvIds:ArrayList<String?> = ArrayList<String?>()

    var conversationListener: ConversationQueryListener = object : ConversationListObserver("ConvReadInfoHelper") {
        public override fun onQueryConversation(conversationList: Map<String, Conversation>?) {
        }
        public override fun onUpdateConversation(conversation: Conversation?, index: Int) {
            if (conversation == null) return
            if (ConvReadInfoHelper.readInfoByConv.containsKey(conversation.conversationId).not()) ConvReadInfoHelper.pendingConvIds.add(conversation.conversationId)
            // Debounce: the first update starts a 5000 ms timer and later ones only add ids, so a
            // burst of updates within that window goes out in one send.
            if (ConvReadInfoHelper.handler.hasMessages(1).not()) ConvReadInfoHelper.handler.sendEmptyMessageDelayed(1, 5000L)
        }
    }
    /**
     * Null unless the feature is on and the message is the user's own, undeleted, sent
     * successfully, with a conversation id that has read data.
     */
    fun getReadInfo(message: Message): MessageReadInfo ? {
        return if (!IMClient.getInstance().getOptions().enableConvReadInfo) {
            null
        } else if (message.isSelf && (message.isDeleted.not()) && IMUtils.isSendSuccess(message) && TextUtils.isEmpty(message.conversationId).not()) {
            var memberReadIndexHashMap = readInfoByConv [message.conversationId]
            if (memberReadIndexHashMap == null) {
                null
            } else {
                var readUids = ArrayList<Long?>()
                var memberUids = ArrayList<Long?>()
                var droppedUids = ArrayList<Long?>()
                val conversation = ConversationListModel.getInstance().getConversation(message.conversationId)
                // Falls back to uids that have read data when the conversation is unknown or lists
                // no members.
                if (conversation != null && conversation.memberIds != null && conversation.memberIds.isEmpty().not()) {
                    memberUids.addAll(conversation.memberIds)
                } else {
                    memberUids.addAll(memberReadIndexHashMap.keys)
                }

                // Removes the current user's uid so the sender is not counted.
                memberUids.remove(IMClient.getInstance().bridge?.uid)

                var memberReadIndex: MemberReadIndex?
                var localExt: Map<String?, String?>
                for (uid in memberUids) {
                    memberReadIndex = (readInfoByConv) [message.conversationId]?.get(uid) ?: MemberReadIndex()
                    // In group chats with read logging on, a message below the member's minIndex
                    // is logged and that member is later removed from memberUids.
                    if (message.index < memberReadIndex.minIndex && conversation != null && conversation.isGroupChat && IMClient.getInstance().getOptions().isGroupReadLogEnabled) {
                        ImLogger.log("imsdk", " ConvReadInfoHelper" + "getMsgReadInfo less than message.index = " + message.index + " content = " + message.content + " readIndex.minIndex = " + memberReadIndex.minIndex + "  uid = " + memberReadIndex.uid, null)
                        droppedUids.add(uid)
                    }

                    localExt = message.localExt
                    // A local index needs a read index strictly past it: for message index 10,
                    // readIndex 10 counts as read only when the index is not local.
                    if ("1" == localExt["s:message_index_is_local"]) {
                        if (memberReadIndex.readIndex > message.index) {
                            readUids.add(uid)
                        }
                    } else if (memberReadIndex.readIndex >= message.index) {
                        readUids.add(uid)
                    }
                }

                // readUids keeps readers even if they were removed here from memberUids.
                memberUids.removeAll(droppedUids)
                MessageReadInfo(readUids, memberUids, message.conversationId, message.msgId, message.sender)
            }
        } else {
            null
        }
    }

    fun syncAllConversations() {
        if (!IMClient.getInstance().getOptions().enableConvReadInfo) {
            return
        }
        val conversationList = ConversationListModel.getInstance().allConversations
        // With no conversations loaded, nothing is sent and initialized stays false.
        if (conversationList.isEmpty()) {
            return
        }
        initialized = true

        val conversationIds: MutableList<String> =
            ArrayList<String>(conversationList.size)
        for (conversation in conversationList) {
            conversationIds.add(conversation.conversationId)
        }
        sendLastMessages(conversationIds, "sdk_init")
    }

    /**
     * Skips ids that resolve to no conversation and conversations without a last message; the
     * remaining last messages go out in one call tagged reReadReason, even if that list is empty.
     */
    fun sendLastMessages(ids: List<String?>, reReadReason: String) {
        if (!IMClient.getInstance().getOptions().enableConvReadInfo) {
            return
        }
        val ret: MutableList<Message> =
            ArrayList<Message>()
        val convList: MutableList<Conversation?> =
            ArrayList<Conversation?>()
        for (id in ids) {
            val conversation: Conversation? =
                ConversationListModel.getInstance().getConversation(id)
            if (conversation != null) {
                convList.add(conversation)
            }
        }
        for (conversation in convList) {
            if (conversation!!.lastMessage != null) {
                ret.add(conversation.lastMessage)
            }
        }

        MessageSyncManager.getInstance().sendMessages(
            ret,
            reReadReason,
            null
        )
    }
}
