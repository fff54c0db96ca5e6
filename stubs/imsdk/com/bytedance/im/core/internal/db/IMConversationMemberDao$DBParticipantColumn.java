// Stand-in for the IM SDK's participant table columns: each column's name and SQL type.
package com.bytedance.im.core.internal.db;

public enum IMConversationMemberDao$DBParticipantColumn {
    COLUMN_USER_ID("user_id", "INTEGER NOT NULL"),
    COLUMN_CONVERSATION_ID("conversation_id", "TEXT"),
    COLUMN_SORT_ORDER("sort_order", "INTEGER"),
    COLUMN_ROLE("role", "INTEGER"),
    COLUMN_ALIAS("alias", "TEXT"),
    COLUMN_SEC_UID("sec_uid", "TEXT"),
    COLUMN_SILENT("silent", "INTEGER DEFAULT 0"),
    COLUMN_SILENT_TIME("silent_time", "INTEGER DEFAULT 0");

    public final String key;
    public final String type;

    IMConversationMemberDao$DBParticipantColumn(String key, String type) {
        this.key = key;
        this.type = type;
    }
}
