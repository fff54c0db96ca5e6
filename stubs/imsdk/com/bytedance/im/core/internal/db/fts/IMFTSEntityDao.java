// Stand-in for the IM SDK's full-text search table: its column names, the flag that the table
// was created and the statement that creates it.
package com.bytedance.im.core.internal.db.fts;

public class IMFTSEntityDao {
    /** Whether the full-text table has been created in this database. */
    public static boolean a;

    public enum DBFTSColumn {
        COLUMN_CONVERSATION_ID("conversation_id");

        public final String key;

        DBFTSColumn(String key) {
            this.key = key;
        }
    }

    public static String getCreateFtsTableSql() {
        return "CREATE VIRTUAL TABLE IF NOT EXISTS fts_entity USING fts4("
                + DBFTSColumn.COLUMN_CONVERSATION_ID.key + ")";
    }

    /**
     * Drops a member's search entry. The search table here holds conversations only (nothing
     * indexes members), so there is no member entry to drop.
     */
    public static void deleteMember(String conversationId, String uid) {
    }
}
