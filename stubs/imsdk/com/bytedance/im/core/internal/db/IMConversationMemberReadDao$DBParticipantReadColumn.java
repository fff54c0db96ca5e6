// Stand-in for the IM SDK's participant read table columns: each column's name and SQL type.
package com.bytedance.im.core.internal.db;

public enum IMConversationMemberReadDao$DBParticipantReadColumn {
    COLUMN_USER_ID("user_id", "INTEGER NOT NULL"),
    COLUMN_CONVERSATION_ID("conversation_id", "TEXT"),
    COLUMN_MIN_INDEX("min_index", "INTEGER"),
    COLUMN_READ_INDEX("read_index", "INTEGER"),
    COLUMN_READ_ORDER("read_order", "INTEGER");

    public final String key;
    public final String type;

    IMConversationMemberReadDao$DBParticipantReadColumn(String key, String type) {
        this.key = key;
        this.type = type;
    }
}
