// Stand-in for the IM SDK's conversation list table: its columns (name and SQL type), the
// conversations stored on this device (kept in memory, by id) and the lookup of messages by uuid.
// The messages themselves are kept by the SDK's message table, which is not rebuilt here, so a
// lookup finds none.
package com.bytedance.im.core.internal.db;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IMConversationDao {
    private static final Map<String, Conversation> conversations = new ConcurrentHashMap<>();

    public enum DBConversationColumn {
        COLUMN_ID("conversation_id", "TEXT PRIMARY KEY"),
        COLUMN_SORT_ORDER("sort_order", "INTEGER DEFAULT -1"),
        COLUMN_STRANGER("stranger", "INTEGER DEFAULT 0"),
        COLUMN_MIN_INDEX_V2("min_index_v2", "INTEGER"),
        COLUMN_MAX_INDEX_V2("max_index_v2", "INTEGER"),
        COLUMN_READ_INDEX_V2("read_index_v2", "INTEGER"),
        COLUMN_BADGE_COUNT("badge_count", "INTEGER"),
        COLUMN_READ_BADGE_COUNT("read_badge_count", "INTEGER"),
        COLUMN_IS_IN_BOX("is_in_box", "INTEGER");

        public final String key;
        public final String type;

        DBConversationColumn(String key, String type) {
            this.key = key;
            this.type = type;
        }
    }

    /** The stored message with this server id. */
    public static Message A(long msgId) {
        return null;
    }

    /** The messages with these uuids from the given index on. */
    public static List<Message> C(List<String> uuids, long index) {
        return new ArrayList<>();
    }

    public static Conversation getConversation(String conversationId) {
        return conversationId == null ? null : conversations.get(conversationId);
    }

    /** Stores the conversation under its id, in place of the row it had. */
    public static boolean updateConversation(Conversation conversation) {
        conversations.put(conversation.getConversationId(), conversation);
        return true;
    }
}
