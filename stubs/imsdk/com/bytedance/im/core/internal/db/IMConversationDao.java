// Stand-in for the IM SDK's conversation list table: its columns (name and SQL type), the
// conversations stored on this device (kept in memory, by id; a conversation the client's sync
// keeps counts as stored) and the lookup of messages by uuid. The messages themselves are kept by
// the SDK's message table, which is not rebuilt here: a lookup by uuid or server id finds none;
// the read state (unread count, messages read up to an index) is worked out on the messages that
// the client's message model keeps (MessageModel).
package com.bytedance.im.core.internal.db;

import app.im.readindex.MessageModel;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.model.Range;

import app.im.readindex.ConversationListModel;
import app.im.readindex.MessageModel;
import app.lib.im.sdk.core.storage.database.DBCursor;
import app.lib.im.sdk.core.storage.database.impl.wcdb.DBCursorImpl;

import java.util.ArrayList;
import java.util.Collections;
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

    /** The stored conversation with this id (the flag, whether to load its members, is not needed here). */
    public static Conversation s(String conversationId, boolean withMembers) {
        Conversation conversation = getConversation(conversationId);
        return conversation != null ? conversation : ConversationListModel.getInstance().getConversation(conversationId);
    }

    /** The unread count: the conversation's messages after its read index that others sent. */
    public static long j(Conversation conversation) {
        long count = 0;
        for (Message message : MessageModel.getMessages(conversation.getConversationId())) {
            if (message.getIndex() > conversation.getReadIndex() && !message.isSelf() && !message.isDeleted()) {
                count++;
            }
        }
        return count;
    }

    /** Saves the conversation's new state. */
    public static boolean S(Conversation conversation) {
        return updateConversation(conversation);
    }

    /** The conversation's messages up to readIndex become read. */
    public static void L(String conversationId, long readIndex) {
        for (Message message : MessageModel.getMessages(conversationId)) {
            if (message.getIndex() <= readIndex) {
                message.setReadStatus(1);
            }
        }
    }

    /** The message of a message table row. */
    public static Message c(DBCursor cursor) {
        DBCursorImpl row = (DBCursorImpl) cursor;
        Message message = new Message();
        message.setUuid(row.getString(row.getColumnIndex(IMMsgDao$DBMsgColumn.COLUMN_MSG_ID.key)));
        message.setMsgId(row.getLong(row.getColumnIndex(IMMsgDao$DBMsgColumn.COLUMN_SERVER_ID.key)));
        message.setConversationId(row.getString(row.getColumnIndex(IMMsgDao$DBMsgColumn.COLUMN_CONVERSATION_ID.key)));
        message.setIndex(row.getLong(row.getColumnIndex(IMMsgDao$DBMsgColumn.COLUMN_INNER_INDEX.key)));
        message.setOrderIndex(row.getLong(row.getColumnIndex(IMMsgDao$DBMsgColumn.COLUMN_ORDER_INDEX.key)));
        message.setDeleted(row.getInt(row.getColumnIndex(IMMsgDao$DBMsgColumn.COLUMN_DELETED.key)) == 1);
        message.setMsgStatus(row.getInt(row.getColumnIndex(IMMsgDao$DBMsgColumn.COLUMN_NET_STATUS.key)));
        message.setCreatedAt(row.getLong(row.getColumnIndex(IMMsgDao$DBMsgColumn.COLUMN_CREATE_TIME.key)));
        return message;
    }

    /** Stores the conversation under its id, in place of the row it had. */
    public static boolean updateConversation(Conversation conversation) {
        conversations.put(conversation.getConversationId(), conversation);
        return true;
    }

    /** The table index of a stored range bound (the same number here). */
    public static long u(String conversationId, long index) {
        return index;
    }

    /** The highest index v2 among the conversation's stored messages (0 without any). */
    public static long z(String conversationId) {
        return t(conversationId);
    }

    /** The highest index among the conversation's stored messages (0 without any). */
    public static long t(String conversationId) {
        List<Message> messages = MessageModel.getMessages(conversationId);
        return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).getIndex();
    }

    /** The stored message at this index, or null. */
    public static Message E(String conversationId, long index) {
        for (Message message : MessageModel.getMessages(conversationId)) {
            if (message.getIndex() == index) return message;
        }
        return null;
    }

    /**
     * The stored messages of the range after the index, up to limit of them (all for 0), of the
     * given message types (all for null), newest first when descending, else oldest first.
     */
    public static List<Message> M(String conversationId, long index, Range range, int limit, List<Integer> types, boolean descending) {
        List<Message> page = new ArrayList<>();
        for (Message message : MessageModel.getMessages(conversationId)) {
            long i = message.getIndex();
            if (i <= index || i < range.start || i > range.end) continue;
            if (types != null && !types.contains(message.getMsgType())) continue;
            page.add(message);
            if (limit > 0 && page.size() == limit) break;
        }
        if (descending) Collections.reverse(page);
        return page;
    }

    /**
     * Up to pageSize stored messages of the range around the index (half older, the rest from it
     * on), newest first.
     */
    public static List<Message> N(String conversationId, long index, Range range, int pageSize) {
        List<Message> older = new ArrayList<>();
        List<Message> newer = new ArrayList<>();
        for (Message message : MessageModel.getMessages(conversationId)) {
            long i = message.getIndex();
            if (i < range.start || i > range.end) continue;
            (i < index ? older : newer).add(message);
        }
        int fromOlder = Math.max(pageSize / 2, pageSize - newer.size());
        List<Message> page = new ArrayList<>(older.subList(Math.max(0, older.size() - fromOlder), older.size()));
        page.addAll(newer.subList(0, Math.min(newer.size(), pageSize - page.size())));
        Collections.reverse(page);
        return page;
    }
}
