// Stand-in for the IM SDK's message table columns: each column's name and SQL type.
package com.bytedance.im.core.internal.db;

public enum IMMsgDao$DBMsgColumn {
    COLUMN_MSG_ID("msg_id", "TEXT PRIMARY KEY"),
    COLUMN_SERVER_ID("server_id", "INTEGER"),
    COLUMN_CONVERSATION_ID("conversation_id", "TEXT"),
    COLUMN_INNER_INDEX("inner_index", "INTEGER"),
    COLUMN_INDEX_IN_CONVERSATION_V2("index_in_conversation_v2", "INTEGER"),
    COLUMN_TABLE_FLAG("table_flag", "INTEGER"),
    COLUMN_ORDER_INDEX("order_index", "INTEGER"),
    COLUMN_DELETED("deleted", "INTEGER"),
    COLUMN_NET_STATUS("net_status", "INTEGER"),
    COLUMN_CREATE_TIME("created_time", "INTEGER"),
    COLUMN_EXT("ext", "TEXT");

    public final String key;
    public final String type;

    IMMsgDao$DBMsgColumn(String key, String type) {
        this.key = key;
        this.type = type;
    }
}
