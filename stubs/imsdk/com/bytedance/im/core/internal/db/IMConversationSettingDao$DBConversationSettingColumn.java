// Stand-in for the IM SDK's conversation setting table columns: each column's name and SQL type.
package com.bytedance.im.core.internal.db;

public enum IMConversationSettingDao$DBConversationSettingColumn {
    COLUMN_ID("id", "TEXT PRIMARY KEY"),
    COLUMN_VERSION("version", "INTEGER"),
    COLUMN_STICK_TOP("stick_top", "INTEGER"),
    COLUMN_MUTE("mute", "INTEGER"),
    COLUMN_EXT("ext", "TEXT"),
    COLUMN_FAVORITE("favorite", "INTEGER"),
    COLUMN_SET_TOP_TIME("set_top_time", "INTEGER"),
    COLUMN_SET_FAVORITE_TIME("set_favorite_time", "INTEGER");

    public final String key;
    public final String type;

    IMConversationSettingDao$DBConversationSettingColumn(String key, String type) {
        this.key = key;
        this.type = type;
    }
}
