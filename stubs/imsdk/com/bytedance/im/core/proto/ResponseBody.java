// Stand-in for the IM SDK's proto ResponseBody: only the bodies whose messages the app's log masks
// (each a list of messages), and the extension bodies by command.
package com.bytedance.im.core.proto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ResponseBody {
    public NewMessageNotify has_new_message_notify;
    public MessageList messages_per_user_body;
    public MessageList messages_per_user_init_v2_body;
    public MessageList messages_in_conversation_body;
    public MessageList get_stranger_messages_body;
    public ConversationList get_stranger_conversation_body;
    public MessageList get_recent_message_body;
    public InfoList get_message_info_by_index_v2_range_body;
    public MessageById get_message_by_id_body;
    public transient Map<Integer, Object> extensions = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T getExtension(int cmd) {
        return (T) extensions.get(cmd);
    }

    public static final class MessageList {
        public List<Object> messages;
    }

    public static final class ConversationList {
        public List<Object> conversation_list;
    }

    public static final class InfoList {
        public List<Object> infos;
    }

    public static final class MessageById {
        public MessageInfo msg_info;
    }

    public static final class MessageInfo {
        public Object body;
    }
}
