// Stand-in for the IM SDK's message key-value table columns: each column's name and SQL type.
package com.bytedance.im.core.internal.db;

public enum IMMsgKvDao$DBConversationKvColumn {
    COLUMN_MSG_ID("msg_id", "TEXT"),
    COLUMN_KEY("key", "TEXT"),
    COLUMN_VALUE("value", "TEXT");

    public final String key;
    public final String type;

    IMMsgKvDao$DBConversationKvColumn(String key, String type) {
        this.key = key;
        this.type = type;
    }
}
