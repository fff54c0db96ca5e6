// Stand-in for the IM SDK's conversation key-value table columns: each column's name and SQL type.
package com.bytedance.im.core.internal.db;

public enum IMConversationKvDao$DBConversationKvColumn {
    COLUMN_CONV_ID("conv_id", "TEXT"),
    COLUMN_KEY("key", "TEXT"),
    COLUMN_VALUE("value", "TEXT");

    public final String key;
    public final String type;

    IMConversationKvDao$DBConversationKvColumn(String key, String type) {
        this.key = key;
        this.type = type;
    }
}
