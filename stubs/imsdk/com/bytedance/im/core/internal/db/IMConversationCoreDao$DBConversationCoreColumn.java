// Stand-in for the IM SDK's conversation core table columns: each column's name and SQL type.
package com.bytedance.im.core.internal.db;

public enum IMConversationCoreDao$DBConversationCoreColumn {
    COLUMN_ID("id", "TEXT PRIMARY KEY"),
    COLUMN_VERSION("version", "INTEGER"),
    COLUMN_NAME("name", "TEXT"),
    COLUMN_DESC("desc", "TEXT"),
    COLUMN_ICON("icon", "TEXT"),
    COLUMN_NOTICE("notice", "TEXT"),
    COLUMN_OWNER_ID("owner_id", "INTEGER"),
    COLUMN_SEC_OWNER("sec_owner", "TEXT"),
    COLUMN_SILENT("silent", "INTEGER"),
    COLUMN_SILENT_NORMAL_ONLY("silent_normal_only", "INTEGER"),
    COLUMN_MODE("mode", "INTEGER"),
    COLUMN_EXT("ext", "TEXT");

    public final String key;
    public final String type;

    IMConversationCoreDao$DBConversationCoreColumn(String key, String type) {
        this.key = key;
        this.type = type;
    }
}
