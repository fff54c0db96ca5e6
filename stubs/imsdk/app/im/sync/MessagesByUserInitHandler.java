// Stand-in for the IM SDK's sync of a signed-in user (GET_MESSAGES_BY_USER_INIT_V2): asks the
// server for the user's conversations with their messages and hands them to the conversation
// manager: each conversation's core info and members, the user's settings of it (stick to top,
// mute; unless they changed here since the sync was sent), its messages (to the SDK's message model,
// MessageModel; a kept message takes the property items, its reactions, that the server
// gives it, unless they changed here since the sync was sent), its last message and its unread
// count (the messages after the user's read index that others sent). A conversation already known
// is updated in place, so its observers see the change; one known when the sync was sent that the
// answer no longer holds (the user left it, or it was dissolved) leaves the list, and one deleted
// on this device stays out until a newer message comes. The first sync after login is the client's
// init: a client bridge hears its start (0) and its result (2, or 1 for an error) through onRemove.
package app.im.sync;

import app.callback.ImResultCallback;
import app.im.core.handler.BaseRequest;
import app.im.core.handler.MessageConverter;
import app.im.core.handler.MessageUpdateTask;
import app.im.core.internal.CoreInfoFactory;
import app.im.core.listener.BaseClientBridge;
import app.im.core.listener.IMClient;
import app.im.readindex.ConversationChangeListener;
import app.im.readindex.ConversationListModel;
import app.im.readindex.MessageModel;
import app.platform.im.sdk.internal.request.ConversationMonitorInfo;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationSettingInfo;
import com.bytedance.im.core.model.LocalPropertyItem;
import com.bytedance.im.core.model.Member;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.proto.ConversationInfoV2;
import com.bytedance.im.core.proto.ConversationMessage;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.MessagesPerUserInitV2RequestBody;
import com.bytedance.im.core.proto.MessagesPerUserInitV2ResponseBody;
import com.bytedance.im.core.proto.Participant;
import com.bytedance.im.core.proto.RequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okio.ByteString;

public final class MessagesByUserInitHandler extends BaseRequest<List<Conversation>> {
    private final boolean init;
    private final Set<String> known = new HashSet<>(ConversationListModel.getInstance().conversationMap.keySet());
    /** The property items of the known conversations' kept messages when the sync was sent, by client id. */
    private final Map<String, List<String>> sentItems = new HashMap<>();
    /** The settings (stick to top, mute) of the known conversations when the sync was sent, by id. */
    private final Map<String, String> sentSettings = new HashMap<>();

    public MessagesByUserInitHandler(boolean init, ImResultCallback<List<Conversation>> callback) {
        super(IMCMD.GET_MESSAGES_BY_USER_INIT_V2.getValue(), callback);
        this.init = init;
        for (String id : known) {
            sentSettings.put(id, settingsOf(ConversationListModel.getInstance().getConversation(id)));
            for (Message kept : MessageModel.getMessages(id)) {
                sentItems.put(kept.getUuid(), idsOf(kept.getPropertyItemListMap()));
            }
        }
    }

    private void reportInit(int inboxType, int state) {
        if (init && IMClient.getInstance().bridge instanceof BaseClientBridge) {
            ((BaseClientBridge) IMClient.getInstance().bridge).onRemove(inboxType, state);
        }
    }

    public void sync(int inboxType) {
        reportInit(inboxType, 0);
        MessagesPerUserInitV2ResponseBody.registerAdapter();
        RequestBody.Builder body = new RequestBody.Builder();
        body.messages_per_user_init_v2_body = new MessagesPerUserInitV2RequestBody(ByteString.EMPTY);
        send(inboxType, body.build(), null);
    }

    @Override
    public boolean isSuccess(ConversationMonitorInfo info) {
        return info.isOk() && info.response.body != null
                && info.response.body.getExtension(MessagesPerUserInitV2ResponseBody.ResponseBody_EXTENSION_TAG) != null;
    }

    @Override
    public void handleResponse(ConversationMonitorInfo info, Runnable then) {
        if (!isSuccess(info)) {
            failWithResponse(info);
            reportInit(info.request.inbox_type, 1);
            then.run();
            return;
        }
        MessagesPerUserInitV2ResponseBody body = info.response.body.getExtension(MessagesPerUserInitV2ResponseBody.ResponseBody_EXTENSION_TAG);
        long self = IMClient.getInstance().bridge.getUid();
        ConversationListModel manager = ConversationListModel.getInstance();
        List<Conversation> synced = new ArrayList<>();
        for (ConversationMessage item : body.conversations) {
            ConversationInfoV2 server = item.conversations;
            known.remove(server.conversation_id);
            Conversation conversation = manager.getConversation(server.conversation_id);
            // settings changed here since the sync was sent stay (the answer may be from before)
            String sent = sentSettings.get(server.conversation_id);
            boolean settingsChanged = sent != null && conversation != null && !sent.equals(settingsOf(conversation));
            long serverLast = indexOf(item.messages, item.messages.size() - 1);
            Long deleted = manager.deletedIndexes.get(self + "/" + server.conversation_id);
            // an answer meant for an earlier user of the client, or older than the one already
            // applied (two syncs answered out of order), or one deleted here with no newer
            // message, changes nothing
            if (!server.participants.contains(self) || (conversation != null && serverLast < conversation.getLastMessageIndex())
                    || (conversation == null && deleted != null && serverLast <= deleted)) {
                continue;
            }
            if (conversation == null) {
                conversation = new Conversation();
            }
            conversation.setConversationId(server.conversation_id);
            conversation.setConversationShortId(server.conversation_short_id == null ? 0 : server.conversation_short_id);
            conversation.setConversationType(server.conversation_type == null ? 0 : server.conversation_type);
            conversation.setInboxType(info.request.inbox_type);
            conversation.setCoreInfo(CoreInfoFactory.buildCoreInfo(server.conversation_id, conversation.getCoreInfo(), server.conversation_core_info));
            conversation.setMemberIds(new ArrayList<>(server.participants));
            conversation.setMemberCount(server.participants.size());
            // the read index only moves forward: a read mark of this device that the answer
            // does not hold yet stays, and a deleted conversation's messages count as read
            long readIndex = Math.max(Math.max(server.read_index == null ? 0 : server.read_index, conversation.getReadIndex()),
                    deleted == null ? 0 : deleted);
            conversation.setReadIndex(readIndex);
            if (!settingsChanged && (server.stick_top != null || server.mute != null)) {
                ConversationSettingInfo setting = conversation.getSettingInfo() != null ? conversation.getSettingInfo() : new ConversationSettingInfo();
                setting.setConversationId(server.conversation_id);
                setting.setStickTop(Boolean.TRUE.equals(server.stick_top) ? 1 : 0);
                setting.setMute(Boolean.TRUE.equals(server.mute) ? 1 : 0);
                conversation.setSettingInfo(setting);
            }
            // the messages before this page and after the read index are others' too (a member's
            // own message moves its read index to it)
            long unread = Math.max(0, indexOf(item.messages, 0) - 1 - readIndex);
            for (MessageBody message : item.messages) {
                long index = message.index_in_conversation == null ? 0 : message.index_in_conversation;
                if (index > readIndex && (message.sender == null || message.sender != self)) {
                    unread++;
                }
            }
            conversation.setUnreadCount(unread);
            List<Message> messages = new ArrayList<>();
            for (MessageBody kept : item.messages) {
                messages.add(toMessage(kept));
            }
            takeProperties(server.conversation_id, messages);
            // the message model keeps them all, and tells a conversation's open room
            MessageModel.onSynced(server.conversation_id, messages, self);
            if (!item.messages.isEmpty()) {
                Message last = toMessage(item.messages.get(item.messages.size() - 1));
                conversation.setLastMessage(last);
                conversation.setLastMessageIndex(last.getIndex());
                conversation.setLastMessageOrderIndex(last.getOrderIndex());
                conversation.setUpdatedTime(last.getCreatedAt());
            } else if (server.conversation_core_info != null && server.conversation_core_info.create_time != null) {
                // a conversation with no message yet takes the time it was made at
                conversation.setUpdatedTime(server.conversation_core_info.create_time);
            }
            List<Member> members = new ArrayList<>();
            Long owner = server.conversation_core_info == null ? null : server.conversation_core_info.owner;
            for (Long uid : server.participants) {
                Participant participant = new Participant();
                participant.user_id = uid;
                // the conversation's owner is its master (role 1)
                participant.role = uid.equals(owner) ? 1 : 0;
                Member member = CoreInfoFactory.buildMember(server.conversation_id, participant);
                members.add(member);
                if (uid == self) {
                    conversation.setSelfMember(member);
                }
            }
            manager.updateParticipants(server.conversation_id, members);
            synced.add(conversation);
        }
        manager.notifyConversations(true, 5, synced.toArray(new Conversation[0]));
        for (String id : known) {
            Conversation gone = manager.isVirtualConversation(id) ? null : manager.conversationMap.remove(id);
            if (gone != null) {
                for (ConversationChangeListener observer : manager.observers) {
                    observer.onDeleteConversation(gone);
                }
            }
        }
        reportInit(info.request.inbox_type, 2);
        succeed(synced);
        then.run();
    }

    /** The index in its conversation of the page's message at position, 0 for none. */
    private static long indexOf(List<MessageBody> page, int position) {
        return position < 0 || position >= page.size() || page.get(position).index_in_conversation == null
                ? 0 : page.get(position).index_in_conversation;
    }

    private static Message toMessage(MessageBody body) {
        return MessageConverter.toMessage(body);
    }

    /**
     * A kept message whose property items (its reactions) the server has changed takes the server's;
     * one whose items changed here since the sync was sent keeps them (the answer may be from
     * before that change).
     */
    private void takeProperties(String conversationId, List<Message> synced) {
        List<Message> keptMessages = MessageModel.getMessages(conversationId);
        for (Message message : synced) {
            for (Message kept : keptMessages) {
                List<String> sent = sentItems.get(kept.getUuid());
                if (kept.getMsgId() == message.getMsgId() && message.getMsgId() != 0
                        && (sent == null || sent.equals(idsOf(kept.getPropertyItemListMap())))
                        && !idsOf(kept.getPropertyItemListMap()).equals(idsOf(message.getPropertyItemListMap()))) {
                    Map<String, List<LocalPropertyItem>> before = kept.getPropertyItemListMap();
                    kept.setPropertyItemListMap(message.getPropertyItemListMap());
                    // the conversation's listeners (its open room) are told of the update and the
                    // properties before and after; its last message shows the new ones
                    Conversation conversation = ConversationListModel.getInstance().getConversation(conversationId);
                    boolean last = conversation != null && conversation.getLastMessage() != null
                            && conversation.getLastMessage().getMsgId() == kept.getMsgId();
                    new MessageUpdateTask(kept, null, before, last, conversation).run();
                }
            }
        }
    }

    /** A conversation's stick to top and mute, as "true/false"; null for none. */
    private static String settingsOf(Conversation conversation) {
        return conversation == null ? null : conversation.isStickTop() + "/" + conversation.isMute();
    }

    private static List<String> idsOf(Map<String, List<LocalPropertyItem>> properties) {
        List<String> ids = new ArrayList<>();
        if (properties != null) {
            for (List<LocalPropertyItem> items : properties.values()) {
                for (LocalPropertyItem item : items) {
                    ids.add(item.key + "/" + item.idempotent_id);
                }
            }
        }
        return ids;
    }
}
