/*
 * Opens, creates and upgrades the per-user SQLite database of the IM core, as one shared instance
 * reached through getInstance. getOpenHelper derives a file name from the current uid and process,
 * keeps one DBOpenHelper for that name, and swaps it when the name changes. It returns a
 * connection whose database has been acquired. onCreate builds the full current schema from the
 * column enums, onUpgrade walks a database from an older version to 40 step by step, and
 * onDowngrade only reports and flags an error. The static close helpers and buildPlaceholders
 * serve DAO code that runs queries over these connections.
 */
package im.core.db.helper;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.im.core.internal.db.IMAttachmentDao$DBAttachmentColumn;
import com.bytedance.im.core.internal.db.IMConversationCoreDao$DBConversationCoreColumn;
import com.bytedance.im.core.internal.db.IMConversationDao;
import com.bytedance.im.core.internal.db.IMConversationMemberDao$DBParticipantColumn;
import com.bytedance.im.core.internal.db.IMConversationMemberReadDao$DBParticipantReadColumn;
import com.bytedance.im.core.internal.db.IMConversationSettingDao$DBConversationSettingColumn;
import com.bytedance.im.core.internal.db.IMMsgDao$DBMsgColumn;
import com.bytedance.im.core.internal.db.IMMsgPropertyDao$DBMsgPropertyColumn;
import com.bytedance.im.core.internal.db.fts.IMFTSEntityDao;
import com.tencent.wcdb.database.SQLiteDatabase;

import app.im.db.ImDbUtils;
import app.im.core.listener.IMClient;
import app.lib.im.sdk.core.base.ConfigManager;
import app.im.core.util.ImLogger;
import app.lib.im.sdk.core.base.SettingsStore;
import im.sdk.util.IMUtils;
import app.lib.im.sdk.core.storage.database.DBConnection;
import app.lib.im.sdk.core.storage.database.DBCursor;
import app.lib.im.sdk.core.storage.database.DBStatement;
import app.lib.im.sdk.core.storage.database.impl.wcdb.DBConnectionImpl;
import app.lib.im.sdk.core.storage.database.impl.wcdb.DBCursorImpl;
import app.lib.im.sdk.core.storage.database.impl.wcdb.DBStatementImpl;
import app.lib.im.sdk.core.storage.database.open.DBOpenHelper;
import app.lib.im.sdk.core.storage.database.open.DBOpenHelperImpl;
import app.platform.im.sdk.monitor.EventBuilder;
import app.lib.im.sdk.stats.ConversationStats;

public class IMDBHelper {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference to a
     * half-built object.
     */
    public static volatile IMDBHelper mInstance;
    /**
     * The helper for the database named in mDBName; getOpenHelper reads and replaces it while
     * holding this object's lock, and deleteDatabase clears it so the next access builds a fresh
     * one.
     */
    public DBOpenHelper openHelper;

    /**
     * Name of the file the current openHelper was made for; getOpenHelper compares it with the
     * name derived from the current uid to detect a user or process switch, and deleteDatabase
     * deletes files by it.
     */
    public String mDBName;

    /**
     * Closes the underlying cursor of a DBCursorImpl, ignoring null; a failure is logged and
     * reported instead of thrown, so callers can use it in finally blocks without masking an
     * earlier exception.
     */
    public static void closeCursor(DBCursor cursor) {
        if (cursor != null) {
            try {
                ((DBCursorImpl) cursor).cursor.close();
            } catch (Exception e) {
                ImLogger.error("imsdk", "close cursor", e);
                IMUtils.reportException(e);
            }
        }
    }

    /**
     * Same pattern as closeCursor for statements: null is ignored and close failures are logged
     * and reported, never rethrown.
     */
    public static void closeStatement(DBStatement sqLiteStatement) {
        if (sqLiteStatement != null) {
            try {
                ((DBStatementImpl) sqLiteStatement).statement.close();
            } catch (Exception e) {
                ImLogger.error("imsdk", "close sqLiteStatement", e);
                IMUtils.reportException(e);
            }
        }
    }

    /**
     * Builds the comma-separated list of "?" markers for an IN clause, for example total 3 gives
     * "?,?,?"; for 0 or a negative total the loop never runs and the result is an empty string.
     */
    public static String buildPlaceholders(int total) {
        StringBuilder holders = new StringBuilder();
        for (int i = 0; i <= total - 1; i++) {
            holders.append("?");
            if (i != total - 1) {
                holders.append(",");
            }
        }
        return holders.toString();
    }

    /**
     * Returns null when the uid is not positive, so callers must treat null as "no user, no
     * database"; uid 42 gives "42_im.db".
     */
    public static String getDBName() {
        long uid = IMClient.getInstance().bridge.getUid();
        if (uid <= 0) {
            ImLogger.info("IMDBHelper getDBName, uid invalid: " + uid);
            return null;
        }
        String dbName = uid + "_im.db";
        // Processes other than the main one get their own file, for example "sub_42_im.db", so two
        // processes never open the same database file.
        if (!IMClient.getInstance().bridge.isMainProcess()) {
            dbName = "sub_" + dbName;
        }
        return dbName;
    }

    /**
     * Lazily creates the single instance; the synchronized block with a second null check stops
     * two threads from each creating one.
     */
    public static IMDBHelper getInstance() {
        if (mInstance == null) {
            synchronized (IMDBHelper.class) {
                if (mInstance == null) {
                    mInstance = new IMDBHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Records the name and builds a new helper for it at schema version 40, the version that
     * onUpgrade's last step brings a database up to.
     */
    public final DBOpenHelper createOpenHelper(String dbName) {
        ImLogger.info("IMDBHelper createOpenHelper, dbName:" + dbName);
        IMClient.getInstance().bridge.onCreateOpenHelper();
        // Stored before the helper is built, because getOpenHelper later compares against it to
        // decide whether the open database still matches the current user.
        mDBName = dbName;
        Context context = IMClient.getInstance().context;
        // never taken: the checked value is always null
        if (!TextUtils.isEmpty(null)) {
            throw null;
        }
        return new DBOpenHelperImpl(context, mDBName, null, 40);
    }

    /**
     * Closes the open database if there is one, then removes the database files from the app
     * context, so data for the user in mDBName is gone.
     */
    public void deleteDatabase() {
        ImLogger.info("IMDBHelper deleteDatabase start");
        if (openHelper != null) {
            ((DBOpenHelperImpl) openHelper).closeDatabase();
        }
        IMClient.getInstance().context.deleteDatabase(mDBName);
        // A second file with the "encrypted_" prefix on the same name is removed as well, so both
        // forms of the user's database go together.
        IMClient.getInstance().context.deleteDatabase("encrypted_" + mDBName);
        // Clearing the helper makes the next getOpenHelper build a new one, which then creates the
        // schema again.
        openHelper = null;
        ImLogger.info("IMDBHelper deleteDatabase end");
    }

    /**
     * Returns a ready connection, or null when there is no valid uid or building the helper threw.
     * Choosing or replacing the helper happens under this object's lock, so concurrent callers
     * share one helper per database name.
     */
    public DBConnection getOpenHelper() {
        DBConnectionImpl connection = null;
        DBOpenHelper tmpHelper = null;
        synchronized (this) {
            String dbName = getDBName();
            if (TextUtils.isEmpty(dbName)) {
                ImLogger.error("IMDBHelper getOpenHelper, db name invalid");
            } else {
                try {
                    if (openHelper == null) {
                        ImLogger.info("IMDBHelper getOpenHelper, create new:" + dbName);
                        tmpHelper = openHelper = createOpenHelper(dbName);
                    } else {
                        tmpHelper = openHelper;
                        // A different name means the uid or process changed since the helper was
                        // built, so the old database is closed before a helper for the new name
                        // replaces it.
                        if (!dbName.equals(mDBName)) {
                            ImLogger.info("IMDBHelper getOpenHelper, close previous:" + mDBName +
                                    ", create new:" + dbName);
                            ((DBOpenHelperImpl) openHelper).closeDatabase();
                            tmpHelper = openHelper = createOpenHelper(dbName);
                        }
                    }
                } catch (Exception e) {
                    // a database library whose native part can't load makes no helper either
                    ImLogger.error("imsdk", "IMDBHelper getOpenHelper", e);
                }
            }
        }
        // The database is acquired outside this object's lock but under the helper's own lock, so
        // a slow open does not block other callers who only need to pick the helper.
        if (tmpHelper != null) {
            DBOpenHelperImpl helperImpl = (DBOpenHelperImpl) tmpHelper;
            connection = helperImpl.connection;
            SQLiteDatabase database;
            synchronized (helperImpl) {
                database = helperImpl.acquireDatabase(true);
            }
            // The acquired database is stored on the helper's shared connection object, so every
            // caller of getOpenHelper gets the same connection now pointing at it.
            connection.database = database;
        }
        return connection;
    }

    /**
     * Builds every table and index of the current schema on a brand-new database, so a fresh
     * install needs no onUpgrade steps. Most tables are generated from their column enums, and the
     * rest come from ImDbUtils builders.
     */
    public void onCreate(DBConnection db) {
        ImLogger.info("IMDBHelper onCreate");
        // each column is written as "key type," and the trailing comma is cut off afterwards
        StringBuilder sb = new StringBuilder();
        sb.append("create table if not exists conversation_list (");
        for (IMConversationDao.DBConversationColumn conversationColumn : IMConversationDao.DBConversationColumn.values()) {
            sb.append(conversationColumn.key).append(" ");
            sb.append(conversationColumn.type).append(",");
        }
        String create_list_sql = sb.toString();
        create_list_sql = create_list_sql.substring(0, create_list_sql.length() - 1);
        create_list_sql += ");";

        ConfigManager config = ConfigManager.getInstance();
        SettingsStore store = ConfigManager.store;
        String paginationKey = config.getKey("allow_conversation_pagination");
        ((ConfigManager.StoreImpl) store).putBoolean(paginationKey, true);

        DBConnectionImpl connection = (DBConnectionImpl) db;
        connection.execSQL(create_list_sql);

        StringBuilder msgBuilder = new StringBuilder();
        msgBuilder.append("CREATE TABLE IF NOT EXISTS msg(");
        for (IMMsgDao$DBMsgColumn column : IMMsgDao$DBMsgColumn.values()) {
            msgBuilder.append(column.key).append(" ");
            msgBuilder.append(column.type).append(",");
        }
        String create_msg_sql = msgBuilder.toString();
        create_msg_sql = create_msg_sql.substring(0, create_msg_sql.length() - 1);
        create_msg_sql += ");";
        connection.execSQL(create_msg_sql);

        StringBuilder attachmentBuilder = new StringBuilder();
        attachmentBuilder.append("create table if not exists attchment (");
        for (IMAttachmentDao$DBAttachmentColumn attachmentColumn : IMAttachmentDao$DBAttachmentColumn.values()) {
            attachmentBuilder.append(attachmentColumn.key).append(" ");
            attachmentBuilder.append(attachmentColumn.type).append(",");
        }
        String create_attchment_sql = attachmentBuilder.toString();
        create_attchment_sql = create_attchment_sql.substring(0, create_attchment_sql.length() - 1);
        create_attchment_sql += ");";
        connection.execSQL(create_attchment_sql);

        StringBuilder participantBuilder = new StringBuilder();
        participantBuilder.append("CREATE TABLE IF NOT EXISTS participant(");
        for (IMConversationMemberDao$DBParticipantColumn column : IMConversationMemberDao$DBParticipantColumn.values()) {
            participantBuilder.append(column.key).append(" ");
            participantBuilder.append(column.type).append(",");
        }
        String create_participant_sql = participantBuilder.toString();
        create_participant_sql = create_participant_sql.substring(0, create_participant_sql.length() - 1);
        create_participant_sql += ");";
        connection.execSQL(create_participant_sql);

        // The conversation_core and conversation_setting tables come from the same builders that
        // onUpgrade uses for databases at version 4 or older.
        connection.execSQL(ImDbUtils.buildConversationCoreTableSql());

        connection.execSQL(ImDbUtils.buildConversationSettingTableSql());

        //fts
        IMFTSEntityDao.a = true;
        connection.execSQL(IMFTSEntityDao.getCreateFtsTableSql());

        // participant_read表
        StringBuilder sbParticipantRead = new StringBuilder();
        sbParticipantRead.append("CREATE TABLE IF NOT EXISTS participant_read(");
        for (IMConversationMemberReadDao$DBParticipantReadColumn column : IMConversationMemberReadDao$DBParticipantReadColumn.values()) {
            sbParticipantRead.append(column.key).append(" ");
            sbParticipantRead.append(column.type).append(",");
        }
        String createParticipantReadSql = sbParticipantRead.toString();
        createParticipantReadSql = createParticipantReadSql.substring(0, createParticipantReadSql.length() - 1);
        createParticipantReadSql += ");";
        connection.execSQL(createParticipantReadSql);

        // msg_property_new表
        StringBuilder sbMsgProperty = new StringBuilder();
        sbMsgProperty.append("CREATE TABLE IF NOT EXISTS msg_property_new(");
        for (IMMsgPropertyDao$DBMsgPropertyColumn column : IMMsgPropertyDao$DBMsgPropertyColumn.values()) {
            sbMsgProperty.append(column.key).append(" ");
            sbMsgProperty.append(column.type).append(",");
        }
        // The columns loop leaves a trailing comma, so here it is not cut off; the composite
        // primary key clause follows it, giving one row per message uuid, key and idempotent id.
        sbMsgProperty.append("PRIMARY KEY(")
        .append(IMMsgPropertyDao$DBMsgPropertyColumn.COLUMN_MSG_UUID.key).append(",")
                .append(IMMsgPropertyDao$DBMsgPropertyColumn.COLUMN_KEY.key).append(",")
                .append(IMMsgPropertyDao$DBMsgPropertyColumn.COLUMN_IDEMPOTENT_ID.key)
                .append("));");
        String createMsgPropertySql = sbMsgProperty.toString();
        connection.execSQL(createMsgPropertySql);

        connection.execSQL(ImDbUtils.buildConversationKvTableSql());

        connection.execSQL(ImDbUtils.buildMessageKvTableSql());

        // Index on server id, index on message uuid, and a compound index on conversation id plus
        // inner index for reading one conversation in order.
        String[] create_msg_indexs = {
                "CREATE INDEX UID_INDEX ON msg("
                        + IMMsgDao$DBMsgColumn.COLUMN_SERVER_ID.key + ")",
                "CREATE INDEX MSG_UUID_INDEX ON msg("
                        + IMMsgDao$DBMsgColumn.COLUMN_MSG_ID.key + ")",
                "CREATE INDEX CONVERSATION_INDEX ON msg("
                        + IMMsgDao$DBMsgColumn.COLUMN_CONVERSATION_ID.key + ","
                        + IMMsgDao$DBMsgColumn.COLUMN_INNER_INDEX.key + ")"
        };
        for (String create_msg_index : create_msg_indexs) {
            connection.execSQL(create_msg_index);
        }

        String[] create_participant_indexs = {
                "create index MEMBER_CONVERSATION_INDEX on participant("
                        + IMConversationMemberDao$DBParticipantColumn.COLUMN_CONVERSATION_ID.key + ")",
                "create index USER_ID_INDEX on participant("
                        + IMConversationMemberDao$DBParticipantColumn.COLUMN_USER_ID.key + ")"
        };
        for (String create_participant_index : create_participant_indexs) {
            connection.execSQL(create_participant_index);
        }

        connection.execSQL(ImDbUtils.buildConversationKvIndexSql());

        String[] create_attachment_indexs = ImDbUtils.buildMessageKvIndexSql();
        for (String s : create_attachment_indexs) {
            connection.execSQL(s);
        }

        connection.execSQL(ImDbUtils.buildMentionTableSql());
    }

    /**
     * No schema change is made on a downgrade; the event is reported and the client is marked as
     * having a database error.
     */
    public void onDowngrade(int oldVersion, int newVersion) {
        ImLogger.info("IMDBHelper onDowngrade, oldVersion:" + oldVersion + ",newVersion:" + newVersion
                + ", mDBName:" + mDBName);
        // The static flag limits the report to once per process, however many times a downgrade is
        // seen.
        if (!ConversationStats.dbDowngradeReported) {
            EventBuilder log = new EventBuilder();
            log.event("im_sdk_db_downgrade");
            log.param("old_version", oldVersion);
            log.param("new_version", newVersion);
            log.send();
        }
        ConversationStats.dbDowngradeReported = true;
        IMClient.getInstance().setDbError(true);
    }

    /**
     * Applies every schema step newer than oldVersion, in version order: each block runs for all
     * versions below its threshold. For example, from 33 it adds the conversation_core mode
     * column, then the 35, 36, 37, 39 and 40 steps. Any exception stops the remaining steps;
     * earlier steps are not undone here.
     */
    public void onUpgrade(DBConnection db, int oldVersion, int newVersion) {
        try {
            ImLogger.info("IMDBHelper onUpgrade, oldVersion:" + oldVersion + ", newVersion:"
                    + newVersion);
            DBConnectionImpl connection = (DBConnectionImpl) db;
            if (oldVersion == 1) {
                connection.execSQL("alter table conversation_list add column member_count integer");
            }
            if (oldVersion <= 2) {
                connection.execSQL("alter table msg add column read_status integer");
            }
            if (oldVersion <= 3) {
                connection.execSQL("alter table conversation_list add column min_index bigint");
            }
            // Databases at version 4 or older have no conversation_core or conversation_setting
            // tables yet, so both are created from the current builders; version 5 only lacks the
            // favor column.
            if (oldVersion <= 4) {
                connection.execSQL(ImDbUtils.buildConversationCoreTableSql());
                connection.execSQL(ImDbUtils.buildConversationSettingTableSql());
            } else if (oldVersion == 5) {
                connection.execSQL("alter table conversation_setting add column favor integer");
            }
            if (oldVersion <= 6) {
                connection.execSQL("alter table attchment add column display_type text");
                connection.execSQL("alter table attchment add column mime_type text");
            }
            if (oldVersion <= 7) {
                // Versions up to 7 set this flag before the full-text table is created in the next
                // step.
                IMFTSEntityDao.a = true;
            }

            if (oldVersion < 9) {
                connection.execSQL(IMFTSEntityDao.getCreateFtsTableSql());
            }
            if (oldVersion < 10) {
                connection.execSQL("alter table participant add column sec_uid text");
            }
            if (oldVersion < 11) {
                connection.execSQL("alter table conversation_list add column status integer");
                connection.execSQL("alter table conversation_list add column participant text");
                // Column additions to conversation_core only run above version 4, because for 4
                // and older the table was just created from the builder in this same upgrade.
                if (oldVersion > 4) {
                    connection.execSQL("alter table conversation_core add column owner_id integer default -1");
                    connection.execSQL("alter table conversation_core add column sec_owner text");
                }
            }
            if (oldVersion < 13) {
                connection.execSQL("alter table msg add column sec_sender text");
            }
            if (oldVersion < 14) {
                connection.execSQL("alter table msg add column property_list text");
            }
            // This and the msg_property_new step below use fixed SQL, not the column enums, so the
            // tables they create stay as written here even if the enums change.
            if (oldVersion < 15) {
                String sql = "CREATE TABLE IF NOT EXISTS participant_read(user_id INTEGER NOT NULL,conversation_id TEXT,min_index INTEGER,read_index INTEGER,read_order INTEGER)";
                connection.execSQL(sql);
            }
            if (oldVersion < 16) {
                connection.execSQL("alter table conversation_list add column last_msg_order_index bigint");
            }
            if (oldVersion < 17) {
                String createMsgPropertySql = "CREATE TABLE IF NOT EXISTS msg_property_new(msg_uuid TEXT,conversation_id TEXT NOT NULL,key TEXT,idempotent_id TEXT,sender INTEGER,sender_sec TEXT,create_time INTEGER,value TEXT,deleted INTEGER,version INTEGER,status INTEGER,PRIMARY KEY(msg_uuid,key,idempotent_id))";
                connection.execSQL(createMsgPropertySql);
            }
            if (oldVersion < 18) {
                connection.execSQL("alter table participant add column silent integer default 0");
                connection.execSQL("alter table participant add column silent_time integer default 0");
                if (oldVersion > 4) {
                    connection.execSQL("alter table conversation_core add column silent integer default 0");
                    connection.execSQL("alter table conversation_core add column silent_normal_only integer default 0");
                }
            }
            if (oldVersion < 19) {
                connection.execSQL("alter table conversation_list add column "
                        + IMConversationDao.DBConversationColumn.COLUMN_STRANGER.key
                        + " " + IMConversationDao.DBConversationColumn.COLUMN_STRANGER.type);
            }
            // Drops SENDER_INDEX if present and adds the message uuid and member-conversation
            // indexes that onCreate makes for new databases.
            if (oldVersion < 20) {
                connection.execSQL("drop index if exists SENDER_INDEX");
                connection.execSQL("create index MSG_UUID_INDEX on msg("
                        + IMMsgDao$DBMsgColumn.COLUMN_MSG_ID.key + ")");
                connection.execSQL("create index MEMBER_CONVERSATION_INDEX on participant("
                        + IMConversationMemberDao$DBParticipantColumn.COLUMN_CONVERSATION_ID.key + ")");
            }
            if (oldVersion < 21) {
                connection.execSQL("alter table conversation_list add column "
                        + IMConversationDao.DBConversationColumn.COLUMN_SORT_ORDER.key
                        + " integer default -1");
            }

            if (oldVersion < 30) {
                connection.execSQL("alter table conversation_list add column "
                        + IMConversationDao.DBConversationColumn.COLUMN_MIN_INDEX_V2.key
                        + " " + IMConversationDao.DBConversationColumn.COLUMN_MIN_INDEX_V2.type);
                connection.execSQL("alter table conversation_list add column "
                        + IMConversationDao.DBConversationColumn.COLUMN_MAX_INDEX_V2.key
                        + " " + IMConversationDao.DBConversationColumn.COLUMN_MAX_INDEX_V2.type);
                connection.execSQL("alter table conversation_list add column "
                        + IMConversationDao.DBConversationColumn.COLUMN_READ_INDEX_V2.key
                        + " " + IMConversationDao.DBConversationColumn.COLUMN_READ_INDEX_V2.type);
                connection.execSQL("alter table conversation_list add column "
                        + IMConversationDao.DBConversationColumn.COLUMN_BADGE_COUNT.key
                        + " " + IMConversationDao.DBConversationColumn.COLUMN_BADGE_COUNT.type);
                connection.execSQL("alter table conversation_list add column "
                        + IMConversationDao.DBConversationColumn.COLUMN_READ_BADGE_COUNT.key
                        + " " + IMConversationDao.DBConversationColumn.COLUMN_READ_BADGE_COUNT.type);
                connection.execSQL("alter table msg add column "
                        + IMMsgDao$DBMsgColumn.COLUMN_INDEX_IN_CONVERSATION_V2.key
                        + " " + IMMsgDao$DBMsgColumn.COLUMN_INDEX_IN_CONVERSATION_V2.type);
                connection.execSQL(ImDbUtils.buildConversationKvTableSql());
                connection.execSQL(ImDbUtils.buildConversationKvIndexSql());
            }
            if (oldVersion < 32) {
                connection.execSQL(ImDbUtils.buildMessageKvTableSql());
                String[] create_attachment_indexs = ImDbUtils.buildMessageKvIndexSql();
                for (String s : create_attachment_indexs) {
                    connection.execSQL(s);
                }
            }
            // Skipped for version 4 and older, since conversation_core was created earlier in this
            // same upgrade from the builder.
            if (oldVersion < 34 && oldVersion > 4) {
                connection.execSQL("alter table conversation_core add column "
                        + IMConversationCoreDao$DBConversationCoreColumn.COLUMN_MODE.key
                        + " " + IMConversationCoreDao$DBConversationCoreColumn.COLUMN_MODE.type);
            }

            if (oldVersion < 35) {
                connection.execSQL("alter table conversation_list add column "
                        + IMConversationDao.DBConversationColumn.COLUMN_IS_IN_BOX.key
                        + " " + IMConversationDao.DBConversationColumn.COLUMN_IS_IN_BOX.type);
            }
            if (oldVersion < 36) {
                connection.execSQL("create index USER_ID_INDEX on participant("
                        + IMConversationMemberDao$DBParticipantColumn.COLUMN_USER_ID.key + ")");
            }
            if (oldVersion < 37) {
                connection.execSQL(ImDbUtils.buildMentionTableSql());
                connection.execSQL("alter table msg add column "
                        + IMMsgDao$DBMsgColumn.COLUMN_TABLE_FLAG.key
                        + " " + IMMsgDao$DBMsgColumn.COLUMN_TABLE_FLAG.type);
            }
            if (oldVersion < 39) {
                connection.execSQL("alter table attchment add column "
                        + IMAttachmentDao$DBAttachmentColumn.COLUMN_UPLOAD_URI.key
                        + " " + IMAttachmentDao$DBAttachmentColumn.COLUMN_UPLOAD_URI.type);
            }
            // Same version above 4 guard as for conversation_core: conversation_setting tables
            // built in the version 4 or older step are not altered again here.
            if (oldVersion < 40 && oldVersion > 4) {
                connection.execSQL("alter table conversation_setting add column "
                        + IMConversationSettingDao$DBConversationSettingColumn.COLUMN_SET_TOP_TIME.key
                        + " " + IMConversationSettingDao$DBConversationSettingColumn.COLUMN_SET_TOP_TIME.type);
                connection.execSQL("alter table conversation_setting add column "
                        + IMConversationSettingDao$DBConversationSettingColumn.COLUMN_SET_FAVORITE_TIME.key
                        + " " + IMConversationSettingDao$DBConversationSettingColumn.COLUMN_SET_FAVORITE_TIME.type);
            }
        } catch (Exception e) {
            // On any failure the client is marked as having a database error, the exception is
            // reported, and an event carries both versions and the stack trace.
            e.printStackTrace();
            IMClient.getInstance().setDbError(true);
            IMUtils.reportException(e);
            EventBuilder log = new EventBuilder();
            log.event("imsdk_db_update_err");
            log.param("old_version", oldVersion);
            log.param("new_version", newVersion);
            log.param("error_stack", e);
            log.send();
        }
    }
}
