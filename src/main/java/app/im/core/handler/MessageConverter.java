package app.im.core.handler;

import com.bytedance.im.core.model.LocalPropertyItem;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.PropertyItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.im.readindex.MessageModel;
import app.im.readindex.ConvertResult;
import im.sdk.util.IMUtils;

/**
 * Makes the app's message of a message body the server answered. Kept, it joins its
 * conversation's messages on this device (MessageModel), where a message with the same
 * server id already kept stands for it.
 */
public final class MessageConverter {
    private MessageConverter() {
    }

    /** source: what brought the body (1, a page of the conversation's messages). */
    public static ConvertResult convert(MessageBody body, boolean keep, int source) {
        Message message = toMessage(body);
        return new ConvertResult(keep ? MessageModel.keepFromServer(message) : message);
    }

    /**
     * The app's message of a server's message body, with its property items (its reactions) and
     * the attachments its content carries.
     */
    public static Message toMessage(MessageBody body) {
        Message message = new Message();
        message.setConversationId(body.conversation_id);
        message.setConversationShortId(body.conversation_short_id == null ? 0 : body.conversation_short_id);
        message.setConversationType(body.conversation_type == null ? 0 : body.conversation_type);
        message.setMsgId(body.server_message_id == null ? 0 : body.server_message_id);
        message.setIndex(body.index_in_conversation == null ? 0 : body.index_in_conversation);
        message.setIndexInConversationV2(message.getIndex());
        message.setOrderIndex(message.getIndex());
        message.setMsgType(body.message_type == null ? 0 : body.message_type);
        message.setSender(body.sender == null ? 0 : body.sender);
        message.setContent(body.content);
        message.setCreatedAt(body.create_time == null ? 0 : body.create_time);
        message.setMsgStatus(5);
        message.setUuid("server-" + message.getMsgId());
        Map<String, List<LocalPropertyItem>> properties = new LinkedHashMap<>();
        for (PropertyItem item : body.properties) {
            LocalPropertyItem local = new LocalPropertyItem();
            local.msgUuid = message.getUuid();
            local.conversationId = message.getConversationId();
            local.uid = item.uid == null ? 0 : item.uid;
            local.create_time = item.create_time == null ? 0 : item.create_time;
            local.idempotent_id = item.idempotent_id;
            local.key = item.key;
            local.value = item.value;
            properties.computeIfAbsent(item.key, key -> new ArrayList<>()).add(local);
        }
        message.setPropertyItemListMap(properties);
        return IMUtils.extractAttachmentFromContent(message);
    }
}
