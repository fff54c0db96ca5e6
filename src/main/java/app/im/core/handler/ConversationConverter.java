package app.im.core.handler;

import android.util.Pair;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationSettingInfo;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.proto.ConversationInfoV2;
import com.bytedance.im.core.proto.MessageBody;

import java.util.ArrayList;
import java.util.List;

import app.im.core.internal.CoreInfoFactory;
import app.im.core.listener.IMClient;
import app.im.readindex.MessageModel;

/**
 * Makes the client's conversations of what the server gives: of a message body alone (a conversation
 * still waiting for its info), or of the conversation's info.
 */
public final class ConversationConverter {
    private ConversationConverter() {
    }

    /** The conversation a message body names, with that message as its last; it waits for its info. */
    public static Conversation convertConversation(int inboxType, MessageBody body) {
        if (body == null || body.conversation_id == null) {
            return null;
        }
        Conversation conversation = new Conversation();
        conversation.setConversationId(body.conversation_id);
        conversation.setConversationShortId(body.conversation_short_id == null ? 0 : body.conversation_short_id);
        conversation.setConversationType(body.conversation_type == null ? 0 : body.conversation_type);
        conversation.setInboxType(inboxType);
        conversation.setWaitingInfo(true);
        setLastMessage(conversation, MessageConverter.toMessage(body));
        return conversation;
    }

    /**
     * The conversation of its info: core info, members, the user's read index and settings; its last
     * message and unread count (others' messages after the read index) come from the messages the
     * message model keeps, its time from the last message or else createTime. Paired with that last
     * message (null when none is kept).
     */
    public static Pair<Conversation, Message> convertConversationInfo(int inboxType, Long createTime, ConversationInfoV2 info) {
        if (info == null || info.conversation_id == null) {
            return null;
        }
        Conversation conversation = new Conversation();
        conversation.setConversationId(info.conversation_id);
        conversation.setConversationShortId(info.conversation_short_id == null ? 0 : info.conversation_short_id);
        conversation.setConversationType(info.conversation_type == null ? 0 : info.conversation_type);
        conversation.setInboxType(inboxType);
        if (info.conversation_core_info != null) {
            conversation.setCoreInfo(CoreInfoFactory.buildCoreInfo(info.conversation_id, null, info.conversation_core_info));
        }
        conversation.setMemberIds(new ArrayList<>(info.participants));
        conversation.setMemberCount(info.participants.size());
        long readIndex = info.read_index == null ? 0 : info.read_index;
        conversation.setReadIndex(readIndex);
        ConversationSettingInfo setting = new ConversationSettingInfo();
        setting.setConversationId(info.conversation_id);
        setting.setStickTop(Boolean.TRUE.equals(info.stick_top) ? 1 : 0);
        setting.setMute(Boolean.TRUE.equals(info.mute) ? 1 : 0);
        conversation.setSettingInfo(setting);
        conversation.setUpdatedTime(createTime == null ? 0 : createTime);
        long self = IMClient.getInstance().bridge.getUid();
        List<Message> kept = MessageModel.getMessages(info.conversation_id);
        Message last = null;
        long unread = 0;
        for (Message message : kept) {
            if (last == null || message.getIndex() > last.getIndex()) {
                last = message;
            }
            if (message.getIndex() > readIndex && message.getSender() != self) {
                unread++;
            }
        }
        conversation.setUnreadCount(unread);
        if (last != null) {
            setLastMessage(conversation, last);
        }
        return new Pair<>(conversation, last);
    }

    private static void setLastMessage(Conversation conversation, Message last) {
        conversation.setLastMessage(last);
        conversation.setLastMessageIndex(last.getIndex());
        conversation.setLastMessageOrderIndex(last.getOrderIndex());
        conversation.setUpdatedTime(last.getCreatedAt());
    }
}
