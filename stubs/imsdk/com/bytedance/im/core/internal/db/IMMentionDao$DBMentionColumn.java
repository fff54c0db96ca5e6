// Stand-in for the IM SDK's mention table columns: each column's name and SQL type.
package com.bytedance.im.core.internal.db;

public enum IMMentionDao$DBMentionColumn {
    COLUMN_UUID("uuid", "TEXT PRIMARY KEY"),
    COLUMN_CONVERSATION_ID("conversation_id", "TEXT"),
    COLUMN_IDS_STR("ids_str", "TEXT"),
    COLUMN_SENDER("sender", "INTEGER"),
    COLUMN_CREATED_TIME("created_time", "INTEGER");

    public final String key;
    public final String type;

    IMMentionDao$DBMentionColumn(String key, String type) {
        this.key = key;
        this.type = type;
    }
}
