// Stand-in for the IM SDK's attachment table columns: each column's name and SQL type.
package com.bytedance.im.core.internal.db;

public enum IMAttachmentDao$DBAttachmentColumn {
    COLUMN_UUID("uuid", "TEXT"),
    COLUMN_LOCAL_URI("local_uri", "TEXT"),
    COLUMN_REMOTE_URI("remote_uri", "TEXT"),
    COLUMN_SIZE("size", "INTEGER"),
    COLUMN_HASH("hash", "TEXT"),
    COLUMN_TYPE("type", "TEXT"),
    COLUMN_INDEX("attachment_index", "INTEGER"),
    COLUMN_STATUS("status", "INTEGER"),
    COLUMN_EXT("ext", "TEXT"),
    COLUMN_DISPLAY_TYPE("display_type", "TEXT"),
    COLUMN_MIME_TYPE("mime_type", "TEXT"),
    COLUMN_UPLOAD_URI("upload_uri", "TEXT");

    public final String key;
    public final String type;

    IMAttachmentDao$DBAttachmentColumn(String key, String type) {
        this.key = key;
        this.type = type;
    }
}
